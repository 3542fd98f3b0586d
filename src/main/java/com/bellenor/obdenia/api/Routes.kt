/*
 * Wraps an inline list of route items from XML and writes it to a Parcel as a null flag, a count,
 * then each Route in list order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root
data class Routes(
    @field:ElementList(inline = true, required = false)
    var routes: List<Route>? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null and empty lists stay distinct: null writes only flag 0, while an empty list writes
        // 1 and then a count of 0, which reads back as an empty ArrayList.
        if (routes == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(routes!!.size)
            routes!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Routes> {
        override fun createFromParcel(parcel: Parcel): Routes {
            return Routes(
                if (parcel.readInt() == 0) null
                else (0 until parcel.readInt()).mapTo(ArrayList()) { Route.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<Routes?> {
            return arrayOfNulls(size)
        }
    }
}
