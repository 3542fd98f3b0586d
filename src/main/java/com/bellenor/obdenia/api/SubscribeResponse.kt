package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** subscribe: the subscription (id, e-mail, language); a detal is a message shown instead. */
@Root(name = "root", strict = false)
data class SubscribeResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
    @field:Element(name = "lang", required = false) var lang: String? = null,
    @field:Element(name = "email", required = false) var email: String? = null,
    @field:Element(name = "subscribed_id", required = false) var subscribedId: String? = null,
) : Serializable
