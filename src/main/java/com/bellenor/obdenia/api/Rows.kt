/*
 * Maps a rows element holding one row per line of the seat plan, and is Parcelable by writing
 * itself as a single Serializable, which the CREATOR reads back and casts.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** The rows of a seat plan. Parcelled as its serialized form. */
@Root(name = "rows", strict = false)
data class Rows @JvmOverloads constructor(
    @field:ElementList(entry = "row", inline = true, required = false) var rows: List<Row>? = null,
) : Serializable, Parcelable {

    override fun describeContents() = 0

    /**
     * Serializes the whole row and seat tree in one call.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    /**
     * Named CREATOR so Kotlin's static field matches the name Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<Rows> {
        override fun createFromParcel(parcel: Parcel) = parcel.readSerializable() as Rows
        override fun newArray(size: Int) = arrayOfNulls<Rows>(size)
    }
}
