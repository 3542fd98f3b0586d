/*
 * Maps the "root" element of a new-order reply. detal, error and item entries repeat directly
 * under root with no wrapper element, and every field is optional. The helper members turn the raw
 * strings into the app's price and route types. @JvmOverloads gives Java callers constructors that
 * leave off trailing arguments.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class NewOrderResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,

    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,

    @field:Element(name = "status", required = false)
    var status: String? = null,

    @field:Element(name = "app_last_version", required = false)
    var appLastVersion: String? = null,

    @field:Element(name = "order_id", required = false)
    var orderId: String? = null,

    @field:Element(name = "security", required = false)
    var security: String? = null,

    @field:Element(name = "price_total", required = false)
    var priceTotal: String? = null,

    @field:Element(name = "currency", required = false)
    var currency: String? = null,

    @field:ElementList(entry = "item", inline = true, required = false)
    var trips: List<OrderTrip>? = null,
) : Serializable {

    /**
     * detals takes precedence over errors: a present but empty detals yields "" and errors is
     * never consulted. For example, detals ["a","b"] gives "a, b" through joinToString's default
     * separator.
     */
    val errorDesc: String? get() {
        detals?.let { return it.joinToString() }
        errors?.let { return it.joinToString() }
        return null
    }

    /**
     * The raw priceTotal string, including null, goes unchanged to ApiUtils.getIntE3, and currency
     * is passed straight through.
     */
    fun getPrice(): ApiGetRoutes.ApiPrice {
        return ApiGetRoutes.ApiPrice(ApiUtils.getIntE3(priceTotal), currency)
    }

    /**
     * Returns null when no item elements were parsed. Otherwise it returns one OrderRoute per
     * trip, in the same order, with only the fields listed below copied; any other OrderRoute
     * fields keep their defaults.
     */
    fun getRoutes(): List<OrderResponse.OrderRoute>? {
        return trips?.map { trip ->
            OrderResponse.OrderRoute().apply {
                routeName = trip.routeName
                routeId = trip.routeId
                carrier = trip.carrier
                intervalId = trip.intervalId
                trans = trip.trans
                pointFrom = trip.pointFrom
                pointIdFrom = trip.pointIdFrom
                pointTo = trip.pointTo
                pointIdTo = trip.pointIdTo
                stationFrom = trip.stationFrom
                stationTo = trip.stationTo
                dateFrom = trip.dateFrom
                dateTo = trip.dateTo
                timeFrom = trip.timeFrom
                timeTo = trip.timeTo
            }
        }
    }

}
