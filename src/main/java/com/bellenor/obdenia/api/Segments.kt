/*
 * Holds an optional list of Segment entries that Simple XML reads as elements placed directly
 * under the root element, with no wrapper element, because the list is inline. writeToParcel sends
 * it through an Android Parcel as a presence flag, then a count, then each entry. CREATOR reads
 * these values back in the same order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root
data class Segments(
    @field:ElementList(inline = true, required = false)
    var segments: List<Segment>? = null
) : Serializable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag of 0 means null and 1 means a list follows, so the reader can tell null from
        // empty: an empty list writes 1 and then 0.
        if (segments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(segments!!.size)
            for (segment in segments!!) {
                segment.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Segments> = object : Parcelable.Creator<Segments> {
            override fun createFromParcel(parcel: Parcel): Segments {
                return Segments(
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<Segment>(size).apply {
                            repeat(size) {
                                // Each entry must read exactly what Segment.writeToParcel wrote,
                                // or every later entry becomes misaligned.
                                add(Segment.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Segments?> {
                return arrayOfNulls(size)
            }

        }
    }
}
