/*
 * Models the typed properties a seat can carry (gender, price, discount price, luggage, berth
 * position and services) as a closed set of immutable variants that can travel through an Android
 * Parcel. Each variant's writeToParcel writes its fields in a fixed order, and its nested Creator
 * reads them back in exactly that order, so the two sides must change together. Every variant
 * exposes its Creator through a static CREATOR field for the framework, and offers clone as a
 * partial copy built on its primary constructor.
 */
package com.bellenor.obdenia.common

import android.os.Parcel
import android.os.Parcelable
import com.bellenor.obdenia.api.WagonService

/**
 * No subclass writes a tag naming itself, so a reader must already know which variant's CREATOR to
 * use, or use a Parcel helper that records the class.
 */
sealed class SeatProps : Parcelable {
    data class Gender(val value: String) : SeatProps() {
        // Copy where a null argument keeps the current value
        fun clone(value: String? = null): Gender {
            return Gender(value ?: this.value)
        }

        /**
         * Only the string is written; describeContents returns 0 because the parcel holds no file
         * descriptors.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Gender> {
            override fun createFromParcel(parcel: Parcel): Gender {
                // The non-null assertion throws if the string read at this position is null.
                return Gender(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Gender?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Gender> = Creator()
        }
    }

    data class Price(val value: Double, val currency: String) : SeatProps() {
        // Copy where a null argument keeps the current value
        fun clone(value: Double? = null, currency: String? = null): Price {
            return Price(value ?: this.value, currency ?: this.currency)
        }

        /**
         * The order is value then currency, matching readDouble then readString in
         * createFromParcel, so reordering only one side shifts every field.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeDouble(value)
            out.writeString(currency)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                return Price(parcel.readDouble(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Price> = Creator()
        }
    }

    data class DiscountPrice(val value: Double, val currency: String, val id: String) : SeatProps() {
        // Copy where a null argument keeps the current value
        fun clone(value: Double? = null, currency: String? = null, id: String? = null): DiscountPrice {
            return DiscountPrice(value ?: this.value, currency ?: this.currency, id ?: this.id)
        }

        /**
         * Both strings come back through readString, so swapping currency and id on one side would
         * not fail but would silently exchange their values.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeDouble(value)
            out.writeString(currency)
            out.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<DiscountPrice> {
            override fun createFromParcel(parcel: Parcel): DiscountPrice {
                return DiscountPrice(parcel.readDouble(), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DiscountPrice?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DiscountPrice> = Creator()
        }
    }

    data class Luggage(val value: Double, val currency: String, val id: Int, val count: Int) : SeatProps() {
        // Copy where a null argument keeps the current value
        fun clone(value: Double? = null, currency: String? = null, id: Int? = null, count: Int? = null): Luggage {
            return Luggage(value ?: this.value, currency ?: this.currency, id ?: this.id, count ?: this.count)
        }

        /**
         * Written as double, string, int, int; for example, Luggage(12.5, "EUR", 3, 2) reads back
         * with id 3 and count 2 only because the two ints are read in this same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeDouble(value)
            out.writeString(currency)
            out.writeInt(id)
            out.writeInt(count)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Luggage> {
            override fun createFromParcel(parcel: Parcel): Luggage {
                return Luggage(parcel.readDouble(), parcel.readString()!!, parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Luggage?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Luggage> = Creator()
        }
    }

    data class Pos(val upper: Boolean) : SeatProps() {
        // Copy where a null argument keeps the current value
        fun clone(upper: Boolean? = null): Pos {
            return Pos(upper ?: this.upper)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The flag is stored as the int 1 or 0.
            out.writeInt(if (upper) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Pos> {
            override fun createFromParcel(parcel: Parcel): Pos {
                // Any nonzero int reads as true, so a Pos(true) written as 1 comes back with upper
                // = true.
                return Pos(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Pos?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Pos> = Creator()
        }
    }

    data class Services(val services: List<WagonService>) : SeatProps() {
        // Copy where a null argument keeps the current value
        fun clone(services: List<WagonService>? = null): Services {
            // When services is null, the existing list object is reused rather than copied.
            return Services(services ?: this.services)
        }

        /**
         * A count prefix is written first, followed by each WagonService inline through its own
         * writeToParcel, with no per-item null marker or class name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(services.size)
            services.forEach {
                it.writeToParcel(out, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Services> {
            override fun createFromParcel(parcel: Parcel): Services {
                // The count is read first and used to presize the list; a count of 0 yields an
                // empty list and skips the loop.
                var count = parcel.readInt()
                var result = ArrayList<WagonService>(count)
                for (i in 0 until count) {
                    // WagonService.CREATOR must consume exactly the bytes that
                    // WagonService.writeToParcel wrote for one item, or every later item is
                    // misread.
                    result.add(WagonService.CREATOR.createFromParcel(parcel))
                }
                return Services(result)
            }

            override fun newArray(size: Int): Array<Services?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Services> = Creator()
        }
    }
}
