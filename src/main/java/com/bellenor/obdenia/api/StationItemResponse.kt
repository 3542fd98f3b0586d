/*
 * Maps an XML item with station and point identifiers, times, coordinates, a price list and two
 * integer counters. Every element is optional and ignored extras are allowed, so any missing value
 * stays null. The Parcel layout is seven strings, followed by each nullable number and the list,
 * each one prefixed by an int presence flag. CREATOR reads the same sequence, so reordering either
 * side corrupts every field that follows.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Unlike inline lists, price is a named, non-inline ElementList, so its entries are read from
 * inside a price wrapper element.
 */
@Root(name = "item", strict = false)
data class StationItemResponse(
    @field:Element(name = "station_id", required = false)
    var stationId: String? = null,
    @field:Element(name = "station_name", required = false)
    var stationName: String? = null,
    @field:Element(name = "point_id", required = false)
    var pointId: String? = null,
    @field:Element(name = "point_name", required = false)
    var pointName: String? = null,
    @field:Element(name = "arrival", required = false)
    var arrival: String? = null,
    @field:Element(name = "departure", required = false)
    var departure: String? = null,
    @field:Element(name = "time", required = false)
    var time: String? = null,
    @field:Element(name = "lat", required = false)
    var lat: Double? = null,
    @field:Element(name = "lon", required = false)
    var lon: Double? = null,
    @field:ElementList(name = "price", required = false)
    var price: List<PriceItemResponse>? = null,
    @field:Element(name = "station_lat", required = false)
    var stationLat: Double? = null,
    @field:Element(name = "station_lon", required = false)
    var stationLon: Double? = null,
    @field:Element(name = "day_in_way", required = false)
    var dayInWay: Int? = null,
    @field:Element(name = "point_change", required = false)
    var pointChange: Int? = null
) : Serializable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings come first because writeString itself encodes null and needs no flag.
        dest.writeString(stationId)
        dest.writeString(stationName)
        dest.writeString(pointId)
        dest.writeString(pointName)
        dest.writeString(arrival)
        dest.writeString(departure)
        dest.writeString(time)

        // Parcel has no null form for a primitive double, so each nullable number is written as 0
        // when null, or as 1 followed by the value; for example, lat = 48.5 writes 1 and then
        // 48.5.
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat!!)
        }

        if (lon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lon!!)
        }

        // The list writes its flag, then its size, then each item through
        // PriceItemResponse.writeToParcel, so null and empty lists stay distinct.
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(price!!.size)
            for (priceItem in price!!) {
                priceItem.writeToParcel(dest, flags)
            }
        }

        if (stationLat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(stationLat!!)
        }

        if (stationLon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(stationLon!!)
        }

        // The two Int fields use the same flag-then-value scheme, with writeInt used for the
        // value.
        if (dayInWay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dayInWay!!)
        }

        if (pointChange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pointChange!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StationItemResponse> = object : Parcelable.Creator<StationItemResponse> {
            override fun createFromParcel(parcel: Parcel): StationItemResponse {
                // Argument expressions run in source order, and each readInt flag check consumes
                // the flag before the value it guards. The order here matches writeToParcel
                // exactly.
                return StationItemResponse(
                    stationId = parcel.readString(),
                    stationName = parcel.readString(),
                    pointId = parcel.readString(),
                    pointName = parcel.readString(),
                    arrival = parcel.readString(),
                    departure = parcel.readString(),
                    time = parcel.readString(),
                    lat = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    lon = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    price = if (parcel.readInt() == 0) null else {
                        // The size read from the parcel sets both the capacity and the loop count,
                        // so a misaligned parcel makes this size wrong.
                        val size = parcel.readInt()
                        ArrayList<PriceItemResponse>(size).apply {
                            repeat(size) {
                                // Each item must read exactly what its writeToParcel wrote, or
                                // stationLat and the fields after it read the wrong bytes.
                                add(PriceItemResponse.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    stationLat = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    stationLon = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    dayInWay = if (parcel.readInt() == 0) null else parcel.readInt(),
                    pointChange = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<StationItemResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
