/*
 * Describes one discount option for a route, read from an XML item, with fallbacks that choose
 * between a discount price and a base price and between two currency elements. The same nine
 * fields are written to and read from a Parcel in a fixed order, ending with a flag and optional
 * nested discounts, so writeToParcel and createFromParcel must change together.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class RouteDiscount @JvmOverloads constructor(
    @field:Element(name = "discount_id", required = false)
    var discountId: String? = null,
    @field:Element(name = "discount_name", required = false)
    var discountName: String? = null,
    @field:Element(name = "discount_price", required = false)
    var discountPrice: String? = null,
    @field:Element(name = "price", required = false)
    var price: String? = null,
    @field:Element(name = "discount_price_max", required = false)
    var discountPriceMax: String? = null,
    @field:Element(name = "discount_currency", required = false)
    var currency: String? = null,
    @field:Element(name = "currency", required = false)
    var currency2: String? = null,
    @field:Element(name = "seat", required = false)
    var seat: String? = null,
    @field:Element(name = "discounts", required = false)
    var discounts: Discounts? = null
) : Serializable, Parcelable {

    /**
     * A null or empty discount_price falls back to price, e.g. discountPrice "" and price "100"
     * gives "100"; the result is still null if price is null.
     */
    val actualPrice: String?
        get() = if (!discountPrice.isNullOrEmpty()) discountPrice else price

    /**
     * A non-empty discount_currency wins; otherwise the plain currency element is used, which may
     * be null.
     */
    val actualCurrency: String?
        get() = if (!currency.isNullOrEmpty()) currency else currency2

    /**
     * Both id and name must be non-null and non-empty; prices and currency are not checked.
     */
    fun isValid(): Boolean = !discountId.isNullOrEmpty() && !discountName.isNullOrEmpty()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountId)
        parcel.writeString(discountName)
        parcel.writeString(discountPrice)
        parcel.writeString(price)
        parcel.writeString(discountPriceMax)
        parcel.writeString(currency)
        parcel.writeString(currency2)
        parcel.writeString(seat)
        // Written right after seat: flag 0 means no nested discounts follow, and 1 means the
        // Discounts payload comes next.
        if (discounts == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            discounts!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RouteDiscount> {
        override fun createFromParcel(parcel: Parcel): RouteDiscount {
            // Reads the eight strings in write order, then the flag decides whether
            // Discounts.CREATOR reads the rest.
            return RouteDiscount(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else Discounts.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RouteDiscount?> {
            return arrayOfNulls(size)
        }
    }

}
