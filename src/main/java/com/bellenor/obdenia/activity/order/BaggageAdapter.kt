/*
 * Action codes for luggage rows and helpers that turn ApiLuggageInfo lists into LuggageData rows
 * or a total price.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.ApiGetDiscount.ApiLuggageInfo
import com.google.common.collect.ImmutableList

const val LUGGAGE_ACTION_DELETE = 1
const val LUGGAGE_ACTION_PLUS = 2
const val LUGGAGE_ACTION_MINUS = 3
const val LUGGAGE_ACTION_ADD = 0

/**
 * Sums priceE3 over all items; an empty list gives 0.
 */
fun getLuggagePrice(data: ImmutableList<ApiLuggageInfo>) = data.fold(0) { a, b -> a + b.priceE3 }

fun getOrderAdapterData(data: ImmutableList<ApiLuggageInfo>): MutableList<LuggageData> {
    val collection = mutableListOf<LuggageData>()
    data.forEach { collection.add(LuggageData.Order(it)) }
    return collection
}

/**
 * Free items limited to one per person come first as Chosen with count 0, then each selected
 * baggageId as Chosen with its count. New is appended only while the selected counts plus those
 * free items are below the summed per-person maxima. For example, maxima of 1 and 2, one free item
 * and one selection of 1 gives 1 + 1 < 3, so New is added.
 */
fun getAdapterData(data: List<ApiLuggageInfo>, selected: List<Pair<Int, Int>>): MutableList<LuggageData> {
    val collection = mutableListOf<LuggageData>()
    var free = 0
    data
        .filter { it.priceE3 == 0 }
        .forEach {
            if (it.maxPerPerson == 1) {
                collection.add(LuggageData.Chosen(it, 0))
                free += 1
            }
        }
    data.forEach {
        if (it.baggageId in selected.map { e -> e.first }) {
            collection.add(LuggageData.Chosen(it, selected.find { e -> e.first == it.baggageId }?.second ?: 1))
        }
    }
    val max = data.fold(0) { a, b -> a + b.maxPerPerson }
    val sel = selected.fold(0) { a, b -> a + b.second }
    if (sel + free < max) {
        collection.add(LuggageData.New)
    }
    return collection
}
