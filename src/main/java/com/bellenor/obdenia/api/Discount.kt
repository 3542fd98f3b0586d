package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** A discount of a route as get_routes and get_all_routes list it; the price is after the discount. */
@Root(name = "item", strict = false)
data class Discount @JvmOverloads constructor(
    @field:Element(name = "discount_id", required = false) var discountId: String? = null,
    @field:Element(name = "discount_name", required = false) var discountName: String? = null,
    @field:Element(name = "discount_price", required = false) var discountPrice: String? = null,
    @field:Element(name = "discount_price_max", required = false) var discountPriceMax: String? = null,
    @field:Element(name = "discount_currency", required = false) var discountCurrency: String? = null
) : Serializable
