/*
 * Row models for the baggage list; LuggageSelectAdapter gives each subtype its own view type, and
 * gives a Chosen with count 0 its own as well.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.ApiGetDiscount

sealed class LuggageData {
    object New : LuggageData()
    data class Chosen(val item: ApiGetDiscount.ApiLuggageInfo, val count: Int) : LuggageData()
    data class Select(val item: ApiGetDiscount.ApiLuggageInfo, val count: Int) : LuggageData()
    data class Order(val item: ApiGetDiscount.ApiLuggageInfo) : LuggageData()
}
