/*
 * Maps a root answer whose item elements sit directly under it into TicketItem objects in items,
 * alongside inline detal and error lists. getItemsList hands that list out without nulls. Each
 * TicketItem keeps its amounts as text and converts them on request through ApiUtils.getIntE3.
 * Unlike the other fields, ticket_id and security default to an empty string rather than null, so
 * a missing element reads as "".
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** The tickets of an order or one ticket (get_ticket), with what a refund would pay back now. */
@Root(name = "root", strict = false)
data class GetTicketResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
    @field:ElementList(entry = "item", inline = true, required = false) var items: List<TicketItem>? = null,
) : Serializable {

    /**
     * Returns an empty list when no item element arrived, as in an answer carrying only errors, so
     * callers can iterate without a null check.
     */
    fun getItemsList(): List<TicketItem> = items ?: emptyList()

    /** Amounts are major units; the E3 getters give thousandths. date_from "open" marks an open-date ticket. */
    @Root(name = "item", strict = false)
    data class TicketItem @JvmOverloads constructor(
        @field:Element(name = "ticket_id", required = false) var ticket_id: String = "",
        @field:Element(name = "security", required = false) var security: String = "",
        @field:Element(name = "name", required = false) var name: String? = null,
        @field:Element(name = "surname", required = false) var surname: String? = null,
        @field:Element(name = "seat", required = false) var seat: String? = null,
        @field:Element(name = "ticket_status", required = false) var ticket_status: String? = null,
        @field:Element(name = "price", required = false) var price: String? = null,
        @field:Element(name = "money_back_if_cancel", required = false) var money_back_if_cancel: String? = null,
        @field:Element(name = "money_no_back_if_cancel", required = false) var money_no_back_if_cancel: String? = null,
        @field:Element(name = "currency", required = false) var currency: String? = null,
        @field:Element(name = "point_from", required = false) var point_from: String? = null,
        @field:Element(name = "point_to", required = false) var point_to: String? = null,
        @field:Element(name = "station_from", required = false) var station_from: String? = null,
        @field:Element(name = "station_to", required = false) var station_to: String? = null,
        @field:Element(name = "date_from", required = false) var date_from: String? = null,
        @field:Element(name = "day_open_id", required = false) var day_open_id: String? = null,
    ) : Serializable {
        // Going by the class comment's unit, a price of 12.5 would come back as 12500.
        fun getPriceE3(): Int = ApiUtils.getIntE3(price)
        // Uses the same getIntE3 conversion as the other two getters, so its result is in the same
        // unit as getPriceE3.
        fun getMoneyBackIfCancel(): Int = ApiUtils.getIntE3(money_back_if_cancel)
        fun getMoneyNoBackIfCancelE3(): Int = ApiUtils.getIntE3(money_no_back_if_cancel)
        // This is an exact, case-sensitive match, so "Open" or a missing date_from gives false.
        fun isOpenDate(): Boolean = date_from == "open"
    }
}
