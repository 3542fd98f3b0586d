/*
 * Holds one airport as SimpleXML reads it from an item element: its IATA code, names and
 * coordinates. Every field is optional, so a missing element leaves it null, and strict = false
 * lets unknown elements pass.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class Airport @JvmOverloads constructor(
    @field:Element(name = "iata_code", required = false) var iataCode: String? = null,
    @field:Element(name = "name_eng", required = false) var nameEng: String? = null,
    @field:Element(name = "name_rus", required = false) var nameRus: String? = null,
    @field:Element(name = "airport_name", required = false) var airportName: String? = null,
    @field:Element(name = "latitude", required = false) var latitude: Double? = null,
    @field:Element(name = "longitude", required = false) var longitude: Double? = null,
) : Serializable
