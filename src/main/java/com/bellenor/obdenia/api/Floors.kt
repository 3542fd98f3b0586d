/*
 * Maps an XML floors element of inline item entries to a list of Floor and passes it through
 * parcels. The writer emits a presence flag, a count and each Floor in turn, and each Floor nests
 * its own Rows. The Creator walks the same layout.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "floors", strict = false)
data class Floors(
        @field:ElementList(entry = "item", inline = true, required = false)
        var floor: List<Floor>? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        floor?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            // Each Floor writes its number, flag and Rows inline, so only the count marks where
            // the list ends. For example, two floors give 1, 2, then two Floor blocks.
            for (i in it) i.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<Floors> {
        override fun createFromParcel(`in`: Parcel) = Floors(`in`.readInt().let {
            if (it == 0) null else `in`.readInt().let { n -> ArrayList<Floor>(n).apply {
                for (i in 0 until n) add(Floor.CREATOR.createFromParcel(`in`))
            } }
        })
        override fun newArray(size: Int) = arrayOfNulls<Floors>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Floors> = Creator()
    }
}
