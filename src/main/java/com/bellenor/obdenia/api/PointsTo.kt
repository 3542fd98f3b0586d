/*
 * Simple XML mapping of a "points_to_id" element to its inline "item" strings, leaving the list
 * null when none exist.
 */
package com.bellenor.obdenia.api

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "points_to_id", strict = false)
data class PointsTo @JvmOverloads constructor(
        @field:ElementList(entry = "item", inline = true, required = false) var points: List<String>? = null
) : Serializable
