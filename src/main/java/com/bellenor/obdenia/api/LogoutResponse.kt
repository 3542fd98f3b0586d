/*
 * Maps a root answer that carries only repeated detal and error text elements.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Either list stays null when its element is absent, and any other element is skipped.
 */
@Root(name = "root", strict = false)
data class LogoutResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
) : Serializable
