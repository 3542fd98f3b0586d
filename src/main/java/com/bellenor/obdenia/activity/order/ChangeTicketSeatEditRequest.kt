/*
 * Writes the current sid_guest from the view model into the caller's map, replacing any earlier
 * value, then sends the map to the repo's order edit.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.OrderEditResponse

class ChangeTicketSeatEditRequest(
    private val map: MutableMap<String, String>,
    private val model: ChangeOrderViewModel
) {
    suspend operator fun invoke(): OrderEditResponse {
        map["sid_guest"] = model.getActualSidGuest(model.repo)
        return model.repo.editOrder(map)
    }
}
