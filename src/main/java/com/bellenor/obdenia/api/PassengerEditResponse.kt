/*
 * Maps the root of an edit_passenger reply, keeping each detal, error and item element as a plain
 * string, with no further structure.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** edit_passenger: the server's messages ("client with id: 12 was changed"). */
@Root(name = "root", strict = false)
data class PassengerEditResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
    @field:ElementList(entry = "item", inline = true, required = false) var items: List<String>? = null,
) : Serializable {
    /**
     * Joins with ", " so ["a","b"] gives "a, b"; a non-null detals list wins even when empty
     * (giving an empty string), and errors are read only when detals is null.
     */
    val errorDesc: String? get() = detals?.joinToString() ?: errors?.joinToString()
}
