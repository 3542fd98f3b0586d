/*
 * Holds one seat of a route and lets it pass through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the four fields in the same order. clone builds a copy with
 * chosen fields replaced and each property copied.
 */
package com.bellenor.obdenia.common

import android.os.Parcel
import android.os.Parcelable

data class DirectionRouteSeat(
    val number: String,
    val wagon: String?,
    val type: SeatType,
    val props: List<SeatProps>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        dest.writeString(wagon)
        // The enum goes in by name, so reading back a name that SeatType lacks makes valueOf
        // throw.
        dest.writeString(type.name)
        // The count comes first so the reader can rebuild the list with List(size).
        dest.writeInt(props.size)
        for (p in props)
            dest.writeParcelable(p, flags)
    }

    /**
     * A null argument keeps the current value, so clone cannot reset wagon to null.
     */
    fun clone(number: String? = null, wagon: String? = null, type: SeatType? = null, props: List<SeatProps>? = null): DirectionRouteSeat {
        return DirectionRouteSeat(
            number ?: this.number,
            wagon ?: this.wagon,
            type ?: this.type,
            (props ?: this.props).map { p -> when(p) {
                is SeatProps.Gender -> p.clone()
                is SeatProps.Pos -> p.clone()
                is SeatProps.Price -> p.clone()
                is SeatProps.DiscountPrice -> p.clone()
                is SeatProps.Services -> p.clone()
                is SeatProps.Luggage -> p.clone()
            }}
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DirectionRouteSeat> {
            // Null entries read from the parcel are kept as they are
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = DirectionRouteSeat(
                parcel.readString()!!,
                parcel.readString(),
                SeatType.valueOf(parcel.readString()!!),
                List(parcel.readInt()) { parcel.readParcelable<SeatProps>(DirectionRouteSeat::class.java.classLoader) } as List<SeatProps>
            )

            override fun newArray(size: Int) = arrayOfNulls<DirectionRouteSeat>(size)
        }
    }
}
