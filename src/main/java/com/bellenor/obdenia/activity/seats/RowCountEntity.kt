/*
 * Pairs a seat count with the selected count and makes the pair Parcelable by writing the two ints
 * in a fixed order.
 */
package com.bellenor.obdenia.activity.seats

import android.os.Parcel
import android.os.Parcelable

data class RowCountEntity(val value: Int, val selected:Int): Parcelable {

    /**
     * Reads value and then selected, the same order writeToParcel uses, so changing one side alone
     * would swap the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeInt(selected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RowCountEntity> {
        override fun createFromParcel(parcel: Parcel): RowCountEntity {
            return RowCountEntity(parcel)
        }

        override fun newArray(size: Int): Array<RowCountEntity?> {
            return arrayOfNulls(size)
        }
    }
}
