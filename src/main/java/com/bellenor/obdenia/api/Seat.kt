package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

/**
 * A cell of a seat plan: the seat number as text (empty = no seat), or a service icon, or a colour
 * (black = wall, else door); text labels a berth ("down seat" = lower), position is N/V on wagons.
 */
@Root(name = "seat", strict = false)
data class Seat @JvmOverloads constructor(
    @field:Text(required = false) var item: String? = null,
    @field:Attribute(name = "text", required = false) var text: String? = null,
    @field:Attribute(name = "icon", required = false) var icon: String? = null,
    @field:Attribute(name = "color", required = false) var color: String? = null,
    @field:Attribute(name = "position", required = false) var position: String? = null,
) : Serializable {
    fun getItemSafe(): String = item ?: ""
    fun getTextSafe(): String = text ?: ""
    fun getIconSafe(): String = icon ?: ""
    fun getColorSafe(): String = color ?: ""
}
