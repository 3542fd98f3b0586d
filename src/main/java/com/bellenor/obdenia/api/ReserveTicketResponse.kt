/*
 * Maps an XML root whose repeated detal and error entries and optional order_id become nullable
 * fields, and errorDesc merges the messages into one string.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class ReserveTicketResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,
    @field:Element(name = "order_id", required = false)
    var orderId: String? = null
): Serializable {
    /**
     * A non-null detals list wins even when empty, giving ""; errors are joined only when detals
     * is null, e.g. ["a","b"] gives "a, b".
     */
    val errorDesc: String?
        get() = detals?.joinToString() ?: errors?.joinToString(", ")
}
