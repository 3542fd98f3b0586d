/*
 * Flattens the nested train and wagon holders into one wagon list that is empty whenever a level
 * is missing, so callers can index wagons and test success without null handling. errorDesc gives
 * the message to show when isOk is false.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * get_free_seats of a train: its wagons (<item><vagon><item>...) with prices and free places. The
 * properties are read-only, so SimpleXML fills them through the constructor.
 */
@Root(name = "root", strict = false)
data class TrainSeatsResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) @param:ElementList(entry = "detal", inline = true, required = false)
    val detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) @param:ElementList(entry = "error", inline = true, required = false)
    val errors: List<String>? = null,
    @field:Element(name = "item", required = false) @param:Element(name = "item", required = false) val train: Train? = null,
) : Serializable {

    /**
     * A null train, vagon or list at any level yields an empty list.
     */
    val wagons: List<WagonResponse> get() = train?.wagon?.wagons ?: emptyList()

    /**
     * An out-of-range index, negative included, gives null instead of throwing.
     */
    fun getWagon(index: Int): WagonResponse? = wagons.getOrNull(index)

    /**
     * Needs both no error elements and at least one wagon, so a reply with neither errors nor
     * wagons is still not ok.
     */
    val isOk: Boolean get() = errors.isNullOrEmpty() && wagons.isNotEmpty()

    val errorDesc: String? get() = detals?.joinToString() ?: errors?.joinToString()

    @Root(name = "item", strict = false)
    data class Train @JvmOverloads constructor(
        @field:Element(name = "vagon", required = false) @param:Element(name = "vagon", required = false) val wagon: Wagons? = null,
    ) : Serializable

    @Root(name = "vagon", strict = false)
    data class Wagons @JvmOverloads constructor(
        @field:ElementList(entry = "item", inline = true, required = false) @param:ElementList(entry = "item", inline = true, required = false)
        val wagons: List<WagonResponse>? = null,
    ) : Serializable
}
