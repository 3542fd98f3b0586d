/*
 * Bundles a seat plan (a list of rows) with two seat counts and an optional route into a
 * Parcelable for passing between Android components. writeToParcel writes the fields in a fixed
 * order and CREATOR reads them back in that same order. A field added or moved on one side must
 * match on the other.
 */
package com.bellenor.obdenia.common

import android.os.Parcel
import android.os.Parcelable
import com.bellenor.obdenia.activity.seats.RowEntity
import com.bellenor.obdenia.api.ApiGetRoutes

data class SeatResultEntity(val isSamePlan: Boolean, val isFloorsEnable: Boolean, val plan: List<RowEntity>?,
                            val maxSeats: Int, val selectedSeats: Int, val route: ApiGetRoutes.IApiRoute? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSamePlan) 1 else 0)
        dest.writeInt(if (isFloorsEnable) 1 else 0)
        // A leading 0/1 flag tells null apart from an empty list: null writes only 0, while an
        // empty list writes 1 and then a size of 0.
        if (plan == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(plan.size)
            plan.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(maxSeats)
        dest.writeInt(selectedSeats)
        // The route must be Parcelable at runtime or this cast throws; a null route passes through
        // the cast and is written as a null parcelable.
        dest.writeParcelable(route as Parcelable?, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatResultEntity> = object : Parcelable.Creator<SeatResultEntity> {
            override fun createFromParcel(`in`: Parcel): SeatResultEntity {
                val isSamePlan = `in`.readInt() != 0
                val isFloorsEnable = `in`.readInt() != 0
                // Mirrors the flag written above: 0 gives a null plan, otherwise a count follows
                // and then that many rows are read in place by RowEntity.CREATOR.
                val plan = if (`in`.readInt() == 0) null else {
                    val size = `in`.readInt()
                    val plan = ArrayList<RowEntity>(size)
                    repeat(size) { plan.add(RowEntity.CREATOR.createFromParcel(`in`)) }
                    plan
                }
                val maxSeats = `in`.readInt()
                val selectedSeats = `in`.readInt()
                // readParcelable uses this class's loader to resolve the route's concrete class
                // before it is cast back to IApiRoute.
                return SeatResultEntity(isSamePlan, isFloorsEnable, plan, maxSeats, selectedSeats,
                        `in`.readParcelable<Parcelable>(SeatResultEntity::class.java.classLoader) as ApiGetRoutes.IApiRoute?)
            }

            override fun newArray(size: Int) = arrayOfNulls<SeatResultEntity>(size)
        }
    }
}
