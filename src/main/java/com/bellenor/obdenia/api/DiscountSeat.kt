/*
 * Maps an XML discounts element of inline item entries to a list of DiscountSeatInfo and carries
 * that list through Android parcels. writeToParcel writes a presence flag, then a count, then each
 * entry. The Creator reads them back in the same order, so the writer and the reader must change
 * together.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "discounts", strict = false)
data class DiscountSeat(
        @field:ElementList(entry = "item", inline = true, required = false)
        var discounts: List<DiscountSeatInfo>? = null
) : Serializable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag comes first, then the size. Two entries write 1, 2 and then each entry's own
        // fields. An empty list writes 1, 0 and is read back as an empty list, not null.
        discounts?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (i in it) i.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<DiscountSeat> {
        override fun createFromParcel(`in`: Parcel) = DiscountSeat(`in`.readInt().let {
            if (it == 0) null else `in`.readInt().let { size -> ArrayList<DiscountSeatInfo>(size).apply {
                for (i in 0 until size) add(DiscountSeatInfo.CREATOR.createFromParcel(`in`))
            } }
        })
        override fun newArray(size: Int) = arrayOfNulls<DiscountSeat>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DiscountSeat> = Creator()
    }
}
