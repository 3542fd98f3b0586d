/*
 * Holds one place record that Simple XML fills from an XML item element, and lets that record move
 * between Android components as a Parcelable; it is also marked Serializable. Every property is
 * nullable and defaults to null, so any element the XML leaves out stays null. writeToParcel and
 * Creator.createFromParcel are a matched pair that must walk the fields in the same order.
 * Nullable non-string values are preceded by an int presence flag. The companion CREATOR exposes
 * the Creator to the platform.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * With strict set to false, the parser skips child elements of the item that are not mapped here.
 * Each field's required=false means an absent element leaves that field null instead of failing
 * the parse.
 */
@Root(name = "item", strict = false)
data class PointItem(
    @field:Element(name = "point_id", required = false)
    var pointId: String? = null,

    @field:Element(name = "point_ru_name", required = false)
    var pointRuName: String? = null,

    @field:Element(name = "point_ua_name", required = false)
    var pointUaName: String? = null,

    @field:Element(name = "point_latin_name", required = false)
    var pointLatinName: String? = null,

    @field:Element(name = "point_name", required = false)
    var pointName: String? = null,

    @field:Element(name = "point_name_detail", required = false)
    var pointNameDetail: String? = null,

    @field:Element(name = "region_name", required = false)
    var regionName: String? = null,

    @field:Element(name = "district_name", required = false)
    var districtName: String? = null,

    @field:Element(name = "selsovet_name", required = false)
    var villageName: String? = null,

    @field:Element(name = "train_station_id", required = false)
    var trainStationId: String? = null,

    @field:Element(name = "station_name", required = false)
    var stationName: String? = null,

    @field:Element(name = "iata_code", required = false)
    var iataCode: String? = null,

    @field:Element(name = "iso_code", required = false)
    var isoCode: String? = null,

    @field:Element(name = "name_eng", required = false)
    var nameEng: String? = null,

    @field:Element(name = "name_rus", required = false)
    var nameRus: String? = null,

    @field:Element(name = "city_eng", required = false)
    var cityEng: String? = null,

    @field:Element(name = "city_rus", required = false)
    var cityRus: String? = null,

    @field:Element(name = "city_name", required = false)
    var cityName: String? = null,

    @field:Element(name = "country_eng", required = false)
    var countryEng: String? = null,

    @field:Element(name = "country_rus", required = false)
    var countryRus: String? = null,

    @field:Element(name = "country_id", required = false)
    var countryId: String? = null,

    @field:Element(name = "country_name", required = false)
    var countryName: String? = null,

    @field:Element(name = "country_kod", required = false)
    var countryCode: String? = null,

    @field:Element(name = "airport_name", required = false)
    var airportName: String? = null,

    @field:Element(name = "airports", required = false)
    var airports: Airports? = null,

    @field:Element(name = "stations", required = false)
    var stations: BusStations? = null,

    @field:Element(name = "priority", required = false)
    var priority: String? = null,

    @field:Element(name = "latitude", required = false)
    var latitude: Double? = null,

    @field:Element(name = "longitude", required = false)
    var longitude: Double? = null
) : Serializable, Parcelable {
    // Joins four name variants with commas in a fixed order. String templates render null as the
    // text "null", so pointName "Kyiv" with the other three null gives "Kyiv,null,null,null".
    fun getTranslates() = "$pointName,$pointLatinName,$pointRuName,$pointUaName"

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents() = 0

    // The sequence of writes here is the parcel layout. createFromParcel reads in exactly this
    // order, so adding, removing or reordering a field on one side only shifts every later value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(pointId)
            writeString(pointRuName)
            writeString(pointUaName)
            writeString(pointLatinName)
            writeString(pointName)
            writeString(pointNameDetail)
            writeString(regionName)
            writeString(districtName)
            writeString(villageName)
            writeString(trainStationId)
            writeString(stationName)
            writeString(iataCode)
            writeString(isoCode)
            writeString(nameEng)
            writeString(nameRus)
            writeString(cityEng)
            writeString(cityRus)
            writeString(cityName)
            writeString(countryEng)
            writeString(countryRus)
            writeString(countryId)
            writeString(countryName)
            writeString(countryCode)
            writeString(airportName)
            // Flag 0 means absent, and flag 1 means the nested object's own parcel data follows.
            // The reader checks this flag before calling Airports.CREATOR, so the flag must be
            // written before the payload.
            if (airports == null) {
                writeInt(0)
            } else {
                writeInt(1)
                airports?.writeToParcel(out, flags)
            }
            // Same presence-flag pattern as airports. The nested BusStations data is read back by
            // BusStations.CREATOR, so it must consume exactly what its writeToParcel writes.
            if (stations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                stations?.writeToParcel(out, flags)
            }
            writeString(priority)
            // Parcel has no null double, so latitude and longitude also get a 0/1 flag. The !! is
            // reached only inside the branch that follows the null check.
            if (latitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(latitude!!)
            }
            if (longitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(longitude!!)
            }
        }
    }

    // Rebuilds a PointItem by positional constructor arguments, each of which consumes the next
    // value from the parcel.
    class Creator : Parcelable.Creator<PointItem> {
        /**
         * readString gives back null for strings that were written as null, so nullable text
         * fields round-trip unchanged. Kotlin evaluates arguments left to right, so the inline
         * flag reads stay aligned with the write order.
         */
        override fun createFromParcel(parcel: Parcel) = PointItem(
            parcel.readString(), // pointId
            parcel.readString(), // pointRuName
            parcel.readString(), // pointUaName
            parcel.readString(), // pointLatinName
            parcel.readString(), // pointName
            parcel.readString(), // pointNameDetail
            parcel.readString(), // regionName
            parcel.readString(), // districtName
            parcel.readString(), // villageName
            parcel.readString(), // trainStationId
            parcel.readString(), // stationName
            parcel.readString(), // iataCode
            parcel.readString(), // isoCode
            parcel.readString(), // nameEng
            parcel.readString(), // nameRus
            parcel.readString(), // cityEng
            parcel.readString(), // cityRus
            parcel.readString(), // cityName
            parcel.readString(), // countryEng
            parcel.readString(), // countryRus
            parcel.readString(), // countryId
            parcel.readString(), // countryName
            parcel.readString(), // countryCode
            parcel.readString(), // airportName
            if (parcel.readInt() == 0) null else Airports.CREATOR.createFromParcel(parcel), // airports
            if (parcel.readInt() == 0) null else BusStations.CREATOR.createFromParcel(parcel), // stations
            parcel.readString(), // priority
            if (parcel.readInt() == 0) null else parcel.readDouble(), // latitude
            if (parcel.readInt() == 0) null else parcel.readDouble() // longitude
        )

        /**
         * Returns an array of the requested size filled with null, which is what the Parcelable
         * array contract expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<PointItem>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PointItem> = Creator()
    }
}
