/*
 * Holds one route of a timetable as SimpleXML reads it from an item element. Every field is
 * optional and most are kept as the raw text sent. Schedule, stations, photos, refund hours and
 * discounts are nested elements, and the lists have a named wrapper holding item entries.
 * getInland and getLockOrder turn the 0/1 flags into Booleans and keep null when the element was
 * missing.
 */
package com.bellenor.obdenia.api

import android.content.Context
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** A route's timetable: rules, days and times, stops, photos, refund rules and discounts. */
@Root(name = "item", strict = false)
data class AllRouteItem @JvmOverloads constructor(
    @field:Element(name = "route_id", required = false) var routeId: String? = null,
    @field:Element(name = "buy", required = false) var buy: String? = null,
    @field:Element(name = "reserve", required = false) var reserve: String? = null,
    @field:Element(name = "request", required = false) var request: String? = null,
    @field:Element(name = "international", required = false) var international: String? = null,
    @field:Element(name = "inland", required = false) var inlandFlag: String? = null,
    @field:Element(name = "lock_order", required = false) var lockOrderFlag: String? = null,
    @field:Element(name = "lock_min", required = false) var lockMin: String? = null,
    @field:Element(name = "reserve_min", required = false) var reserveMin: String? = null,
    @field:Element(name = "start_sale_day", required = false) var startSaleDay: String? = null,
    @field:Element(name = "stop_sale_hours", required = false) var stopSaleHours: String? = null,
    @field:Element(name = "cancel_free_min", required = false) var cancelFreeMin: String? = null,
    @field:Element(name = "route_name", required = false) var routeName: String? = null,
    @field:Element(name = "carrier", required = false) var carrier: String? = null,
    @field:Element(name = "rating", required = false) var rating: String? = null,
    @field:Element(name = "bustype", required = false) var busType: String? = null,
    @field:Element(name = "luggage", required = false) var luggage: String? = null,
    @field:Element(name = "route_info", required = false) var routeInfo: String? = null,
    @field:Element(name = "comfort", required = false) var comfort: String? = null,
    @field:Element(name = "schledules", required = false) var schledules: Schedule? = null,
    @field:ElementList(name = "stations", entry = "item", required = false) var stations: List<StationItemResponse>? = null,
    @field:ElementList(name = "route_foto", entry = "item", required = false) var routePhotos: List<String>? = null,
    @field:ElementList(name = "cancel_hours_info", entry = "item", required = false) var cancelHoursInfo: List<CancelHoursInfo>? = null,
    @field:Element(name = "discounts", required = false) var discountList: DiscountList? = null,
) : Serializable {

    // Only "1" gives true; any other text, such as "0" or an empty value, gives false. A missing
    // element gives null, so callers can tell "not sent" from "no".
    fun getInland(): Boolean? = inlandFlag?.let { it == "1" }

    // Same rule as getInland: lock_order "1" gives true, "0" gives false, and an absent element
    // gives null.
    fun getLockOrder(): Boolean? = lockOrderFlag?.let { it == "1" }

    /** The baggage rules of the route as text. */
    fun getBaggageInfo(context: Context): String? = luggage
}
