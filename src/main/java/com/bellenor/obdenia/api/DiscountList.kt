package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** The <discounts> of a route. */
@Root(name = "discounts", strict = false)
data class DiscountList @JvmOverloads constructor(
    @field:ElementList(entry = "item", inline = true, required = false) var discounts: List<Discount>? = null
) : Serializable
