/*
 * Provides language and time helpers. They pull a numeric code out of SMS text, name a Languages
 * entry in its own language, map an ISO code back to an entry, and format how long a stop lasts.
 */
package com.bellenor.obdenia.utils

import android.content.Context
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils
import java.util.Calendar
import java.util.Locale

/**
 * Splits on single spaces and returns the first non-blank token that is all digits. For example,
 * "Code 1234 here" gives "1234". Null input, or no such token, gives null.
 */
fun String?.parseSms(): String? {
    return this?.split(" ")
        ?.firstOrNull { it.isNotBlank() && it.trim().all { char -> Character.isDigit(char) } }
}

val Languages.text: String
    get() {
        return try {
            // An iso such as "pt-BR" becomes a language plus a country; an iso without a dash
            // becomes a language-only locale.
            val locale = if (this.iso.contains("-")) Locale(
                this.iso.split("-")[0],
                this.iso.split("-")[1]
            )
            else Locale(this.iso)
            CommonUtils.capitalizeFirstLetter(locale.getDisplayLanguage(locale))
        } catch (e: Exception) {
            // If anything throws, the raw iso code is shown instead.
            this.iso
        }
    }

fun String?.getLanguageValue(): Languages =
    Languages.values().firstOrNull { this == it.iso } ?: Languages.EN

/**
 * Times are "HH:mm:ss" strings, and any missing or non-numeric part counts as 0.
 */
fun Context.calculateStopDuration(arrival: String,departure:String): String {
    val arrivalArray = arrival.split(":")
    val departureArray = departure.split(":")
    val arrivalCalendar = Calendar.getInstance()
    arrivalCalendar.set(
        Calendar.HOUR_OF_DAY,
        arrivalArray.getOrNull(0)?.toIntOrNull() ?: 0
    )
    arrivalCalendar.set(Calendar.MINUTE, arrivalArray.getOrNull(1)?.toIntOrNull() ?: 0)
    arrivalCalendar.set(Calendar.SECOND, arrivalArray.getOrNull(2)?.toIntOrNull() ?: 0)
    val departureCalendar = Calendar.getInstance()
    departureCalendar.set(
        Calendar.HOUR_OF_DAY,
        departureArray.getOrNull(0)?.toIntOrNull() ?: 0
    )
    departureCalendar.set(Calendar.MINUTE, departureArray.getOrNull(1)?.toIntOrNull() ?: 0)
    departureCalendar.set(Calendar.SECOND, departureArray.getOrNull(2)?.toIntOrNull() ?: 0)

    // A departure hour earlier than the arrival hour is treated as crossing midnight. For example,
    // 23:50 to 00:10 gives 1200 seconds, which is 20 minutes.
    if (departureArray.getOrNull(0)?.toIntOrNull() ?: 0 < arrivalArray.getOrNull(0)
            ?.toIntOrNull() ?: 0
    ) {
        departureCalendar.add(Calendar.DAY_OF_YEAR, 1)
    }
    return TimeAndDistanceUtils.getDurationToStringHM(
        this,
        (departureCalendar.timeInMillis - arrivalCalendar.timeInMillis) / 1000,
        true
    )
}
