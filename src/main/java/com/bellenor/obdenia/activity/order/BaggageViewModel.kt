/*
 * Keeps the luggage options and the counts the user has picked, and turns them into the list shown
 * on screen plus a total price. initLuggage fills both sources, and select changes one item's
 * count. Whenever either source changes, data is rebuilt from both, and getSelected returns the
 * current picks so they can be passed on.
 */
package com.bellenor.obdenia.activity.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ApiGetDiscount
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.utils.combineWith

import kotlin.math.max

class BaggageViewModel(
    private val repo: Repo,
) : ObdeniaViewModel() {

    /**
     * Luggage options as received in the wrapper; data reads them but never changes them.
     */
    private val luggage = MutableLiveData<List<ApiGetDiscount.ApiLuggageInfo>>()
    /**
     * Pairs of baggageId to the chosen count; an id appears at most once, because select always
     * removes the old pair before adding a new one.
     */
    private val selected = MutableLiveData<List<Pair<Int, Int>>>()

    // Selectable luggage items, total price and currency
    val data: LiveData<Triple<List<LuggageData>, Int, String>> = luggage.combineWith(selected) { list, selected ->
        val result = arrayListOf<LuggageData>()
        // Only items that cost something or allow more than one per person get a row.
        list?.forEach { item ->
            if (item.priceE3 > 0 || item.maxPerPerson > 1) {
                // An item with no entry in the selection shows a count of zero.
                val selectedItem = selected?.firstOrNull { it.first == item.baggageId }
                val selectedCount = selectedItem?.second ?: 0
                result.add(LuggageData.Select(item, selectedCount))
            }
        }

        // Adds count times priceE3 for each row, so two of an item with priceE3 1500 add 3000 to
        // the total.
        var sum = 0
        result.forEach {
            sum += when (it) {
                is LuggageData.Select -> it.count * it.item.priceE3
                else -> 0
            }
        }
        // The currency is taken from the first item, so an empty list gives an empty string.
        Triple(result, sum, list?.firstOrNull()?.currency ?: "")
    }

    /**
     * A null wrapper clears both the options and the selection.
     */
    fun initLuggage(wrapper: LuggageWrapper?) {
        luggage.postValue(wrapper?.list ?: emptyList())
        selected.postValue(wrapper?.selected ?: emptyList())
    }

    /**
     * Each call builds a new list, so observers get a fresh value, and the changed pair moves to
     * the end of the list.
     */
    fun select(id: Int, add: Boolean) {
        val row = selected.value ?: emptyList()
        val exist = row.firstOrNull { it.first == id }
        if (add) {
            if (exist == null) {
                val newItem = ArrayList<Pair<Int, Int>>()
                newItem.addAll(row)
                newItem.add(Pair(id, 1))
                selected.postValue(newItem)
            } else {
                val newItem = ArrayList<Pair<Int, Int>>()
                newItem.addAll(row.filterNot { it.first == id })
                newItem.add(Pair(id, exist.second + 1))
                selected.postValue(newItem)
            }
        } else {
            if (exist != null) {
                val newItem = ArrayList<Pair<Int, Int>>()
                newItem.addAll(row.filterNot { it.first == id })
                // The count stops at zero, and the pair stays in the list with that zero count.
                newItem.add(Pair(id, max(0, exist.second - 1)))
                selected.postValue(newItem)
            }
        }
    }

    fun getSelected() = selected.value ?: emptyList()
}
