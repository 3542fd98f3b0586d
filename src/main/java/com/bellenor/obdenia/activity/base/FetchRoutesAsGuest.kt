/*
 * Adds the stored fid as "imei" and the current guest sid to the caller's map, then fetches routes
 * with that map.
 */
package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.GetRoutesResponse
import com.bellenor.obdenia.common.GlobalContext

internal suspend fun BaseViewModel.fetchRoutesAsGuest(fids: MutableMap<String, String>): GetRoutesResponse = run {
    GlobalContext.get().sharedPrefDb.fid?.let { fids.put("imei", it) }
    fids["sid_guest"] = getActualSidGuest()
    repo.routes(fids)
}
