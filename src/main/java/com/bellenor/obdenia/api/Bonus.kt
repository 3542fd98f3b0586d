package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** The client's bonus account: balance in EUR, card number and history. */
@Root(name = "bonus", strict = false)
data class Bonus @JvmOverloads constructor(
    @field:Element(name = "sum_bonus_eur", required = false) var sumBonusEur: String? = null,
    @field:Element(name = "card", required = false) var card: String? = null,
    @field:ElementList(name = "list_bonus", entry = "item", required = false) var listBonus: List<ListBonus>? = null,
) : Serializable
