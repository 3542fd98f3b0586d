/*
 * Describes one transfer leg: points, addresses and Joda times of departure and arrival, a
 * duration, and change details. It can be sent through an Android Parcel or through Java
 * serialization. Strings and the change duration use plain Parcel writes, and the Joda values go
 * through writeSerializable. CREATOR reads everything back in the same order.
 */
package com.bellenor.obdenia.common

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.joda.time.DateTime
import org.joda.time.Duration

data class TransferItem(val pointIn: String?, val addressIn: String?, val dateIn: DateTime, val pointOut: String?, val addressOut: String?, val dateOut: DateTime,
                        val duration: Duration, val changeType: String?, val changeStation: String?, val changeDuration: Long) : Parcelable, Serializable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pointIn)
        dest.writeString(addressIn)
        // Joda DateTime and Duration are written as Serializable objects, which costs more space
        // than primitives; the read side casts them back to their exact types.
        dest.writeSerializable(dateIn)
        dest.writeString(pointOut)
        dest.writeString(addressOut)
        dest.writeSerializable(dateOut)
        dest.writeSerializable(duration)
        dest.writeString(changeType)
        dest.writeString(changeStation)
        dest.writeLong(changeDuration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferItem> = object : Parcelable.Creator<TransferItem> {
            // Reads in write order, so the three casts expect DateTime, DateTime and Duration at
            // those slots; a null there would fail the non-null cast.
            override fun createFromParcel(source: Parcel) = TransferItem(pointIn = source.readString(), addressIn = source.readString(), dateIn = source.readSerializable() as DateTime,
                    pointOut = source.readString(), addressOut = source.readString(), dateOut = source.readSerializable() as DateTime,
                    duration = source.readSerializable() as Duration, changeType = source.readString(), changeStation = source.readString(),
                    changeDuration = source.readLong())

            override fun newArray(size: Int) = arrayOfNulls<TransferItem>(size)
        }
    }
}
