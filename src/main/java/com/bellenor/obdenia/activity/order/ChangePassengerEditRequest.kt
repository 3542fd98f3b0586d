/*
 * Writes the current sid_guest from the view model into the caller's map, replacing any earlier
 * value, then sends the map to the repo's passenger edit.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.PassengerEditResponse

class ChangePassengerEditRequest(
    private val map: MutableMap<String, String>,
    private val model: ChangeOrderViewModel
) {
    suspend operator fun invoke(): PassengerEditResponse {
        map["sid_guest"] = model.getActualSidGuest(model.repo)
        return model.repo.editPassenger(map)
    }
}
