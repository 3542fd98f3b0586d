package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** A partner site that sells a flight, with its price. */
@Root(name = "item", strict = false)
data class DeepLink @JvmOverloads constructor(
    @field:Element(name = "DeeplinkUrl", required = false) var deepLinkUrl: String? = null,
    @field:Element(name = "price", required = false) var price: String? = null,
    @field:Element(name = "AgentName", required = false) var agentName: String? = null
) : Serializable
