/*
 * Parses the four optional integer scores of a rating element and packs them into a Parcel, each
 * behind an int presence flag, since a nullable Int cannot be written as a plain int. Fields are
 * written and read in constructor order: carrier, transport, stuff, price. Changing the order on
 * one side only would shift every later value.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * strict = false lets the parser skip child elements that have no matching field.
 */
@Root(name = "rating", strict = false)
data class RatingValues(
        @field:Element(name = "carrier", required = false)
        var carrier: Int? = null,

        @field:Element(name = "transport", required = false)
        var transport: Int? = null,

        @field:Element(name = "stuff", required = false)
        var stuff: Int? = null,

        @field:Element(name = "price", required = false)
        var price: Int? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each value: a 0 flag when missing, otherwise a 1 flag followed by the value
        val carrierValue = carrier
        if (carrierValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(carrierValue)
        }
        // The other three values use the same flag scheme, so every value in the parcel is
        // preceded by its own flag.
        val transportValue = transport
        if (transportValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(transportValue)
        }
        val stuffValue = stuff
        if (stuffValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(stuffValue)
        }
        val priceValue = price
        if (priceValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(priceValue)
        }
    }

    class Creator : Parcelable.Creator<RatingValues> {
        override fun createFromParcel(parcel: Parcel): RatingValues {
            // Each argument reads a flag and reads the value after it only when the flag is
            // non-zero. For example, the ints 1,4,0,1,5,0 give carrier 4, transport null, stuff 5
            // and price null.
            return RatingValues(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<RatingValues?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingValues> = Creator()
    }
}
