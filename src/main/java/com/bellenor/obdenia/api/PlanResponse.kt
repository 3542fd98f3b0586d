/*
 * Maps an XML reply with a "root" element into messages, a plan type and seat rows, where the rows
 * sit either directly under "rows" or per floor under "floors". Because the mapping is non-strict,
 * unknown XML elements are ignored. The derived properties flatten those rows: they use the
 * top-level rows when that list is present and otherwise take every floor in order, returning
 * either raw Row objects or rows wrapped in ApiGetPlan.ApiRow. For passing between Android
 * components, writeToParcel and CREATOR must handle fields in the same order, with an int flag of
 * 0 or 1 before each nullable nested object.
 */
package com.bellenor.obdenia.api

import android.os.Parcel
import android.os.Parcelable

import com.google.common.collect.ImmutableList

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
data class PlanResponse @JvmOverloads constructor(
        @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
        @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
        @field:Element(name = "plan_type", required = false) var planType: String? = null,
        @field:Element(name = "rows", required = false) var rows: Rows? = null,
        @field:Element(name = "floors", required = false) var floors: Floors? = null
): Serializable, Parcelable
{
    // Joins the "detal" messages with ", ". The "error" messages are used only when the detal list
    // is null, so an empty detal list yields "" rather than the errors. The result is null only
    // when both lists are absent.
    val errorDesc: String?
        get()
        {
            return detals?.joinToString() ?: errors?.joinToString()
        }

    // A response that carries rows only under floors counts as not ok here, even though legacyRows
    // and allRows would return its rows.
    val isOk: Boolean
        get() = !rows?.rows.isNullOrEmpty()

    val legacyRows: ImmutableList<ApiGetPlan.ApiRow>
        get()
        {
            val builder = ImmutableList.builder<ApiGetPlan.ApiRow>()

            val rowz = rows?.rows
            // A non-null top-level list wins even when it is empty, and the floors are then
            // skipped. For example, rows=[] with floors holding 3 rows gives an empty result.
            if (rowz != null)
            {
                for (row in rowz)
                {
                    builder.add(ApiGetPlan.ApiRow(row))
                }
            }
            else
            {
                floors?.floor?.forEach { floor ->
                    floor.rows?.rows?.forEach { row ->
                        builder.add(ApiGetPlan.ApiRow(row))
                    }
                }
            }

            return builder.build()
        }

    // Uses the same selection rule as legacyRows but returns the Row objects unwrapped, in a new
    // mutable list.
    val allRows: List<Row> get()
    {
        return mutableListOf<Row>().apply {
            val rowz = rows?.rows
            if (rowz != null)
            {
                rowz.forEach { row ->
                    add(row)
                }
            }
            else
            {
                floors?.floor?.forEach { floor ->
                    floor.rows?.rows?.forEach { row ->
                        add(row)
                    }
                }
            }
        }
    }

    // The floor is a zero-based index into the floors list. A negative or out-of-range index, or
    // missing floors, gives an empty list instead of throwing, because getOrNull is used.
    fun getLegacyFloorRows(floor: Int): ImmutableList<ApiGetPlan.ApiRow>
    {
        val builder = ImmutableList.builder<ApiGetPlan.ApiRow>()

        floors?.floor?.getOrNull(floor)?.rows?.rows?.forEach { row ->
            builder.add(ApiGetPlan.ApiRow(row))
        }

        return builder.build()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeStringList(detals)
        dest.writeStringList(errors)
        dest.writeString(planType)

        rows.apply {
            // A 0 means absent. A 1 is followed by the nested object's own data, which
            // createFromParcel reads back through Rows.CREATOR.
            if (this == null)
            {
                dest.writeInt(0)
            }
            else
            {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            }
        }

        floors.apply {
            if (this == null)
            {
                dest.writeInt(0)
            }
            else
            {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            }
        }
    }

    companion object
    {
        @JvmField
        val CREATOR : Parcelable.Creator<PlanResponse> =  object : Parcelable.Creator<PlanResponse>
        {
            override fun createFromParcel(parcel: Parcel): PlanResponse
            {
                val detals = parcel.createStringArrayList()
                val errors = parcel.createStringArrayList()
                val planType = parcel.readString()
                // Each flag must be read in the same position it was written in writeToParcel. A
                // mismatch would misalign every field that follows.
                val rows = if (parcel.readInt() == 0) null else Rows.CREATOR.createFromParcel(parcel)
                val floors = if (parcel.readInt() == 0) null else Floors.CREATOR.createFromParcel(parcel)

                return PlanResponse(
                        detals,
                        errors,
                        planType,
                        rows,
                        floors)
            }

            override fun newArray(size: Int) = arrayOfNulls<PlanResponse>(size)
        }
    }
}
