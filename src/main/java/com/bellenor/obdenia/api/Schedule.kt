package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** When a route runs: weekdays "1,2,...,7" (Monday = 1), departure time and travel time. */
@Root(name = "schledules", strict = false)
data class Schedule @JvmOverloads constructor(
    @field:Element(name = "days", required = false) var days: String? = null,
    @field:Element(name = "departure", required = false) var departure: String? = null,
    @field:Element(name = "time_in_way", required = false) var timeInWay: String? = null,
) : Serializable
