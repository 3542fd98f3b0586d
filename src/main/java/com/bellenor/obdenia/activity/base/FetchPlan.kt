package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.PlanResponse
import com.bellenor.obdenia.common.GlobalContext

/** The seat-plan call of requestPlan, with the partner and version parameters every call carries. */
internal suspend fun fetchPlan(fids: MutableMap<String, String>, model: BaseViewModel): PlanResponse {
    GlobalContext.getPartnerParams(fids)
    GlobalContext.getVersionParams(fids)
    return model.repo.plan(fids)
}
