/*
 * Holds one route item read from XML (duration, time on the way, nested segments) and can also be
 * flattened into an Android Parcel. writeToParcel and createFromParcel must use the same order:
 * two strings, then a presence flag and, if set, the segments.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class Route(
    @field:Element(name = "route_duration", required = false)
    var routeDuration: String? = null,
    @field:Element(name = "time_in_way", required = false)
    var timeInWay: String? = null,
    @field:Element(name = "segments", required = false)
    var segments: Segments? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(routeDuration)
        parcel.writeString(timeInWay)
        // The 0/1 flag tells the reader whether segments follow, so it knows either to call
        // Segments.CREATOR or to leave the field null.
        if (segments == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            segments!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Route> {
        override fun createFromParcel(parcel: Parcel): Route {
            // Arguments are evaluated left to right, so both strings are read before the flag,
            // matching the write order.
            return Route(parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else Segments.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Route?> {
            return arrayOfNulls(size)
        }
    }
}
