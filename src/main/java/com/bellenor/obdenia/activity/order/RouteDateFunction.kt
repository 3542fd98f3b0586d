/*
 * Returns the given time when it is non-null, otherwise the stopFrom dateTime of the route's trip,
 * and null when neither exists.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.ApiGetOrder

import org.joda.time.DateTime

object RouteDateFunction {
    operator fun invoke(
        route: ApiGetOrder.ApiOrderRoute?,
        time: DateTime?
    ): DateTime? {
        return time ?: route?.trip?.stopFrom?.dateTime
    }
}
