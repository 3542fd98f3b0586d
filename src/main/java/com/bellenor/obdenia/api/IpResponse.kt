/*
 * Carries a reply whose only payload is an optional phone_code element, alongside the usual detal
 * and error string lists, all parsed leniently by Simple XML. Parcel writing and reading handle
 * the three fields in the same fixed order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import java.io.Serializable

@Root(name = "root", strict = false)
data class IpResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,

    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,

    @field:Element(name = "phone_code", required = false)
    var phoneCode: String? = null
): Serializable, Parcelable {
    companion object CREATOR : Parcelable.Creator<IpResponse> {
        override fun createFromParcel(parcel : Parcel) = IpResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<IpResponse?>(size)
    }
    /**
     * readString returns null when null was written, so a missing phoneCode survives the round
     * trip.
     */
    constructor(parcel: Parcel): this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString()
    )
    override fun describeContents(): Int = 0
    /**
     * Any new field must be added here and in the Parcel constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeStringList(detals)
        parcel.writeStringList(errors)
        parcel.writeString(phoneCode)
    }
}
