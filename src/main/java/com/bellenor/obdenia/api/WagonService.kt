/*
 * Holds one wagon service as read from XML. Simple XML fills the fields, leaves absent elements
 * null and skips unknown ones (strict = false). The service is carried between components either
 * as a Serializable or as a Parcel of four strings.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** A service a passenger can book in a wagon (bed linen, meals ...). */
@Root(name = "item", strict = false)
data class WagonService @JvmOverloads constructor(
    @field:Element(name = "id", required = false) var id: String? = null,
    @field:Element(name = "name", required = false) var name: String? = null,
    @field:Element(name = "desc", required = false) var desc: String? = null,
    @field:Element(name = "image", required = false) var image: String? = null,
) : Serializable, Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the four strings in constructor order, and createFromParcel reads them back by
     * position, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(desc)
        dest.writeString(image)
    }

    companion object CREATOR : Parcelable.Creator<WagonService> {
        override fun createFromParcel(parcel: Parcel) =
            WagonService(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<WagonService>(size)
    }
}
