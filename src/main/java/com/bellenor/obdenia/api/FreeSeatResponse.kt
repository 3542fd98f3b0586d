/*
 * Maps one item element of seat details into nullable strings, leaving the price, the currency and
 * the type codes as text for callers to interpret.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** A free seat of a wagon; seatType N/NB is a lower, V/VB an upper berth. */
@Root(name = "item", strict = false)
data class FreeSeatResponse @JvmOverloads constructor(
    @field:Element(name = "seat_number", required = false) var seatNumber: String? = null,
    @field:Element(name = "seat_free", required = false) var seatFree: String? = null,
    @field:Element(name = "seat_type", required = false) var seatType: String? = null,
    @field:Element(name = "seat_price", required = false) var seatPrice: String? = null,
    @field:Element(name = "seat_curency", required = false) var seatCurrency: String? = null,
    @field:Element(name = "seat_gender", required = false) var seatGender: String? = null,
    @field:Element(name = "seat_provision", required = false) var seatProvision: String? = null,
) : Serializable {
    /**
     * A read-only alias of seatGender that returns the same value and follows any later change to
     * it.
     */
    val gender: String? get() = seatGender
}
