/*
 * Maps an item element with optional id and name children into two nullable strings, ignoring
 * unknown children. It copies both strings through a Parcel, id first and then name.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class Station @JvmOverloads constructor(
    @field:Element(name = "id", required = false)
    var id: String? = null,
    @field:Element(name = "name", required = false)
    var name: String? = null
) : Serializable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CREATOR reads the strings in this same order, and writeString also carries null values.
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Station> = object : Parcelable.Creator<Station> {
            override fun createFromParcel(parcel: Parcel): Station {
                // Named arguments are evaluated top to bottom, so id is read before name.
                return Station(
                    id = parcel.readString(),
                    name = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Station?> {
                return arrayOfNulls(size)
            }
        }
    }
}
