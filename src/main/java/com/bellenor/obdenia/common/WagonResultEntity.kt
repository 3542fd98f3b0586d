/*
 * Holds one wagon's filtered seat response, display text, vacant count, price and image list as a
 * Parcelable. The seat response travels as a Serializable, and the other fields are written as
 * strings, ints and a string list. CREATOR reads them back in the same order.
 */
package com.bellenor.obdenia.common

import android.os.Parcel
import android.os.Parcelable
import com.bellenor.obdenia.api.TrainSeatsResponse
import java.io.Serializable

data class WagonResultEntity(val filtered: TrainSeatsResponse, val name: String, val currency: String, val desc: String, val vacant: Int,
                             val price: Int, val images: List<String>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Throws ClassCastException at runtime unless the TrainSeatsResponse instance is
        // Serializable.
        dest.writeSerializable(filtered as Serializable)
        dest.writeString(name)
        dest.writeString(currency)
        dest.writeString(desc)
        dest.writeInt(vacant)
        dest.writeInt(price)
        dest.writeStringList(images)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WagonResultEntity> = object : Parcelable.Creator<WagonResultEntity> {
            // The !! assertions require that name, currency, desc and images were written
            // non-null, which the non-null constructor types ensure.
            override fun createFromParcel(source: Parcel) = WagonResultEntity(source.readSerializable() as TrainSeatsResponse, source.readString()!!,
                    source.readString()!!, source.readString()!!, source.readInt(), source.readInt(), source.createStringArrayList()!!)

            override fun newArray(size: Int) = arrayOfNulls<WagonResultEntity>(size)
        }
    }
}
