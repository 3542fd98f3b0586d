/*
 * Wraps one discounts element and makes it a Parcelable by relying on Java serialization rather
 * than writing each field to the Parcel.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** The <item> of get_discount that holds the discounts. Parcelled as its serialized form. */
@Root(name = "item", strict = false)
data class DiscountItem @JvmOverloads constructor(
    @field:Element(name = "discounts", required = false) var discounts: Discounts? = null,
) : Serializable, Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the whole object graph through Java serialization, so discounts must itself be
     * serializable for this to succeed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<DiscountItem> {
        override fun createFromParcel(parcel: Parcel) = parcel.readSerializable() as DiscountItem
        override fun newArray(size: Int) = arrayOfNulls<DiscountItem>(size)
    }
}
