/*
 * Maps one XML item to an optional seat string and a nested Discounts, and flattens it into a
 * parcel. The seat string goes first, then a flag that tells whether Discounts follows. The
 * Creator reads in that same order and hands the nested part to Discounts.CREATOR.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class DiscountSeatInfo @JvmOverloads constructor(
        @field:Element(name = "seat", required = false) var seat: String? = null,
        @field:Element(name = "discounts", required = false) var discounts: Discounts? = null
) : Serializable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(seat)
        // Without the 0/1 flag, the reader could not tell a null Discounts from one whose own
        // fields fill the next bytes.
        discounts?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<DiscountSeatInfo> {
        override fun createFromParcel(`in`: Parcel) = DiscountSeatInfo(
                `in`.readString(),
                if (`in`.readInt() == 0) null else Discounts.CREATOR.createFromParcel(`in`))
        override fun newArray(size: Int) = arrayOfNulls<DiscountSeatInfo>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DiscountSeatInfo> = Creator()
    }
}
