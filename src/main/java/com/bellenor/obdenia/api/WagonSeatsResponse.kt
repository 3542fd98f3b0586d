/*
 * Maps a wagon's seat reply as a list of coupes, each with an optional free_seat list, and
 * flattens those into one seat list. The wagon fields declared in the class body carry no XML
 * annotations, so parsing leaves them null.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * get_free_seats of one wagon: its coupes with their free seats. The wagon's id, type, plan flag
 * and price are not in the answer; the repository keeps them here from the request.
 */
@Root(name = "root", strict = false)
data class WagonSeatsResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
    @field:ElementList(entry = "item", inline = true, required = false) var coupes: List<Coupe>? = null,
) : Serializable {

    /**
     * As body properties of a data class, these are left out of equals, hashCode, toString and
     * copy().
     */
    var wagonId: String? = null
    var wagonType: String? = null
    var hasPlan: String? = null
    var price: ApiGetRoutes.ApiPrice? = null

    /**
     * True only when hasPlan is exactly "1", so it stays false until hasPlan is assigned.
     */
    fun withPlan() = hasPlan == "1"

    /**
     * Walks the coupes in order, and a coupe without free_seat adds nothing: coupes with 2, none
     * and 1 seats give 3.
     */
    val freeSeats: List<FreeSeatResponse> get() = coupes?.flatMap { it.freeSeat?.seats ?: emptyList() } ?: emptyList()

    /**
     * Needs no errors and at least one coupe; coupes with no free seats still count as ok.
     */
    val isOk: Boolean get() = errors.isNullOrEmpty() && !coupes.isNullOrEmpty()

    val errorDesc: String? get() = detals?.joinToString() ?: errors?.joinToString()

    @Root(name = "item", strict = false)
    data class Coupe @JvmOverloads constructor(
        @field:Element(name = "coupe_number", required = false) var coupeNumber: String? = null,
        @field:Element(name = "free_seat", required = false) var freeSeat: FreeSeats? = null,
    ) : Serializable

    @Root(name = "free_seat", strict = false)
    data class FreeSeats @JvmOverloads constructor(
        @field:ElementList(entry = "item", inline = true, required = false) var seats: List<FreeSeatResponse>? = null,
    ) : Serializable
}
