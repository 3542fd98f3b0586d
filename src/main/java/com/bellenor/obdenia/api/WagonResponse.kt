/*
 * Maps one wagon item and adds derived views built from its raw strings: a price object, a
 * resolved wagon-type enum, a grouping key and a display title. Each view is recomputed on every
 * read, so it follows later changes to the fields.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** A wagon of a train: number, type (L, M, K, P, O, S) and class, price, free places, services. */
@Root(name = "item", strict = false)
data class WagonResponse @JvmOverloads constructor(
    @field:Element(name = "vagon_id", required = false) var wagonId: String? = null,
    @field:Element(name = "vagon_number", required = false) var wagonNumber: String? = null,
    @field:Element(name = "vagon_type", required = false) var wagonType: String? = null,
    @field:Element(name = "vagon_type_descr", required = false) var wagonTypeDesc: String? = null,
    @field:Element(name = "vagon_class", required = false) var wagonClass: String? = null,
    @field:Element(name = "vagon_class_descr", required = false) var wagonClassDesc: String? = null,
    @field:ElementList(name = "vagon_class_img", entry = "item", required = false) var wagonClassImg: List<String>? = null,
    @field:Element(name = "free_seats", required = false) var freeSeats: String? = null,
    @field:Element(name = "price", required = false) var price: String? = null,
    @field:Element(name = "currency", required = false) var currency: String? = null,
    @field:Element(name = "has_plan", required = false) var hasPlan: String? = null,
    @field:ElementList(name = "services", entry = "item", required = false) var services: List<WagonService>? = null,
    @field:Element(name = "Up", required = false) var up: String? = null,
    @field:Element(name = "Down", required = false) var down: String? = null,
    @field:Element(name = "SideUp", required = false) var sideUp: String? = null,
    @field:Element(name = "SideDown", required = false) var sideDown: String? = null,
) : Serializable {

    // Passes the raw price string through ApiUtils.getIntE3 and pairs the result with the currency
    // as given; each access builds a new ApiPrice.
    val apiPrice: ApiGetRoutes.ApiPrice get() = ApiGetRoutes.ApiPrice(ApiUtils.getIntE3(price), currency)

    // Hands the raw vagon_type string, null when the element is absent, to the ApiEnums lookup.
    val apiWagonType: ApiEnums.ApiVagonType get() = ApiEnums.ApiVagonType.getItemByIdOrDefault(wagonType)

    /** Wagons of one type, class and price are offered as one choice. */
    val wagonRichComparator: String get() = "$wagonType|$wagonClass|$price"

    // Drops a null or blank type description or class, then joins the rest with one space: "A" and
    // "B" give "A B", and only "A" gives "A". If both are missing the result is an empty string.
    val wagonRichTitle: String get() = listOfNotNull(wagonTypeDesc, wagonClass).filter { it.isNotBlank() }.joinToString(" ")
}
