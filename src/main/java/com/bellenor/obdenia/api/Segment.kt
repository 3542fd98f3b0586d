/*
 * Holds one flight leg read from an XML "item" element: carrier, flight, aircraft, service class,
 * departure and arrival places and times, and baggage. Every value is a nullable string,
 * coordinates included. Simple XML fills the fields directly and leaves null any element the feed
 * omits. The same object can pass between Android components as a Parcelable, where writeToParcel
 * and CREATOR must agree on field order, or go through Java serialization via Serializable.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * With strict set to false, unknown child elements inside an item are ignored instead of failing
 * the parse. Each field is also marked not required, so a missing element keeps the constructor
 * default of null. The field: use-site target puts each annotation on the backing field, which is
 * what Simple XML reads and writes.
 */
@Root(name = "item", strict = false)
data class Segment(
    @field:Element(name = "supplier", required = false) var supplier: String? = null,
    @field:Element(name = "supplier_code", required = false) var supplierCode: String? = null,
    @field:Element(name = "flight_number", required = false) var flightNumber: String? = null,
    @field:Element(name = "aircraft_code", required = false) var aircraftCode: String? = null,
    @field:Element(name = "aircraft", required = false) var aircraft: String? = null,
    @field:Element(name = "service_class_type", required = false) var serviceClassType: String? = null,
    @field:Element(name = "service_class", required = false) var serviceClass: String? = null,
    @field:Element(name = "regulations_url", required = false) var regulationsUrl: String? = null,
    @field:Element(name = "departure_city_name", required = false) var departureCityName: String? = null,
    @field:Element(name = "departure_airport_name", required = false) var departureAirportName: String? = null,
    @field:Element(name = "departure_country_name", required = false) var departureCountryName: String? = null,
    @field:Element(name = "departure_lat", required = false) var departureLat: String? = null,
    @field:Element(name = "departure_lon", required = false) var departureLon: String? = null,
    @field:Element(name = "departure_country", required = false) var departureCountry: String? = null,
    @field:Element(name = "departure_city", required = false) var departureCity: String? = null,
    @field:Element(name = "departure_airport", required = false) var departureAirport: String? = null,
    @field:Element(name = "departure_terminal", required = false) var departureTerminal: String? = null,
    @field:Element(name = "departure_time", required = false) var departureTime: String? = null,
    @field:Element(name = "arrival_city_name", required = false) var arrivalCityName: String? = null,
    @field:Element(name = "arrival_airport_name", required = false) var arrivalAirportName: String? = null,
    @field:Element(name = "arrival_country_name", required = false) var arrivalCountryName: String? = null,
    @field:Element(name = "arrival_lat", required = false) var arrivalLat: String? = null,
    @field:Element(name = "arrival_lon", required = false) var arrivalLon: String? = null,
    @field:Element(name = "arrival_country", required = false) var arrivalCountry: String? = null,
    @field:Element(name = "arrival_city", required = false) var arrivalCity: String? = null,
    @field:Element(name = "arrival_airport", required = false) var arrivalAirport: String? = null,
    @field:Element(name = "arrival_terminal", required = false) var arrivalTerminal: String? = null,
    @field:Element(name = "arrival_time", required = false) var arrivalTime: String? = null,
    @field:Element(name = "baggage", required = false) var baggage: String? = null
) : Serializable, Parcelable {

    // Returns 0 because the parcel carries only strings and no file descriptors.
    override fun describeContents(): Int = 0

    // Writes all 29 properties in constructor order. writeString accepts null, so absent values
    // come back as null after the round trip. Adding, removing or reordering a property means
    // changing this list and createFromParcel together; otherwise every later value lands in the
    // wrong field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(supplier)
        out.writeString(supplierCode)
        out.writeString(flightNumber)
        out.writeString(aircraftCode)
        out.writeString(aircraft)
        out.writeString(serviceClassType)
        out.writeString(serviceClass)
        out.writeString(regulationsUrl)
        out.writeString(departureCityName)
        out.writeString(departureAirportName)
        out.writeString(departureCountryName)
        out.writeString(departureLat)
        out.writeString(departureLon)
        out.writeString(departureCountry)
        out.writeString(departureCity)
        out.writeString(departureAirport)
        out.writeString(departureTerminal)
        out.writeString(departureTime)
        out.writeString(arrivalCityName)
        out.writeString(arrivalAirportName)
        out.writeString(arrivalCountryName)
        out.writeString(arrivalLat)
        out.writeString(arrivalLon)
        out.writeString(arrivalCountry)
        out.writeString(arrivalCity)
        out.writeString(arrivalAirport)
        out.writeString(arrivalTerminal)
        out.writeString(arrivalTime)
        out.writeString(baggage)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Segment> = object : Parcelable.Creator<Segment> {

            // Reads the 29 strings by position, so the nth readString fills the nth constructor
            // parameter. For example, the eighteenth read becomes departureTime because
            // departureTime was the eighteenth value written.
            override fun createFromParcel(`in`: Parcel): Segment {
                return Segment(
                    `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(),
                    `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(),
                    `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(),
                    `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(),
                    `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(),
                    `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString()
                )
            }

            // Returns an array of the requested size filled with nulls, which the framework
            // populates when unparcelling arrays of segments.
            override fun newArray(size: Int): Array<Segment?> = arrayOfNulls(size)
        }
    }
}
