/*
 * Reads the get_client reply: error texts, the bonus account, the bookings and the saved
 * passengers, each of them optional. mappedBookingsData converts the bookings into ApiGetBookings
 * items field by field, on every read. Missing bookings give an empty list. Each booking's routes
 * become a new ArrayList of BookingResponseRoute holding the transport, name, points, dates and
 * times, and startTripDate is passed last.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** What get_client returns of the parts asked for (get_info): bonus, bookings, saved passengers. */
@Root(name = "root", strict = false)
data class ClientResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
    @field:Element(name = "bonus", required = false) var bonus: Bonus? = null,
    @field:ElementList(name = "bookings", entry = "item", required = false) var bookings: List<Booking>? = null,
    @field:Element(name = "passengers", required = false) var passenger: Passengers? = null,
) : Serializable {

    /**
     * Detal texts win over errors, each joined with ", "; null when the reply had neither element.
     */
    val errorDesc: String? get() = detals?.joinToString() ?: errors?.joinToString()

    /** The client's orders as the booking list of the orders screen. */
    val mappedBookingsData: List<ApiGetBookings.BookingResponseItem>
        get() = bookings.orEmpty().map { b ->
            ApiGetBookings.BookingResponseItem(b.orderId, b.security, b.status, b.date, b.reservationUntil, b.price, b.currency,
                b.bonusEur, b.bonusEurPay, ArrayList(b.routes.orEmpty().map { r ->
                    ApiGetBookings.BookingResponseRoute(r.trans, r.routeName, r.pointFrom, r.pointTo, r.dateFrom, r.timeFrom, r.dateTo, r.timeTo)
                }), b.startTripDate)
        }

    /**
     * One order of the client, with its routes as item entries under routes; every value stays the
     * text sent, so price and bonus amounts are not parsed here.
     */
    @Root(name = "item", strict = false)
    data class Booking @JvmOverloads constructor(
        @field:Element(name = "order_id", required = false) var orderId: String? = null,
        @field:Element(name = "security", required = false) var security: String? = null,
        @field:Element(name = "status", required = false) var status: String? = null,
        @field:Element(name = "date", required = false) var date: String? = null,
        @field:Element(name = "start_trip_date", required = false) var startTripDate: String? = null,
        @field:Element(name = "reservation_until", required = false) var reservationUntil: String? = null,
        @field:Element(name = "price", required = false) var price: String? = null,
        @field:Element(name = "currency", required = false) var currency: String? = null,
        @field:Element(name = "bonus_eur", required = false) var bonusEur: String? = null,
        @field:Element(name = "bonus_eur_pay", required = false) var bonusEurPay: String? = null,
        @field:ElementList(name = "routes", entry = "item", required = false) var routes: List<OrderTrip>? = null,
    ) : Serializable

    /**
     * The passengers element holds its item children directly (inline), so this wrapper only
     * carries that list, which may be null when no item is present.
     */
    @Root(name = "passengers", strict = false)
    data class Passengers @JvmOverloads constructor(
        @field:ElementList(entry = "item", inline = true, required = false) var passengers: List<Passenger>? = null,
    ) : Serializable

    /** A saved passenger of the client; docType is 1-based. */
    @Root(name = "item", strict = false)
    data class Passenger @JvmOverloads constructor(
        @field:Element(name = "client_id", required = false) var clientId: String? = null,
        @field:Element(name = "client_name", required = false) var clientName: String? = null,
        @field:Element(name = "client_surname", required = false) var clientSurname: String? = null,
        @field:Element(name = "client_middle_name", required = false) var clientMiddleName: String? = null,
        @field:Element(name = "birth_date", required = false) var birthDate: String? = null,
        @field:Element(name = "doc_type", required = false) var docType: String? = null,
        @field:Element(name = "doc_number", required = false) var docNumber: String? = null,
        @field:Element(name = "doc_expire_date", required = false) var docExpireDate: String? = null,
        @field:Element(name = "citizenship", required = false) var citizenship: String? = null,
        @field:Element(name = "gender", required = false) var gender: String? = null,
    ) : Serializable
}
