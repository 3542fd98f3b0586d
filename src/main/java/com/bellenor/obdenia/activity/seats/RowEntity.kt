/*
 * Holds one row of seats, possibly null, as a Parcelable written by hand: a presence flag, then
 * the size, then each seat.
 */
package com.bellenor.obdenia.activity.seats

import android.os.Parcel
import android.os.Parcelable

data class RowEntity(val seats: List<SeatEntity>?): Parcelable {

    constructor(parcel: Parcel) : this(
        kotlin.run {
            // A 0 flag restores null, which stays distinct from an empty list, written as flag 1
            // then size 0.
            if(parcel.readInt() == 0) null
            else {
                // Reads exactly the written size, and each null seat throws through the non-null
                // assertion.
                List<SeatEntity>(parcel.readInt()) { parcel.readParcelable(RowEntity::class.java.classLoader)!! }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        seats.let {
            if(it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)

                it.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RowEntity> {
        override fun createFromParcel(parcel: Parcel): RowEntity {
            return RowEntity(parcel)
        }

        override fun newArray(size: Int): Array<RowEntity?> {
            return arrayOfNulls(size)
        }
    }


}
