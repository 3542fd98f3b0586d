/*
 * Maps the root answer into a status string, inline detal and error lists and a chain of routes,
 * then from_to, then item, with one nested class per level. The route list is therefore reached as
 * routes?.fromToRoutes?.routes, and it is null if any level is missing.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * edit_order: status "1" when the change is made; for a time list (get=route) the other routes
 * between the same points with their departure times.
 */
@Root(name = "root", strict = false)
data class OrderEditResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
    @field:Element(name = "status", required = false) var status: String? = null,
    @field:Element(name = "routes", required = false) var routes: Routes? = null,
) : Serializable {

    /**
     * Prefers detals: detal elements a and b give "a, b". errors are joined only when detals is
     * null, and if both are null the result is null.
     */
    val errorDesc: String? get() = detals?.joinToString() ?: errors?.joinToString()

    @Root(name = "routes", strict = false)
    data class Routes @JvmOverloads constructor(
        @field:Element(name = "from_to", required = false) var fromToRoutes: FromTo? = null,
    ) : Serializable

    @Root(name = "from_to", strict = false)
    data class FromTo @JvmOverloads constructor(
        @field:ElementList(entry = "item", inline = true, required = false) var routes: List<FromToRoute>? = null,
    ) : Serializable

    /**
     * Both values stay as text, and departureFrom is not parsed into a time.
     */
    @Root(name = "item", strict = false)
    data class FromToRoute @JvmOverloads constructor(
        @field:Element(name = "route_id", required = false) var routeId: String? = null,
        @field:Element(name = "departure_from", required = false) var departureFrom: String? = null,
    ) : Serializable
}
