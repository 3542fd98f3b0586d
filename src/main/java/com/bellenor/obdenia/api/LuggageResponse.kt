package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** get_baggage: the paid baggage a trip offers. */
@Root(name = "root", strict = false)
data class LuggageResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
    @field:ElementList(entry = "item", inline = true, required = false) var luggages: List<LuggageItem>? = null,
) : Serializable

/** A baggage option: limits per bus and per person, size and weight, price in major units. */
@Root(name = "item", strict = false)
data class LuggageItem @JvmOverloads constructor(
    @field:Element(name = "baggage_id", required = false) var baggageId: Int? = null,
    @field:Element(name = "max_in_bus", required = false) var maxInBus: Int? = null,
    @field:Element(name = "max_per_person", required = false) var maxPerPerson: Int? = null,
    @field:Element(name = "baggage_type_id", required = false) var baggageTypeId: String? = null,
    @field:Element(name = "baggage_type", required = false) var baggageType: String? = null,
    @field:Element(name = "baggage_title", required = false) var baggageTitle: String? = null,
    @field:Element(name = "length", required = false) var length: String? = null,
    @field:Element(name = "width", required = false) var width: String? = null,
    @field:Element(name = "height", required = false) var height: String? = null,
    @field:Element(name = "kg", required = false) var kg: String? = null,
    @field:Element(name = "price", required = false) var price: String? = null,
    @field:Element(name = "currency", required = false) var currency: String? = null,
) : Serializable
