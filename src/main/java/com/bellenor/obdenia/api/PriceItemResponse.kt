/*
 * Maps one item element of the price XML to a station id and a one-way price, both optional so
 * that a missing element leaves null, and lets the item travel as a Parcelable or a Serializable.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class PriceItemResponse(
        @field:Element(name = "station_id", required = false)
        var stationId: String? = null,
        @field:Element(name = "price_one_way", required = false)
        var priceOneWay: String? = null,
        ) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the reads in createFromParcel: station id first, then price.
        out.writeString(stationId)
        out.writeString(priceOneWay)
    }

    class Creator : Parcelable.Creator<PriceItemResponse> {
        override fun createFromParcel(parcel: Parcel): PriceItemResponse {
            // The strings are read back in write order; writeString and readString carry null
            // themselves, so no presence flag is needed.
            return PriceItemResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PriceItemResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceItemResponse> = Creator()
    }
}
