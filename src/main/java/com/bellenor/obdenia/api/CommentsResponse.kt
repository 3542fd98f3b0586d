/*
 * Maps a root answer into three inline lists (detal, error and item elements sitting directly
 * under root) plus one pagination element; item entries become Comment objects, and any unmapped
 * element is skipped because strict is false.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** A page of carrier reviews (get_comments); pagination.nextPage is absent on the last page. */
@Root(name = "root", strict = false)
data class CommentsResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
    @field:ElementList(entry = "item", inline = true, required = false) var itemList: List<Comment>? = null,
    @field:Element(name = "pagination", required = false) var pagination: Pagination? = null,
) : Serializable {

    /**
     * next_page is read as an Int, so its text must be an integer for the whole answer to parse.
     */
    @Root(name = "pagination", strict = false)
    data class Pagination @JvmOverloads constructor(
        @field:Element(name = "next_page", required = false) var nextPage: Int? = null,
    ) : Serializable
}
