/*
 * Connects the order adapter to a Pager over MyPagingSource with five-item pages and no
 * placeholders. It caches the page stream in the owner's lifecycle scope and submits each
 * PagingData to the adapter while the owner is active.
 */
@file:JvmName("OrderListAdapterKt")

package com.bellenor.obdenia.activity.orders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

fun loopLoad(activity: LifecycleOwner, adapter: OrderListAdapter, data: ArrayList<String>) {
    Pager(
        // Configure how data is loaded by passing additional properties to
        // PagingConfig, such as prefetchDistance.
        PagingConfig(pageSize = 5, enablePlaceholders = false),
    ) {
        MyPagingSource(data)
    }.flow
        .cachedIn(activity.lifecycleScope).asLiveData().observe(activity, {
            adapter.submitData(activity.lifecycle, it)
        })
}
