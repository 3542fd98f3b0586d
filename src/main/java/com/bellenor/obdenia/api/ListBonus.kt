package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** A bonus credited or spent (bonusEur, may be negative) and when. */
@Root(name = "item", strict = false)
data class ListBonus @JvmOverloads constructor(
    @field:Element(name = "bonus_id", required = false) var bonusId: String? = null,
    @field:Element(name = "bonus_name", required = false) var bonusName: String? = null,
    @field:Element(name = "bonus_date", required = false) var bonusDate: String? = null,
    @field:Element(name = "bonus_eur", required = false) var bonusEur: String? = null,
) : Serializable
