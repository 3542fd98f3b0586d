/*
 * Defines the closed set of cells a seat plan can hold, each tied to the layout resource it is
 * drawn with, and makes every cell Parcelable so it can be passed through Android parcels and
 * bundles. Fixed cells such as walls, doors, the driver and empty space are singletons: the base
 * writeToParcel writes one placeholder int, and each creator reads it back and returns the shared
 * object, so identity comparisons still hold after unparceling. Service and Seat carry data and
 * override writeToParcel with their own fields. Their creators must read the fields in exactly the
 * order they were written.
 */
package com.bellenor.obdenia.activity.seats

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.LayoutRes
import com.bellenor.obdenia.api.WagonService
import md.svs.app.R

/**
 * The private constructor limits subclasses to the nested ones, and each passes its own layout id,
 * so a cell's type alone decides which view it inflates.
 */
sealed class SeatEntity private constructor(@param:LayoutRes val layoutRes: Int) : Parcelable {

    object Driver : SeatEntity(R.layout.seat_plan_view_seat_driver) {
        @JvmField
        val CREATOR: Parcelable.Creator<Driver> = object : Parcelable.Creator<Driver> {
            override fun createFromParcel(source: Parcel): Driver {
                // Consumes the placeholder int written by the base writeToParcel so the parcel
                // position stays in step for whatever follows. Returning the object instead of
                // building a new one keeps the single Driver instance.
                source.readInt()
                return Driver
            }

            override fun newArray(size: Int): Array<Driver?> {
                return arrayOfNulls(size)
            }
        }
    }

    object WallWide : SeatEntity(R.layout.seat_plan_view_seat_wall_wide) {
        @JvmField
        val CREATOR: Parcelable.Creator<WallWide> = object : Parcelable.Creator<WallWide> {
            override fun createFromParcel(source: Parcel): WallWide {
                source.readInt()
                return WallWide
            }

            override fun newArray(size: Int): Array<WallWide?> {
                return arrayOfNulls(size)
            }
        }
    }

    object WallLeft : SeatEntity(R.layout.seat_plan_view_seat_wall_left) {
        @JvmField
        val CREATOR: Parcelable.Creator<WallLeft> = object : Parcelable.Creator<WallLeft> {
            override fun createFromParcel(source: Parcel): WallLeft {
                source.readInt()
                return WallLeft
            }

            override fun newArray(size: Int): Array<WallLeft?> {
                return arrayOfNulls(size)
            }
        }
    }

    object WallRight : SeatEntity(R.layout.seat_plan_view_seat_wall_right) {
        @JvmField
        val CREATOR: Parcelable.Creator<WallRight> = object : Parcelable.Creator<WallRight> {
            override fun createFromParcel(source: Parcel): WallRight {
                source.readInt()
                return WallRight
            }

            override fun newArray(size: Int): Array<WallRight?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Wall : SeatEntity(R.layout.seat_plan_view_seat_wall) {
        @JvmField
        val CREATOR: Parcelable.Creator<Wall> = object : Parcelable.Creator<Wall> {
            override fun createFromParcel(source: Parcel): Wall {
                source.readInt()
                return Wall
            }

            override fun newArray(size: Int): Array<Wall?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Door : SeatEntity(R.layout.seat_plan_view_seat_door) {
        @JvmField
        val CREATOR: Parcelable.Creator<Door> = object : Parcelable.Creator<Door> {
            override fun createFromParcel(source: Parcel): Door {
                source.readInt()
                return Door
            }

            override fun newArray(size: Int): Array<Door?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Service(
        val icon: String?
    ) : SeatEntity(R.layout.seat_plan_view_seat_service) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Service> = object : Parcelable.Creator<Service> {
                override fun createFromParcel(source: Parcel): Service {
                    // A null icon round-trips as null, because readString returns null for a null
                    // writeString, which the nullable icon accepts.
                    return Service(source.readString())
                }

                override fun newArray(size: Int): Array<Service?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(icon)
        }
    }

    object Empty : SeatEntity(R.layout.seat_plan_view_seat_empty_space) {
        @JvmField
        val CREATOR: Parcelable.Creator<Empty> = object : Parcelable.Creator<Empty> {
            override fun createFromParcel(source: Parcel): Empty {
                // Same placeholder handling as the other singletons; skipping the read would shift
                // every later value in the parcel by four bytes.
                source.readInt()
                return Empty
            }

            override fun newArray(size: Int): Array<Empty?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * price is the only var field. Because this is a data class, changing price also changes
     * equals and hashCode, so a Seat used as a map key or set member should not be repriced while
     * stored.
     */
    data class Seat(
        val number: String?,
        val wagon: String?,
        val state: Int,
        val gender: String,
        val currency: String,
        var price: Double,
        val showPrice: Boolean,
        val isPriceDefault: Boolean,
        val pos: Int?,
        val services: List<WagonService>?
    ) : SeatEntity(R.layout.seat_plan_view_seat_new_new) {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Seat> {
                override fun createFromParcel(source: Parcel): Seat {
                    // The arguments mirror writeToParcel field by field. gender and currency are
                    // read with !!, so a parcel holding null in either slot throws here instead of
                    // building a Seat.
                    return Seat(
                        source.readString(),
                        source.readString(),
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readDouble(),
                        source.readInt() != 0,
                        source.readInt() != 0,
                        if (source.readInt() != 0) source.readInt() else null,
                        if (source.readInt() != 0) {
                            // Reads a count n, then n WagonService entries through
                            // WagonService.CREATOR. The writer stores no type marker, so this
                            // reader must already know the element type.
                            source.run { List(readInt()) { WagonService.CREATOR.createFromParcel(this) } }
                        } else {
                            null
                        }
                    )
                }

                override fun newArray(size: Int): Array<Seat?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(number)
                writeString(wagon)
                writeInt(state)
                writeString(gender)
                writeString(currency)
                writeDouble(price)
                writeInt(if (showPrice) 1 else 0)
                writeInt(if (isPriceDefault) 1 else 0)
                // A presence flag comes before the optional value. For example, pos = 3 writes 1
                // then 3, and null writes only 0, so the reader consumes a second int only when
                // the flag is non-zero.
                if (pos != null) {
                    writeInt(1)
                    writeInt(pos)
                } else {
                    writeInt(0)
                }
                // Same flag scheme for the list. An empty list writes 1 then 0 and reads back as
                // an empty list, which stays distinct from null.
                if (services != null) {
                    writeInt(1)
                    writeInt(services.size)
                    services.forEach { it.writeToParcel(dest, flags) }
                } else {
                    writeInt(0)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Singleton entries only write a placeholder; their creators return the shared instance.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The creators read and discard this value without checking it. Only its presence matters,
        // so the parcel layout stays in step.
        dest.writeInt(1)
    }

    /**
     * Named values for the Seat fields state, gender and pos, plus string codes for number.
     * Nothing in this file checks that a Seat actually holds one of them.
     */
    companion object {
        const val STATE_OCCUPIED = 0
        const val STATE_AVAILABLE = 1
        const val STATE_SELECTED = 2

        const val SEAT_GENDER_MALE = "M"
        const val SEAT_GENDER_FEMALE = "F"

        const val POS_UP = 0
        const val POS_DOWN = 1

        const val NUMBER_ADT = "adt"
        const val NUMBER_CHD = "chd"
        const val NUMBER_INF = "inf"
    }
}
