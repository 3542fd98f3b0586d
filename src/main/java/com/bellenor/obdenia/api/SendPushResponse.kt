/*
 * Maps a lenient root element, whose unknown children are ignored, into two optional lists of
 * strings taken from repeated detal and error entries. Both lists go through a Parcel as string
 * lists in a fixed order: detals first, then errors.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class SendPushResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null
) : Serializable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeStringList writes a marker for null, so createStringArrayList gives back null
        // rather than an empty list.
        dest.writeStringList(detals)
        dest.writeStringList(errors)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendPushResponse> = object : Parcelable.Creator<SendPushResponse> {
            override fun createFromParcel(source: Parcel): SendPushResponse {
                // Named arguments are evaluated in source order, so detals is read first, matching
                // the write order.
                return SendPushResponse(
                    detals = source.createStringArrayList(),
                    errors = source.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<SendPushResponse?> {
                return arrayOfNulls(size)
            }

        }
    }
}
