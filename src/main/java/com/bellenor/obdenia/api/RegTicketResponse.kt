/*
 * Maps the root of a reg_ticket reply, with free-text detal and error messages at the top level
 * and one structured item per ticket. Each item carries its ticket id, its seat and its own error.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** reg_ticket: one item per open-date ticket put on a trip; error is empty when it went through. */
@Root(name = "root", strict = false)
data class RegTicketResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
    @field:ElementList(entry = "item", inline = true, required = false) var items: List<RegTicketItem>? = null,
) : Serializable {

    /**
     * Null-safe view of items, so callers can iterate without a check; an absent item list gives
     * an empty list.
     */
    fun getItemsList(): List<RegTicketItem> = items ?: emptyList()

    /**
     * Each ticket has its own error element, separate from the root-level errors list, so one
     * ticket can fail while others succeed.
     */
    @Root(name = "item", strict = false)
    data class RegTicketItem @JvmOverloads constructor(
        @field:Element(name = "ticket_id", required = false) var ticketId: String? = null,
        @field:Element(name = "seat", required = false) var seat: String? = null,
        @field:Element(name = "error", required = false) var error: String? = null,
    ) : Serializable
}
