package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * get_free_seats of a bus trip: an <item> per bus (per leg of a trip with transfers) with its plan
 * id, whether it has a plan and its seats. initConverter fills bus, the plan id of each bus.
 */
@Root(name = "root", strict = false)
data class GetFreeSeatsResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
    @field:ElementList(entry = "item", inline = true, required = false) var buses: List<Bus>? = null,
) : Serializable {

    var bus: List<String>? = null
        private set

    fun initConverter() {
        bus = buses?.map { it.bustypeId ?: "" }
    }

    /** Whether any bus has a seat plan. */
    fun hasPlan() = buses?.any { it.hasPlan == "1" } == true

    /** The seats of the bus at that index (0 = the first leg). */
    fun getSeatsFromBusWithNumber(number: Int): List<SeatItem>? = buses?.getOrNull(number)?.seats

    @Root(name = "item", strict = false)
    data class Bus @JvmOverloads constructor(
        @field:Element(name = "bustype_id", required = false) var bustypeId: String? = null,
        @field:Element(name = "has_plan", required = false) var hasPlan: String? = null,
        @field:ElementList(name = "free_seat", entry = "item", required = false) var seats: List<SeatItem>? = null,
    ) : Serializable

    /** A seat of a bus; free unless free_seat is "0"; a price, if any, replaces the trip's. */
    @Root(name = "item", strict = false)
    data class SeatItem @JvmOverloads constructor(
        @field:Element(name = "seat_number", required = false) var seatNumber: String? = null,
        @field:Element(name = "free_seat", required = false) var freeSeat: String? = null,
        @field:Element(name = "seat_price", required = false) var seatPrice: String? = null,
        @field:Element(name = "seat_provision", required = false) var seatProvision: String? = null,
        @field:Element(name = "seat_currency", required = false) var seatCurrency: String? = null,
        @field:Element(name = "seat_gender", required = false) var seatGender: String? = null,
        @field:Element(name = "seat_type_descr", required = false) var seatTypeDesc: String? = null,
    ) : Serializable {
        val isSeatFree get() = freeSeat != "0"
    }
}
