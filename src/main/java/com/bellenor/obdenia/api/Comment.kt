package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** A review of a carrier: who wrote it, on which trip, its ratings, photos or videos and the replies. */
@Root(name = "item", strict = false)
data class Comment @JvmOverloads constructor(
    @field:Element(name = "user_name", required = false) var userName: String? = null,
    @field:Element(name = "carrier_name", required = false) var carrierName: String? = null,
    @field:Element(name = "interval_name", required = false) var intervalName: String? = null,
    @field:Element(name = "comment", required = false) var comment: String? = null,
    @field:Element(name = "date", required = false) var date: String? = null,
    @field:Element(name = "rating", required = false) var rating: RatingValues? = null,
    @field:ElementList(name = "media", entry = "item", required = false) var media: List<MediaItem>? = null,
    @field:ElementList(name = "reply", entry = "item", required = false) var reply: List<Reply>? = null,
) : Serializable
