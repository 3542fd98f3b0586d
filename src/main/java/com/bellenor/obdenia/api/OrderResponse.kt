/*
 * Maps the root of an order answer: its scalar fields, the inline detal and error lists, and the
 * item elements directly under root, which become OrderRoute trips. Each trip holds passengers,
 * each with one ticket and that ticket's baggage list, plus change_route legs that may carry a
 * transfer_time. payment_systems, variants, card_types, passengers, baggage and free_seats are
 * wrapped lists, so their item children stay inside their container and never mix with the
 * root-level trips. Amounts and dates stay text; only coordinates (Double) and transfer time parts
 * (Long) are parsed, so non-numeric text there fails the parse.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * An order (get_order): its trips with passengers and tickets, history, contacts, the payment
 * systems it can be paid with and the promo code applied. error lists the error codes (empty when
 * the order was found).
 */
@Root(name = "root", strict = false)
data class OrderResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
    @field:Element(name = "order_id", required = false) var orderId: String? = null,
    @field:Element(name = "security", required = false) var security: String? = null,
    @field:Element(name = "status", required = false) var status: String? = null,
    @field:Element(name = "url", required = false) var url: String? = null,
    @field:Element(name = "price", required = false) var price: String? = null,
    @field:Element(name = "currency", required = false) var currency: String? = null,
    @field:Element(name = "automatic_cancel", required = false) var automaticCancel: String? = null,
    @field:ElementList(entry = "item", inline = true, required = false) var listRoutes: List<OrderRoute>? = null,
    @field:Element(name = "history", required = false) var history: OrderHistory? = null,
    @field:Element(name = "client", required = false) var client: OrderClient? = null,
    @field:ElementList(name = "payment_systems", entry = "item", required = false) var listPaymentSystems: List<PaymentSystem>? = null,
    @field:Element(name = "promocode_info", required = false) var promocodeInfo: PromocodeInfo? = null,
) : Serializable {

    /**
     * Returns every error code, or an empty list when no error element arrived, so a caller can
     * test isEmpty() instead of checking for null. For example, errors null gives [] and errors
     * ["7"] gives ["7"]. The detal messages are not included here; read detals for those.
     */
    fun getError(): List<String> = errors ?: emptyList()

    /** A trip of the order. */
    @Root(name = "item", strict = false)
    data class OrderRoute @JvmOverloads constructor(
        @field:Element(name = "trans", required = false) var trans: String? = null,
        @field:Element(name = "route_id", required = false) var routeId: String? = null,
        @field:Element(name = "timetable_id", required = false) var timetableId: String? = null,
        @field:Element(name = "route_name", required = false) var routeName: String? = null,
        @field:Element(name = "carrier", required = false) var carrier: String? = null,
        @field:Element(name = "supplier_code", required = false) var carrierCode: String? = null,
        @field:Element(name = "interval_id", required = false) var intervalId: String? = null,
        @field:Element(name = "date_from", required = false) var dateFrom: String? = null,
        @field:Element(name = "time_from", required = false) var timeFrom: String? = null,
        @field:Element(name = "point_id_from", required = false) var pointIdFrom: String? = null,
        @field:Element(name = "point_from", required = false) var pointFrom: String? = null,
        @field:Element(name = "station_from", required = false) var stationFrom: String? = null,
        @field:Element(name = "station_lat_from", required = false) var stationLatFrom: Double? = null,
        @field:Element(name = "station_lon_from", required = false) var stationLonFrom: Double? = null,
        @field:Element(name = "point_timezone_from", required = false) var pointTimezoneFrom: String? = null,
        @field:Element(name = "date_to", required = false) var dateTo: String? = null,
        @field:Element(name = "time_to", required = false) var timeTo: String? = null,
        @field:Element(name = "point_id_to", required = false) var pointIdTo: String? = null,
        @field:Element(name = "point_to", required = false) var pointTo: String? = null,
        @field:Element(name = "station_to", required = false) var stationTo: String? = null,
        @field:Element(name = "station_lat_to", required = false) var stationLatTo: Double? = null,
        @field:Element(name = "station_lon_to", required = false) var stationLonTo: Double? = null,
        @field:Element(name = "day_open", required = false) var dayOpen: String? = null,
        @field:Element(name = "time_in_way", required = false) var timeInWay: String? = null,
        @field:ElementList(name = "passengers", entry = "item", required = false) var passengers: List<OrderPassenger>? = null,
        @field:ElementList(name = "change_route", entry = "item", required = false) var listChangeRoutes: List<OrderChangeRoute>? = null,
        @field:Element(name = "change_route_notinfo", required = false) var changeRouteNotInfo: String? = null,
    ) : Serializable {
        // Returns the trip's passengers, or an empty list when the passengers element is absent,
        // so a trip without passengers can be looped over like any other. Each passenger in turn
        // carries its own ticket, which may be null.
        fun getListPassenger(): List<OrderPassenger> = passengers ?: emptyList()
    }

    /**
     * One passenger of a trip. price with currency and tariff with currencyTariff are two separate
     * amount pairs, each with its own currency, kept as text; nothing here converts or compares
     * them. birthDate and docExpireDate are unparsed date text, and allowChanges is a raw string
     * flag. ticket is a single nested ticket element, so it is null when the answer has none.
     */
    @Root(name = "item", strict = false)
    data class OrderPassenger @JvmOverloads constructor(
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
        @field:Element(name = "price", required = false) var price: String? = null,
        @field:Element(name = "currency", required = false) var currency: String? = null,
        @field:Element(name = "tariff", required = false) var tariff: String? = null,
        @field:Element(name = "currency_tariff", required = false) var currencyTariff: String? = null,
        @field:Element(name = "seat", required = false) var seat: String? = null,
        @field:Element(name = "discount_name", required = false) var discountName: String? = null,
        @field:Element(name = "allow_changes", required = false) var allowChanges: String? = null,
        @field:Element(name = "ticket", required = false) var ticket: OrderTicket? = null,
    ) : Serializable

    /**
     * The root name matches the ticket element that OrderPassenger reads. In
     * GetTicketResponse.TicketItem, ticket_id and security default to an empty string, but here
     * ticketId and security are null when absent, so code moving between the two types must handle
     * both forms. luggage is read from a wrapped baggage element whose item entries become
     * OrderBaggage, and it stays null when there is no baggage element. ticketStatus is kept as
     * raw text.
     */
    @Root(name = "ticket", strict = false)
    data class OrderTicket @JvmOverloads constructor(
        @field:Element(name = "ticket_id", required = false) var ticketId: String? = null,
        @field:Element(name = "security", required = false) var security: String? = null,
        @field:Element(name = "ticket_status", required = false) var ticketStatus: String? = null,
        @field:ElementList(name = "baggage", entry = "item", required = false) var luggage: List<OrderBaggage>? = null,
    ) : Serializable

    /** A paid baggage item of a ticket. */
    @Root(name = "item", strict = false)
    data class OrderBaggage @JvmOverloads constructor(
        @field:Element(name = "baggage_ticket_id", required = false) var baggageTicketId: String? = null,
        @field:Element(name = "baggage_type", required = false) var baggageType: String? = null,
        @field:Element(name = "baggage_title", required = false) var baggageTitle: String? = null,
        @field:Element(name = "length", required = false) var length: String? = null,
        @field:Element(name = "width", required = false) var width: String? = null,
        @field:Element(name = "height", required = false) var height: String? = null,
        @field:Element(name = "kg", required = false) var kg: String? = null,
        @field:Element(name = "price", required = false) var price: String? = null,
        @field:Element(name = "currency", required = false) var currency: String? = null,
    ) : Serializable

    /** When the order was made, reserved, bought or cancelled; reservation_until_min is the minutes left to pay. */
    @Root(name = "history", strict = false)
    data class OrderHistory @JvmOverloads constructor(
        @field:Element(name = "date", required = false) var date: String? = null,
        @field:Element(name = "reservation_until", required = false) var reservationUntil: String? = null,
        @field:Element(name = "reservation_until_min", required = false) var reservationUntilMin: String? = null,
        @field:Element(name = "date_reservation_ok", required = false) var dateReservationOk: String? = null,
        @field:Element(name = "name_reservation_ok", required = false) var nameReservationOk: String? = null,
        @field:Element(name = "date_buy", required = false) var dateBuy: String? = null,
        @field:Element(name = "name_buy", required = false) var nameBuy: String? = null,
        @field:Element(name = "date_cancel", required = false) var dateCancel: String? = null,
        @field:Element(name = "name_cancel", required = false) var nameCancel: String? = null,
    ) : Serializable

    /**
     * The contact data attached to the order as a single client element. Every field, both phone
     * numbers included, is optional text, and the whole object is null when the element is
     * missing.
     */
    @Root(name = "client", strict = false)
    data class OrderClient @JvmOverloads constructor(
        @field:Element(name = "card_number", required = false) var cardNumber: String? = null,
        @field:Element(name = "email", required = false) var email: String? = null,
        @field:Element(name = "phone", required = false) var phone: String? = null,
        @field:Element(name = "phone2", required = false) var phone2: String? = null,
        @field:Element(name = "info", required = false) var info: String? = null,
    ) : Serializable

    /**
     * A way to pay the order. type and typePay are two separate codes kept as text, and url
     * belongs to the system as a whole, apart from the url of each variant. variants holds the
     * PaymentSystemOption entries of a wrapped variants element. card_types holds CardType
     * entries, each of which is itself a list, so card types arrive two item levels deep. Either
     * list is null when its wrapper is absent.
     */
    @Root(name = "item", strict = false)
    data class PaymentSystem @JvmOverloads constructor(
        @field:Element(name = "type", required = false) var type: String? = null,
        @field:Element(name = "type_pay", required = false) var typePay: String? = null,
        @field:Element(name = "title", required = false) var title: String? = null,
        @field:Element(name = "desc", required = false) var desc: String? = null,
        @field:Element(name = "icon", required = false) var icon: String? = null,
        @field:Element(name = "url", required = false) var url: String? = null,
        @field:ElementList(name = "variants", entry = "item", required = false) var listPayVariants: List<PaymentSystemOption>? = null,
        @field:ElementList(name = "card_types", entry = "item", required = false) var listCardTypes: List<CardType>? = null,
    ) : Serializable

    /** One way to pay with a payment system: its page and the total in a currency ("250.50 MDL"). */
    @Root(name = "item", strict = false)
    data class PaymentSystemOption @JvmOverloads constructor(
        @field:Element(name = "url", required = false) var url: String? = null,
        @field:Element(name = "total", required = false) var total: String? = null,
        @field:Element(name = "icon", required = false) var icon: String? = null,
    ) : Serializable

    /**
     * An item of card_types whose own item children are collected inline:
     * <item><item>a</item><item>b</item></item> becomes items ["a", "b"]. The element itself is
     * the outer item, and its inline list reads only the inner ones, as strings.
     */
    @Root(name = "item", strict = false)
    data class CardType @JvmOverloads constructor(
        @field:ElementList(entry = "item", inline = true, required = false) var items: List<String>? = null,
    ) : Serializable {
        /**
         * Returns an empty list instead of null when the card type has no inner item, so callers
         * can iterate over it directly.
         */
        fun getListItems(): List<String> = items ?: emptyList()
    }

    /**
     * The promo code applied to the order, read from one promocode_info element. The name, price
     * and validity flag are all kept as text; promocodeValid is not turned into a Boolean, so
     * callers compare its string themselves.
     */
    @Root(name = "promocode_info", strict = false)
    data class PromocodeInfo @JvmOverloads constructor(
        @field:Element(name = "promocode_name", required = false) var promocodeName: String? = null,
        @field:Element(name = "promocode_price", required = false) var promocodePrice: String? = null,
        @field:Element(name = "promocode_valid", required = false) var promocodeValid: String? = null,
    ) : Serializable

    /** A leg of a trip with transfers. */
    @Root(name = "item", strict = false)
    data class OrderChangeRoute @JvmOverloads constructor(
        @field:Element(name = "date_from", required = false) var dateFrom: String? = null,
        @field:Element(name = "time_from", required = false) var timeFrom: String? = null,
        @field:Element(name = "date_to", required = false) var dateTo: String? = null,
        @field:Element(name = "time_to", required = false) var timeTo: String? = null,
        @field:Element(name = "trans", required = false) var trans: String? = null,
        @field:Element(name = "carrier", required = false) var carrier: String? = null,
        @field:Element(name = "point_from", required = false) var pointFrom: String? = null,
        @field:Element(name = "station_from", required = false) var stationFrom: String? = null,
        @field:Element(name = "station_from_lat", required = false) var stationFromLat: Double? = null,
        @field:Element(name = "station_from_lon", required = false) var stationFromLon: Double? = null,
        @field:Element(name = "point_to", required = false) var pointTo: String? = null,
        @field:Element(name = "station_to", required = false) var stationTo: String? = null,
        @field:Element(name = "station_to_lat", required = false) var stationToLat: Double? = null,
        @field:Element(name = "station_to_lon", required = false) var stationToLon: Double? = null,
        @field:Element(name = "change_typ", required = false) var changeType: String? = null,
        @field:Element(name = "change_stations", required = false) var changeStations: String? = null,
        @field:ElementList(name = "free_seats", entry = "item", required = false) var freeSeats: List<String>? = null,
        @field:Element(name = "transfer_time", required = false) var transferTime: TransferTime? = null,
    ) : Serializable

    /** The wait at a transfer. */
    @Root(name = "transfer_time", strict = false)
    data class TransferTime @JvmOverloads constructor(
        @field:Element(name = "days", required = false) var days: Long? = null,
        @field:Element(name = "hours", required = false) var hours: Long? = null,
        @field:Element(name = "minutes", required = false) var minutes: Long? = null,
    ) : Serializable {
        /** In seconds. */
        fun getDurationNew(): Long = (((days ?: 0) * 24 + (hours ?: 0)) * 60 + (minutes ?: 0)) * 60
    }
}
