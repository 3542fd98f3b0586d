/*
 * Immutable snapshot of order routes, price, currency and loading flag.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.common.DirectionRoute

data class NewOrderState (
    val routes: List<DirectionRoute>?,
    val price: Int,
    val currency: String,
    val loading: Boolean
)
