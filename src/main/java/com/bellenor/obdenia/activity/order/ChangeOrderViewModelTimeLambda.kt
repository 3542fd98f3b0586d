/*
 * Works out an hour and minute pair for a time picker. It uses the selected route's departure time
 * when the edit result is a Success with a route list, otherwise the trip's stop time, and
 * otherwise returns null.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.ApiGetOrder
import com.bellenor.obdenia.api.OrderEditResponse
import com.bellenor.obdenia.repo.models.ResultEntity

object ChangeOrderViewModelTimeLambda : Function3<ApiGetOrder.ApiOrderRoute?, Int?, ResultEntity<OrderEditResponse>?, Pair<Int, Int>?> {
    override fun invoke(
        route: ApiGetOrder.ApiOrderRoute?,
        selection: Int?,
        execute: ResultEntity<OrderEditResponse>?
    ): Pair<Int, Int>? {
        val dftTime =
            route?.trip?.stopFrom?.dateTime?.toString("HH:mm")
        val list =
            (execute as? ResultEntity.Success)?.data?.routes?.fromToRoutes?.routes
        if (list != null) {
            // A null or out-of-range selection falls back to index 0; on an empty list getOrNull
            // gives null, so the result is 0 to 0.
            val sel = selection?.takeIf { it < list.size } ?: 0
            val time = list.getOrNull(sel)?.departureFrom?.split(":")
            // For example "07:45" splits into 7 and 45; a missing or non-numeric part becomes 0.
            val h = time?.getOrNull(0)?.toIntOrNull() ?: 0
            val m = time?.getOrNull(1)?.toIntOrNull() ?: 0
            return Pair(h, m)
        } else if(dftTime != null) {
            val time = dftTime.split(":")
            val h = time.getOrNull(0)?.toIntOrNull() ?: 0
            val m = time.getOrNull(1)?.toIntOrNull() ?: 0
            return Pair(h, m)
        }
        return null
    }
}
