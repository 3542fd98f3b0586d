/*
 * Wraps one per-seat discounts element and makes it Parcelable by handing the object to Java
 * serialization instead of writing its fields to the Parcel.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** The <item> of a per-seat get_discount answer. Parcelled as its serialized form. */
@Root(name = "item", strict = false)
data class DiscountItemSeats @JvmOverloads constructor(
    @field:Element(name = "discounts", required = false) var discounts: DiscountSeat? = null,
) : Serializable, Parcelable {

    override fun describeContents() = 0

    /**
     * Serializes the full graph, so the DiscountSeat it holds must be serializable as well.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object CREATOR : Parcelable.Creator<DiscountItemSeats> {
        // Reads back the object that writeToParcel stored and casts it to this type.
        override fun createFromParcel(parcel: Parcel) = parcel.readSerializable() as DiscountItemSeats
        override fun newArray(size: Int) = arrayOfNulls<DiscountItemSeats>(size)
    }
}
