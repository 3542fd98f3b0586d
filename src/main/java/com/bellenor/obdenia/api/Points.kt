/*
 * Simple XML mapping of a "points" element to its inline "item" entries as PointItem objects.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "points", strict = false)
data class Points @JvmOverloads constructor(
        @field:ElementList(entry = "item", inline = true, required = false) var points: List<PointItem>? = null
) : Serializable
