/*
 * Represents a route list reply that Simple XML parses from the XML root, putting inline detal and
 * error elements into string lists and item elements into RouteItem objects. Absent elements
 * remain null. For Parcel transport, the string lists go first, followed by a presence flag, a
 * count, and each RouteItem. The Parcel constructor consumes them in that same order.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import java.io.Serializable

@Root(name = "root", strict = false)
data class GetRoutesResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false)
    var detals: List<String>? = null,

    @field:ElementList(entry = "error", inline = true, required = false)
    var errors: List<String>? = null,

    @field:ElementList(entry = "item", inline = true, required = false)
    var itemList: List<RouteItem>? = null
): Serializable, Parcelable {

    companion object CREATOR : Parcelable.Creator<GetRoutesResponse> {
        override fun createFromParcel(parcel : Parcel) = GetRoutesResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<GetRoutesResponse?>(size)
    }
    // The item list is preceded by a presence flag (0 = null) and its size
    constructor(parcel: Parcel): this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // The count read from the Parcel sizes the list and decides how many RouteItem records
            // are consumed.
            ArrayList<RouteItem>(size).apply {
                repeat(size) { add(RouteItem.CREATOR.createFromParcel(parcel)) }
            }
        },
    )
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeStringList(detals)
        parcel.writeStringList(errors)
        // This shadows the mutable property with a local so it can be smart-cast to non-null.
        val itemList = this.itemList
        if (itemList == null) {
            parcel.writeInt(0)
        } else {
            // An empty itemList still writes flag 1 and size 0, so it comes back empty rather than
            // null.
            parcel.writeInt(1)
            parcel.writeInt(itemList.size)
            for (item in itemList) {
                // RouteItem.writeToParcel must stay symmetric with RouteItem.CREATOR for the
                // following fields to line up.
                item.writeToParcel(parcel, i)
            }
        }
    }
}
