/*
 * Writes the current guest session id into the map, replacing any existing value, then sends it to
 * the repository's order edit.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.OrderEditResponse

internal suspend fun ChangeOrderViewModel.editOrderRequest(map: MutableMap<String, String>): OrderEditResponse {
    map["sid_guest"] = getActualSidGuest(repo)
    return repo.editOrder(map)
}
