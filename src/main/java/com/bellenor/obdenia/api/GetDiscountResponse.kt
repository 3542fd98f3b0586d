/*
 * Holds a discount reply read from XML by Simple XML, where repeated detal and error elements
 * become string lists and item elements become DiscountItem objects. Absent elements leave their
 * field null, and unknown elements are ignored. writeToParcel flattens the same data to an Android
 * Parcel, and the Parcel constructor rebuilds it, reading fields in exactly the order they were
 * written.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import java.io.Serializable

@Root(name = "root", strict = false)
data class GetDiscountResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,

    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,

    @field:ElementList(entry = "item", inline = true, required = false)
    var discounts: List<DiscountItem>? = null
): Serializable, Parcelable {
    /**
     * Only the first item is consulted, and the result is null when the list is null or empty or
     * when either nested discounts level is null.
     */
    val allDiscounts: List<RouteDiscount>? get() {
        return discounts?.getOrNull(0)?.discounts?.discounts
    }

    companion object CREATOR : Parcelable.Creator<GetDiscountResponse> {
        override fun createFromParcel(parcel : Parcel) = GetDiscountResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<GetDiscountResponse?>(size)
    }

    // The item list is preceded by a presence flag (0 = null) and its size
    constructor(parcel: Parcel): this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<DiscountItem>(size).apply {
                repeat(size) { add(DiscountItem.CREATOR.createFromParcel(parcel)) }
            }
        },
    )
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeStringList(detals)
        parcel.writeStringList(errors)
        // Copying to a local lets the null check smart-cast the mutable var.
        val discounts = this.discounts
        if (discounts == null) {
            parcel.writeInt(0)
        } else {
            // Flag 1 with size 0 is read back as an empty list, so an empty list and null stay
            // distinct after a round trip.
            parcel.writeInt(1)
            parcel.writeInt(discounts.size)
            for (item in discounts) {
                // Each DiscountItem writes its own fields, and the constructor reads them back
                // with DiscountItem.CREATOR in the same sequence.
                item.writeToParcel(parcel, i)
            }
        }
    }
}
