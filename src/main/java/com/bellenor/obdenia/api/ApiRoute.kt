package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** The stops of a route as an <item> of get_all_routes holds them, read by SimpleXML from the timetable screens. */
@Root(name = "item", strict = false)
data class ApiRoute @JvmOverloads constructor(
    @field:ElementList(name = "stations", entry = "item", required = false) var stations: List<Station>? = null,
) : Serializable {

    /** The stops shown for the trip: the timetable lists the whole route. */
    fun getStations(trip: ApiTrips.IApiTrip?): List<Station> = stations ?: emptyList()

    /**
     * A stop: times of day, the day offset from the start, whether it is a transfer point, and the
     * change options there (stations_change/item/item) with their group.
     */
    @Root(name = "item", strict = false)
    data class Station @JvmOverloads constructor(
        @field:Element(name = "point_id", required = false) var point_id: String? = null,
        @field:Element(name = "point_name", required = false) var point_name: String? = null,
        @field:Element(name = "station_name", required = false) var station_name: String? = null,
        @field:Element(name = "station_lat", required = false) var station_lat: String? = null,
        @field:Element(name = "station_lon", required = false) var station_lon: String? = null,
        @field:Element(name = "arrival", required = false) var arrival: String? = null,
        @field:Element(name = "departure", required = false) var departure: String? = null,
        @field:Element(name = "day_in_way", required = false) var day_in_way: String? = null,
        @field:Element(name = "point_change", required = false) var point_change: Int = 0,
        @field:Element(name = "group_id", required = false) var group_id: String? = null,
        @field:Element(name = "group_type", required = false) var group_type: String? = null,
        @field:Element(name = "change_id", required = false) var changeId: Int = 0,
        @field:Element(name = "transfer", required = false) var transfer: String? = null,
        @field:ElementList(name = "stations_change", entry = "item", required = false) var stationsChange: List<ChangeGroup>? = null,
    ) : Serializable {
        fun getChangesList(): List<Station> = stationsChange.orEmpty().flatMap { it.stations.orEmpty() }

        fun isTransfer() = transfer == "1"
    }

    @Root(name = "item", strict = false)
    data class ChangeGroup @JvmOverloads constructor(
        @field:ElementList(entry = "item", inline = true, required = false) var stations: List<Station>? = null,
    ) : Serializable
}
