package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** buy_ticket: no error when the order is bought. */
@Root(name = "root", strict = false)
data class BuyTicketResponse @JvmOverloads constructor(
    @field:Element(name = "error", required = false) var error: String? = null,
    @field:Element(name = "detal", required = false) var detal: String? = null,
    @field:Element(name = "order_id", required = false) var orderId: String? = null,
    @field:Element(name = "status", required = false) var status: String? = null,
) : Serializable
