/*
 * Binds an XML element's inline "item" children to the stations list, with strict off so unknown
 * content is skipped, and parcels that list. writeToParcel and createFromParcel share one layout:
 * a presence int, a count, then each Station's own parcel data.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import java.io.Serializable

@Root(name = "stations", strict = false)
data class BusStations(
    @field:ElementList(entry = "item", inline = true, required = false)
    var stations: List<Station>? = null
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val stationsValue = stations
        if (stationsValue == null) {
            // Null writes only 0 and reads back as null; an empty list writes 1 then count 0 and
            // reads back as an empty list.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stationsValue.size)
            stationsValue.forEach { station -> station.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusStations> {
        override fun createFromParcel(parcel: Parcel): BusStations {
            val stations: List<Station>? = parcel.run {
                if (readInt() == 0) null else {
                    val count = readInt()
                    ArrayList<Station>(count).apply {
                        repeat(count) { add(Station.CREATOR.createFromParcel(parcel)) }
                    }
                }
            }
            return BusStations(stations)
        }

        override fun newArray(size: Int): Array<BusStations?> {
            return arrayOfNulls(size)
        }
    }
}
