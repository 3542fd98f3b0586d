/*
 * Filters a route's passengers down to those whose changes contain "passenger", keeping their
 * original order.
 */
package com.bellenor.obdenia.activity.order

import androidx.arch.core.util.Function
import com.bellenor.obdenia.api.ApiGetOrder

class ChangeOrderViewModelSpecialMap : Function<ApiGetOrder.ApiOrderRoute?, List<ApiGetOrder.ApiOrderPassenger>?> {
    override fun apply(input: ApiGetOrder.ApiOrderRoute?): List<ApiGetOrder.ApiOrderPassenger>? {
        // A null route or a null passenger list gives null; a list with no matching passengers
        // gives an empty list.
        return input?.passengers?.let {
            val passengerItems = mutableListOf<ApiGetOrder.ApiOrderPassenger>()
            it.forEach {
                if (it.changes.contains("passenger")) {
                    passengerItems.add(it)
                }
            }

            passengerItems
        }
    }
}
