package com.bellenor.obdenia.activity.base

import com.bellenor.obdenia.api.LogoutResponse

/** The logout call of logoutDoRequest: the session's parameters go to the server as they are. */
suspend fun logoutRequest(sid: MutableMap<String, String>, model: BaseViewModel): LogoutResponse = model.repo.logout(sid)
