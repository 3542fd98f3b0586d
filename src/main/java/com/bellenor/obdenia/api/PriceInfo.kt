/*
 * Holds a price block parsed from XML by Simple XML, where either child element may be absent, and
 * lets it cross Android component boundaries as a Parcelable or a Serializable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order: the price string first,
 * then the seat count with its presence flag.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(strict = false)
data class PriceInfo (
        @field:Element(name = "full_price", required = false)
        var fullPrice: String? = null,
        @field:Element(name = "count_seats_of_discounts", required = false)
        var countSeatsDiscounts: Int? = null) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fullPrice)
        // A 0 flag marks a missing value, a 1 flag is followed by the value
        val seats = countSeatsDiscounts
        if (seats == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(seats)
        }
    }

    class Creator : Parcelable.Creator<PriceInfo> {
        override fun createFromParcel(parcel: Parcel): PriceInfo {
            // Kotlin evaluates arguments left to right, so the flag is read before the value; a 0
            // flag gives null and the count is never read, while a flag of 1 followed by 3 gives
            // 3.
            return PriceInfo(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<PriceInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceInfo> = Creator()
    }
}
