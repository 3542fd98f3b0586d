/*
 * Offers one entry point for user attributes and events. Users can be identified by id with login
 * results, language, contact fields or free-form maps, or set anonymously. Every method body is
 * empty, so each call returns at once and the Application argument is not stored.
 */
package com.bellenor.obdenia.utils

import android.app.Application
import com.bellenor.obdenia.api.LoginResponse

// No-op implementation: all calls are ignored.
class RetenoWrapper(application: Application) {
    fun setUserAttributes(userId: String, result: LoginResponse) {

    }

    fun setUserAttributes(userId: String, lang: String) {

    }

    fun setUserAttributes(
        userId: String,
        phone: String?,
        email: String?,
        firstName: String?,
        lastName: String?,
        lang: String?
    ) {

    }

    fun setUserAttributes(userId: String, properties: Map<String, String?>) {

    }

    fun setUserAttributes(userId: String, result: LoginResponse, lang: String?) {

    }

    fun setAnonymousUserAttributes() {

    }

    fun setAnonymousUserAttributes(lang: String) {

    }

    fun setAnonymousUserAttributes(properties: Map<String, String?>) {
    }

    fun logEvent(eventName: String, properties: Map<String, String?>?) {

    }
}
