/*
 * Holds a list of point items parsed from an XML "root" element, together with the query and
 * transport kind that produced it, and turns the items into suggestion objects whose subclass
 * depends on that transport. The query and trans fields have no XML annotation, so they are not
 * filled from the XML. The object is Parcelable: writeToParcel and CREATOR share one field order,
 * and the item list is written as a presence flag, then a count, then each item. A small top-level
 * helper maps a null string to an empty one.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import com.google.common.collect.ImmutableList

import java.io.Serializable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class PointsResponse @JvmOverloads constructor(
        var query: String? = null,
        var trans: ApiEnums.ApiTrans? = null,
        @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
        @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
        @field:ElementList(entry = "item", inline = true, required = false) var itemsList: List<PointItem>? = null
): Serializable, Parcelable
{
    // Each item becomes one suggestion that carries the query. ALL reuses the bus form, and a null
    // or any other trans value yields an empty list.
    fun getSuggestions(): ImmutableList<ApiAutocomplete.ApiSuggestion>
    {
        val builder = ImmutableList.builder<ApiAutocomplete.ApiSuggestion>()
        when (trans)
        {
            ApiEnums.ApiTrans.BUS -> itemsList?.forEach {
                builder.add(ApiAutocomplete.ApiSuggestionBus(query, it))
            }
            ApiEnums.ApiTrans.TRAIN -> itemsList?.forEach {
                builder.add(ApiAutocomplete.ApiSuggestionTrain(query, it))
            }
            ApiEnums.ApiTrans.AIR -> itemsList?.forEach {
                builder.add(ApiAutocomplete.ApiSuggestionAir(query, it))
            }
            ApiEnums.ApiTrans.ALL -> itemsList?.forEach {
                builder.add(ApiAutocomplete.ApiSuggestionBus(query, it))
            }
            else -> {}
        }
        return builder.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(query)
        // The transport enum is written through writeParcelable and read back using this class's
        // class loader, so both sides must use the same Parcelable form.
        dest.writeParcelable(trans, flags)
        dest.writeStringList(detals)
        dest.writeStringList(errors)

        // Writes 0 when the list is absent. Otherwise it writes 1, the size, then each PointItem
        // in order. For example, two items write 1, 2, item0, item1. An empty list writes 1, 0 and
        // comes back as an empty list, not null.
        itemsList.apply {
            if (itemsList == null)
            {
                dest.writeInt(0)
            }
            else
            {
                dest.writeInt(1)
                itemsList!!.let {
                    dest.writeInt(it.size)
                    it.forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
            }
        }
    }

    companion object
    {
        @JvmField
        val CREATOR : Parcelable.Creator<PointsResponse> = object : Parcelable.Creator<PointsResponse>
        {
            override fun createFromParcel(parcel: Parcel): PointsResponse
            {
                return PointsResponse(parcel.readString()
                        , parcel.readParcelable<ApiEnums.ApiTrans?>(PointsResponse::class.java.classLoader)
                        , parcel.createStringArrayList()
                        , parcel.createStringArrayList()
                        , if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                            ArrayList<PointItem>(size).apply {
                                // Reads exactly size items through PointItem.CREATOR, matching the
                                // order of the write loop in writeToParcel.
                                var i = 0
                                while (i < size) {
                                    add(PointItem.CREATOR.createFromParcel(parcel))
                                    i++
                                }
                            }
                        })
            }

            override fun newArray(size: Int): Array<PointsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/** The text, or "" for none. */
fun safe(value: String?): String = value ?: ""
