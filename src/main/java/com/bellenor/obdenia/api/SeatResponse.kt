package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

/** A seat number of a trip's free_seats list. */
@Root(name = "item", strict = false)
data class SeatResponse @JvmOverloads constructor(
    @field:Text(required = false) var item: String? = null
) : Serializable
