/*
 * Binds one get_routes journey with SimpleXML in non-strict mode, so unknown elements are skipped
 * and every mapped element is optional. Almost every value stays a raw string (canCyrillic is the
 * one Int), leaving callers to parse prices, dates and coordinates. Inline <item> children are
 * read as RouteItem again, so each leg uses this same mapping and could hold legs of its own.
 * Small holder classes only unwrap server lists such as free_seats, stations, change_route and
 * Deeplins. Boolean-like elements are read through derived properties, and Parcelable is met by
 * passing the whole object graph through Parcel's Serializable support, which CREATOR reverses.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * One journey of get_routes. A journey with transfers carries its legs as nested <item>s
 * (innerRoutes), each a full RouteItem. Flags are "1"/"0" strings; the is* properties read them.
 * Parcelled as its serialized form.
 */
@Root(name = "item", strict = false)
data class RouteItem @JvmOverloads constructor(
    @field:ElementList(entry = "item", inline = true, required = false) var innerRoutesList: List<RouteItem>? = null,
    @field:Element(name = "trans", required = false) var trans: String? = null,
    @field:Element(name = "interval_id", required = false) var intervalId: String? = null,
    @field:Element(name = "route_id", required = false) var routeId: String? = null,
    @field:Element(name = "route_name", required = false) var routeName: String? = null,
    @field:Element(name = "timetable_id", required = false) var timetableId: String? = null,
    @field:Element(name = "bus_id", required = false) var busId: String? = null,
    @field:Element(name = "buy", required = false) var buy: String? = null,
    @field:Element(name = "reserve", required = false) var reserve: String? = null,
    @field:Element(name = "request", required = false) var request: String? = null,
    @field:Element(name = "request_get_free_seats", required = false) var requestGetFreeSeats: String? = null,
    @field:Element(name = "request_get_discount", required = false) var requestGetDiscount: String? = null,
    @field:Element(name = "day_open", required = false) var dayOpen: String? = null,
    @field:Element(name = "international", required = false) var international: String? = null,
    @field:Element(name = "inland", required = false) var inland: String? = null,
    @field:Element(name = "need_order_data", required = false) var needOrderData: String? = null,
    @field:Element(name = "need_birth", required = false) var needBirth: String? = null,
    @field:Element(name = "need_doc", required = false) var needDoc: String? = null,
    @field:Element(name = "need_citizenship", required = false) var needCitizenship: String? = null,
    @field:Element(name = "need_gender", required = false) var needGender: String? = null,
    @field:Element(name = "need_middlename", required = false) var needMiddleName: String? = null,
    @field:Element(name = "need_doc_expire_date", required = false) var needDocExpireDate: String? = null,
    @field:Element(name = "lock_order", required = false) var lockOrder: String? = null,
    @field:Element(name = "country_from_id", required = false) var countryFromId: String? = null,
    @field:Element(name = "country_to_id", required = false) var countryToId: String? = null,
    @field:Element(name = "lock_min", required = false) var lockMin: String? = null,
    @field:Element(name = "reserve_min", required = false) var reserveMin: String? = null,
    @field:Element(name = "start_sale_day", required = false) var startSaleDay: String? = null,
    @field:Element(name = "stop_sale_hours", required = false) var stopSaleHours: String? = null,
    @field:Element(name = "cancel_free_min", required = false) var cancelFreeMin: String? = null,
    @field:Element(name = "has_plan", required = false) var hasPlan: String? = null,
    @field:Element(name = "max_seats", required = false) var maxSeats: String? = null,
    @field:Element(name = "point_from_id", required = false) var pointFromId: String? = null,
    @field:Element(name = "point_from", required = false) var pointFrom: String? = null,
    @field:Element(name = "station_from", required = false) var stationFrom: String? = null,
    @field:Element(name = "point_to_id", required = false) var pointToId: String? = null,
    @field:Element(name = "point_to", required = false) var pointTo: String? = null,
    @field:Element(name = "station_to", required = false) var stationTo: String? = null,
    @field:Element(name = "date_from", required = false) var dateFrom: String? = null,
    @field:Element(name = "time_from", required = false) var timeFrom: String? = null,
    @field:Element(name = "date_to", required = false) var dateTo: String? = null,
    @field:Element(name = "time_to", required = false) var timeTo: String? = null,
    @field:Element(name = "station_from_lat", required = false) var stationFromLat: String? = null,
    @field:Element(name = "station_from_lon", required = false) var stationFromLon: String? = null,
    @field:Element(name = "station_to_lat", required = false) var stationToLat: String? = null,
    @field:Element(name = "station_to_lon", required = false) var stationToLon: String? = null,
    @field:Element(name = "change_typ", required = false) var changeType: String? = null,
    @field:Element(name = "change_stations", required = false) var changeStations: String? = null,
    @field:Element(name = "transfer_time", required = false) var transferTime: OrderResponse.TransferTime? = null,
    @field:Element(name = "price_one_way", required = false) var priceOneWay: String? = null,
    @field:Element(name = "price_one_way_max", required = false) var priceOneWayMax: String? = null,
    @field:Element(name = "old_price", required = false) var oldPrice: String? = null,
    @field:Element(name = "price_two_way", required = false) var priceTwoWay: String? = null,
    @field:Element(name = "price", required = false) var price: String? = null,
    @field:Element(name = "currency", required = false) var currency: String? = null,
    @field:Element(name = "discounts", required = false) var discountList: DiscountList? = null,
    @field:Element(name = "free_seats", required = false) var freeSeats: FreeSeats? = null,
    @field:ElementList(name = "train_id", entry = "item", required = false) var trainId: List<String>? = null,
    @field:Element(name = "carrier", required = false) var carrier: String? = null,
    @field:Element(name = "carrier_id", required = false) var carrierId: String? = null,
    @field:Element(name = "rating", required = false) var rating: String? = null,
    @field:Element(name = "bustype_id", required = false) var busTypeId: String? = null,
    @field:Element(name = "bustype", required = false) var busType: String? = null,
    @field:Element(name = "luggage", required = false) var luggage: String? = null,
    @field:Element(name = "route_info", required = false) var routeInfo: String? = null,
    @field:Element(name = "regulations_url", required = false) var regulationsUrl: String? = null,
    @field:ElementList(name = "cancel_hours_info", entry = "item", required = false) var cancelHoursInfo: List<CancelHoursInfo>? = null,
    @field:ElementList(name = "route_foto", entry = "item", required = false) var routePhotos: List<String>? = null,
    @field:Element(name = "stations", required = false) var stations: Stations? = null,
    @field:Element(name = "time_in_way", required = false) var timeInWay: String? = null,
    @field:Element(name = "change_route", required = false) var changeRoute: ChangeRoutes? = null,
    @field:Element(name = "change_route_notinfo", required = false) var changeRouteNotInfo: String? = null,
    @field:Element(name = "bonus_eur", required = false) var bonusEur: String? = null,
    @field:Element(name = "comfort", required = false) var comfort: String? = null,
    @field:Element(name = "sale", required = false) var sale: String? = null,
    @field:Element(name = "eticket", required = false) var eTicket: String? = null,
    @field:Element(name = "alert_info", required = false) var alertInfo: AlertInfo? = null,
    @field:Element(name = "can_cyrillic_orderdata", required = false) var canCyrillic: Int? = null,
    @field:Element(name = "change_ticket_key", required = false) var changeTicketKey: String? = null,
    @field:Element(name = "train", required = false) var train: String? = null,
    @field:Element(name = "point_train_from_id", required = false) var pointTrainFromId: String? = null,
    @field:Element(name = "point_train_to_id", required = false) var pointTrainToId: String? = null,
    @field:Element(name = "l", required = false) var l: String? = null,
    @field:Element(name = "m", required = false) var m: String? = null,
    @field:Element(name = "k", required = false) var k: String? = null,
    @field:Element(name = "p", required = false) var p: String? = null,
    @field:Element(name = "s", required = false) var s: String? = null,
    @field:Element(name = "o", required = false) var o: String? = null,
    @field:Element(name = "price_L", required = false) var priceL: String? = null,
    @field:Element(name = "price_M", required = false) var priceM: String? = null,
    @field:Element(name = "price_K", required = false) var priceK: String? = null,
    @field:Element(name = "price_P", required = false) var priceP: String? = null,
    @field:Element(name = "price_S", required = false) var priceS: String? = null,
    @field:Element(name = "price_O", required = false) var priceO: String? = null,
    @field:Element(name = "bedclothes", required = false) var bedclothes: String? = null,
    @field:Element(name = "BaggageOver", required = false) var baggageOver: String? = null,
    @field:Element(name = "BaggageAnimal", required = false) var baggageAnimal: String? = null,
    @field:Element(name = "BaggageEquipment", required = false) var baggageEquipment: String? = null,
    @field:Element(name = "firm_name", required = false) var firmName: String? = null,
    @field:Element(name = "routes", required = false) var routes: Routes? = null,
    @field:Element(name = "Deeplins", required = false) var deepLinks: DeepLinks? = null,
) : Serializable, Parcelable {

    /** The legs of a journey with transfers; empty for a direct trip. */
    fun getInnerRoutes(): List<RouteItem> = innerRoutesList ?: emptyList()

    // Reads the buy element. Only the exact string "1" counts, so "0", an absent element (null) or
    // any other text such as "true" gives false.
    val isBuyOpen get() = buy == "1"
    // Reads reserve under the same rule: null or anything other than "1" gives false.
    val isReserve get() = reserve == "1"
    // Reads request; like every is* flag here it is recomputed on each access, so later changes to
    // the raw field show up at once.
    val isRequest get() = request == "1"
    // Reads request_get_free_seats; the property name follows the element name, unlike
    // isCanDiscount below.
    val isRequestGetFreeSeats get() = requestGetFreeSeats == "1"
    // Reads request_get_discount, although the property name differs from the element name; false
    // unless the value is exactly "1".
    val isCanDiscount get() = requestGetDiscount == "1"
    // Reads international; no trimming is done, so a value with spaces around the 1 does not match
    // and gives false.
    val isInternational get() = international == "1"
    // Reads inland on its own, without looking at international: nothing here ties the two
    // elements together, so both, one or neither can be true.
    val isInland get() = inland == "1"
    // Reads need_order_data. The need* flags below are independent of this one and of each other,
    // each testing only its own element.
    val isNeedOrderData get() = needOrderData == "1"
    // Reads need_birth; an absent element means false.
    val isNeedBirth get() = needBirth == "1"
    // Reads need_doc; an absent element means false.
    val isNeedDoc get() = needDoc == "1"
    // Reads need_citizenship, false unless exactly "1".
    val isNeedCitizenship get() = needCitizenship == "1"
    // Reads need_gender, false unless exactly "1".
    val isNeedGender get() = needGender == "1"
    // Reads need_middlename, whose element name is all lower case while the property uses camel
    // case.
    val isNeedMiddleName get() = needMiddleName == "1"
    // Reads need_doc_expire_date, false unless exactly "1".
    val isNeedDocExpireDate get() = needDocExpireDate == "1"
    // Reads lock_order; setting lockOrder later changes the result, since nothing is cached.
    val isLockOrder get() = lockOrder == "1"

    // Turns null into an empty string so callers can compare or split without a null check; an
    // absent change_typ and an empty one therefore look the same.
    fun getSafeChangeType(): String = changeType ?: ""
    // Same null-to-empty rule, applied to change_stations.
    fun getSafeChangeStations(): String = changeStations ?: ""

    /** The waiting time of a transfer, in seconds. */
    fun getDurationNew(): Long = transferTime?.getDurationNew() ?: 0L

    // The seat items sit directly inside the free_seats wrapper, so the list is inline; when the
    // wrapper is absent the route's freeSeats stays null.
    @Root(name = "free_seats", strict = false)
    data class FreeSeats @JvmOverloads constructor(
        @field:ElementList(entry = "item", inline = true, required = false) var seats: List<SeatResponse>? = null
    ) : Serializable

    // Unlike the inline lists, departure and arrival are wrapper elements, each holding its own
    // <item> entries: <stations><departure><item/>…</departure><arrival>…</arrival></stations>.
    @Root(name = "stations", strict = false)
    data class Stations @JvmOverloads constructor(
        @field:ElementList(name = "departure", entry = "item", required = false) var departure: List<StationItemResponse>? = null,
        @field:ElementList(name = "arrival", entry = "item", required = false) var arrival: List<StationItemResponse>? = null
    ) : Serializable

    // Items sit directly under change_route and are each read as OrderResponse.OrderChangeRoute.
    @Root(name = "change_route", strict = false)
    data class ChangeRoutes @JvmOverloads constructor(
        @field:ElementList(entry = "item", inline = true, required = false) var routes: List<OrderResponse.OrderChangeRoute>? = null
    ) : Serializable

    /** The border-crossing notice of a trip. */
    @Root(name = "alert_info", strict = false)
    data class AlertInfo @JvmOverloads constructor(
        @field:Element(name = "text", required = false) var text: String? = null,
        @field:Element(name = "long_text", required = false) var longText: String? = null
    ) : Serializable

    // The wrapper tag is matched exactly as spelled, Deeplins, both here and on the field, and
    // each inline item becomes a DeepLink.
    @Root(name = "Deeplins", strict = false)
    data class DeepLinks @JvmOverloads constructor(
        @field:ElementList(entry = "item", inline = true, required = false) var links: List<DeepLink>? = null
    ) : Serializable

    // Zero, meaning the parcel holds no file descriptors or other special objects.
    override fun describeContents() = 0

    // Writes the whole object through Java serialization, nested legs and holders included, and
    // ignores flags. A field whose value's class is not Serializable makes this write fail at
    // runtime.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    // Kotlin emits a static field named after the companion object, and Android's Parcelable
    // lookup needs a static field called CREATOR, so this name must not change.
    companion object CREATOR : Parcelable.Creator<RouteItem> {
        // Reverses writeToParcel by deserializing, so the result is a new object rather than the
        // one written; the cast throws if the parcel held null or another type.
        override fun createFromParcel(parcel: Parcel) = parcel.readSerializable() as RouteItem
        // Returns an all-null array of the requested size.
        override fun newArray(size: Int) = arrayOfNulls<RouteItem>(size)
    }
}
