/*
 * Decides whether the route date is enabled, using only the blocked-seat triples: it is true when
 * any third string contains "date".
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.ApiGetOrder

import kotlin.Triple

object RouteDateEnableFunction {
    operator fun invoke(
        route: ApiGetOrder.ApiOrderRoute?,
        blockedSeatsList: List<Triple<String, String, String>>?,
    ) : Boolean {
        // For example, [("a", "b", "date_from")] gives true. A null or empty list, or null third
        // strings, give false.
        return blockedSeatsList?.any {
            it.third?.contains("date") == true
        } == true
    }
}
