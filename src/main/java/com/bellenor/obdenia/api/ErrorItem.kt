/*
 * Maps an XML item that carries detal and error string lists plus a transaction id, and moves it
 * across parcels. The three fields are written and read in one fixed order: detals, errors,
 * transactionId. No presence flags are used, because the Parcel string-list calls mark a null list
 * themselves.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class ErrorItem(
        @field:ElementList(entry = "detal", inline = true, required = false)
        var detals: List<String>? = null,
        @field:ElementList(entry = "error", inline = true, required = false)
        var errors: List<String>? = null,
        @field:Element(name = "transaction_id", required = false)
        var transactionId: String? = null
) : Serializable, Parcelable {
    /**
     * True when either list has at least one entry. transactionId is not checked, so an item with
     * only an id counts as empty.
     */
    fun isNotEmpty() = !errors.isNullOrEmpty() || !detals.isNullOrEmpty()
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(detals)
        dest.writeStringList(errors)
        dest.writeString(transactionId)
    }

    class Creator : Parcelable.Creator<ErrorItem> {
        /**
         * The arguments follow the write order: the first list read becomes detals and the second
         * becomes errors.
         */
        override fun createFromParcel(`in`: Parcel) = ErrorItem(`in`.createStringArrayList(), `in`.createStringArrayList(), `in`.readString())
        override fun newArray(size: Int) = arrayOfNulls<ErrorItem>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ErrorItem> = Creator()
    }
}
