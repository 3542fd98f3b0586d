package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** A trip of a new order (new_order). */
@Root(name = "item", strict = false)
data class OrderTrip @JvmOverloads constructor(
    @field:Element(name = "route_name", required = false) var routeName: String? = null,
    @field:Element(name = "route_id", required = false) var routeId: String? = null,
    @field:Element(name = "carrier", required = false) var carrier: String? = null,
    @field:Element(name = "interval_id", required = false) var intervalId: String? = null,
    @field:Element(name = "trans", required = false) var trans: String? = null,
    @field:Element(name = "point_from", required = false) var pointFrom: String? = null,
    @field:Element(name = "point_id_from", required = false) var pointIdFrom: String? = null,
    @field:Element(name = "point_to", required = false) var pointTo: String? = null,
    @field:Element(name = "point_id_to", required = false) var pointIdTo: String? = null,
    @field:Element(name = "station_from", required = false) var stationFrom: String? = null,
    @field:Element(name = "station_to", required = false) var stationTo: String? = null,
    @field:Element(name = "date_from", required = false) var dateFrom: String? = null,
    @field:Element(name = "date_to", required = false) var dateTo: String? = null,
    @field:Element(name = "time_from", required = false) var timeFrom: String? = null,
    @field:Element(name = "time_to", required = false) var timeTo: String? = null,
) : Serializable
