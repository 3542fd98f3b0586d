package com.bellenor.obdenia.utils

/**
 * Has no state, so this one instance can serve any Throwable callback.
 */
internal object FetchTokenErrorHandlerOne : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Errors while fetching the token are ignored.
    }

}
