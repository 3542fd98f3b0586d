/*
 * Reads the airports of an airports element from its item children, which sit inline with no
 * wrapper, and lets the object travel in a Parcel.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** The airports of a city suggestion. Parcelled as its serialized form. */
@Root(name = "airports", strict = false)
data class Airports @JvmOverloads constructor(
    @field:ElementList(entry = "item", inline = true, required = false) var airports: List<Airport>? = null,
) : Serializable, Parcelable {

    override fun describeContents() = 0

    /**
     * The whole object is written as one Serializable value, so each Airport in the list must be
     * Serializable too; createFromParcel reads it back the same way and casts it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    /**
     * A companion object named CREATOR is kept in a static field of that name, where Android looks
     * for a Parcelable's creator.
     */
    companion object CREATOR : Parcelable.Creator<Airports> {
        override fun createFromParcel(parcel: Parcel) = parcel.readSerializable() as Airports
        override fun newArray(size: Int) = arrayOfNulls<Airports>(size)
    }
}
