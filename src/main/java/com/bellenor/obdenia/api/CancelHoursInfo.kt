/*
 * Holds one XML "item" of cancellation terms, with two optional Double hour bounds and two
 * optional strings, and parcels it. Each nullable Double is written as a flag int followed by the
 * value only when present, so createFromParcel must read the fields in the same order:
 * after-hours, before-hours, cancel rate, money back.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import java.io.Serializable

@Root(name = "item", strict = false)
data class CancelHoursInfo(
    @field:Element(name = "hours_after_depar", required = false)
    var hoursAfterDepar: Double? = null,

    @field:Element(name = "hours_before_depar", required = false)
    var hoursBeforeDepar: Double? = null,

    @field:Element(name = "cancel_rate", required = false)
    var cancelRate: String? = null,

    @field:Element(name = "money_back", required = false)
    var moneyBack: String? = null
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val hoursAfterDeparValue = hoursAfterDepar
        // Null writes just 0; 2.5 writes 1 then 2.5, so the reader checks the flag before reading
        // a double.
        if (hoursAfterDeparValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(hoursAfterDeparValue)
        }

        val hoursBeforeDeparValue = hoursBeforeDepar
        if (hoursBeforeDeparValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(hoursBeforeDeparValue)
        }
        // Parcel string writes carry null themselves, so these need no flag.
        parcel.writeString(cancelRate)
        parcel.writeString(moneyBack)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CancelHoursInfo> {
        override fun createFromParcel(parcel: Parcel): CancelHoursInfo = parcel.run {
            CancelHoursInfo(
                if (readInt() == 0) null else readDouble(),
                if (readInt() == 0) null else readDouble(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<CancelHoursInfo?> = arrayOfNulls(size)
    }
}
