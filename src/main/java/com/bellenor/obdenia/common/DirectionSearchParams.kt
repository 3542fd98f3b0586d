/*
 * Bundles every input of a route search: currency, transport, endpoints, date and time, period,
 * three flags and air passengers. The class implements both Parcelable and Serializable.
 * writeToParcel and createFromParcel must handle the eleven fields in the same order, since a
 * parcel stores no field names. clone gives a copy where each non-null argument replaces the
 * matching field.
 */
package com.bellenor.obdenia.common

import android.os.Parcel
import android.os.Parcelable
import com.bellenor.obdenia.api.ApiAutocomplete
import com.bellenor.obdenia.api.ApiCurrency
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.api.ApiGetRoutes
import java.io.Serializable
import java.util.Date

data class DirectionSearchParams(
        val currency: ApiCurrency,
        val initTransport: ApiEnums.ApiTrans,
        val from: ApiAutocomplete.ApiSuggestion,
        val to: ApiAutocomplete.ApiSuggestion,
        val date: Date?,
        val time: String?,
        val searchPeriod: ApiEnums.ApiSearchPeriod?,
        val isNeedAll: Boolean,
        val isOpenDate: Boolean,
        val isNoInterchanges: Boolean,
        val apiPassengersAir: ApiGetRoutes.ApiPassengersAir?
): Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(currency, flags)
        dest.writeParcelable(initTransport, flags)
        dest.writeParcelable(from, flags)
        dest.writeParcelable(to, flags)
        // Date is not Parcelable, so it goes through Java serialization, and a null date is read
        // back as null.
        dest.writeSerializable(date)
        dest.writeString(time)
        dest.writeParcelable(searchPeriod, flags)
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        dest.writeInt(if (isNeedAll) 1 else 0)
        dest.writeInt(if (isOpenDate) 1 else 0)
        dest.writeInt(if (isNoInterchanges) 1 else 0)
        dest.writeParcelable(apiPassengersAir, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<DirectionSearchParams> {
            override fun createFromParcel(parcel: Parcel): DirectionSearchParams = DirectionSearchParams(
                parcel.readParcelable<ApiCurrency>(DirectionSearchParams::class.java.classLoader)!!,
                parcel.readParcelable<ApiEnums.ApiTrans>(DirectionSearchParams::class.java.classLoader)!!,
                parcel.readParcelable<ApiAutocomplete.ApiSuggestion>(DirectionSearchParams::class.java.classLoader)!!,
                parcel.readParcelable<ApiAutocomplete.ApiSuggestion>(DirectionSearchParams::class.java.classLoader)!!,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readParcelable(DirectionSearchParams::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(DirectionSearchParams::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<DirectionSearchParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun clone(
            currency: ApiCurrency? = null,
            initTransport: ApiEnums.ApiTrans? = null,
            from: ApiAutocomplete.ApiSuggestion? = null,
            to: ApiAutocomplete.ApiSuggestion? = null,
            date: Date? = null,
            time: String? = null,
            searchPeriod: ApiEnums.ApiSearchPeriod? = null,
            isNeedAll: Boolean? = null,
            isOpenDate: Boolean? = null,
            isNoInterchanges: Boolean? = null,
            apiPassengersAir: ApiGetRoutes.ApiPassengersAir? = null
    ): DirectionSearchParams {
        // Each argument falls back to the current value with ?:, so clone cannot clear a nullable
        // field: clone(date = null) keeps the old date. A false flag does replace the old value,
        // since only null falls back, so clone(isNeedAll = false) on a copy holding true yields
        // false.
        return DirectionSearchParams(
                currency ?: this.currency,
                initTransport ?: this.initTransport,
                from ?: this.from,
                to ?: this.to,
                date ?: this.date,
                time ?: this.time,
                searchPeriod ?: this.searchPeriod,
                isNeedAll ?: this.isNeedAll,
                isOpenDate ?: this.isOpenDate,
                isNoInterchanges ?: this.isNoInterchanges,
                apiPassengersAir ?: this.apiPassengersAir
        )
    }
}
