/*
 * Wraps an optional list of wagons as a Parcelable. The list is written with a null flag and then
 * a count, and each wagon writes its own fields in place. CREATOR reverses this, so both sides
 * must agree on the layout.
 */
package com.bellenor.obdenia.common

import android.os.Parcel
import android.os.Parcelable

data class WagonsResultEntity(val wagons: List<WagonResultEntity>?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 means a null list; 1 is followed by the size, so an empty list writes 1 and then
        // 0.
        if (wagons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(wagons.size)
            wagons.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WagonsResultEntity> = object : Parcelable.Creator<WagonsResultEntity> {
            override fun createFromParcel(`in`: Parcel): WagonsResultEntity {
                if (`in`.readInt() == 0) return WagonsResultEntity(null)

                val size = `in`.readInt()
                val wagons = ArrayList<WagonResultEntity>(size)
                // Each wagon is read directly with WagonResultEntity.CREATOR because writing used
                // writeToParcel rather than writeParcelable, so no class name precedes each item.
                repeat(size) { wagons.add(WagonResultEntity.CREATOR.createFromParcel(`in`)) }
                return WagonsResultEntity(wagons)
            }

            override fun newArray(size: Int) = arrayOfNulls<WagonsResultEntity>(size)
        }
    }
}
