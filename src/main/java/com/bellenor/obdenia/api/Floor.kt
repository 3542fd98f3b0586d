/*
 * Maps one XML floor item to its number string and an optional Rows, and flattens it into a
 * parcel. The number is written first, then a 0/1 flag, and the Rows body only when the flag is 1.
 * The Creator reads back the same sequence.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class Floor @JvmOverloads constructor(
        @field:Element(name = "number", required = false) var number: String? = null,
        @field:Element(name = "rows", required = false) var rows: Rows? = null
) : Serializable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        // A null Rows writes only 0, so the reader must skip Rows.CREATOR in that case.
        rows?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<Floor> {
        override fun createFromParcel(`in`: Parcel) = Floor(
                `in`.readString(),
                if (`in`.readInt() == 0) null else Rows.CREATOR.createFromParcel(`in`))
        override fun newArray(size: Int) = arrayOfNulls<Floor>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Floor> = Creator()
    }
}
