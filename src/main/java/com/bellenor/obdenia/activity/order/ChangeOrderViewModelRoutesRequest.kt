/*
 * Writes the current guest session id into the map, replacing any existing value, then asks the
 * repository for routes.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.GetRoutesResponse

internal suspend fun ChangeOrderViewModel.routesRequest(map: MutableMap<String, String>): GetRoutesResponse {
    map["sid_guest"] = getActualSidGuest(repo)
    return repo.routes(map)
}
