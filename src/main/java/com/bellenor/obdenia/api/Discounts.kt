/*
 * Maps an XML discounts element of inline item entries to a list of RouteDiscount and moves it
 * across parcels. The layout matches DiscountSeat: a presence flag, a count, then each
 * RouteDiscount as its own writeToParcel writes it. RouteDiscount.CREATOR must read each one back
 * in step.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "discounts", strict = false)
data class Discounts(
        @field:ElementList(entry = "item", inline = true, required = false)
        var discounts: List<RouteDiscount>? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        discounts?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (i in it) i.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<Discounts> {
        override fun createFromParcel(`in`: Parcel) = Discounts(`in`.readInt().let {
            // The count read here sizes the ArrayList and bounds the loop. A written list of three
            // gives flag 1, count 3 and then three entries.
            if (it == 0) null else `in`.readInt().let { n -> ArrayList<RouteDiscount>(n).apply {
                for (i in 0 until n) add(RouteDiscount.CREATOR.createFromParcel(`in`))
            } }
        })
        override fun newArray(size: Int) = arrayOfNulls<Discounts>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Discounts> = Creator()
    }
}
