package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** A row of a seat plan, its cells from left to right. */
@Root(name = "row", strict = false)
data class Row @JvmOverloads constructor(
    @field:ElementList(entry = "seat", inline = true, required = false) var seats: List<Seat>? = null,
) : Serializable
