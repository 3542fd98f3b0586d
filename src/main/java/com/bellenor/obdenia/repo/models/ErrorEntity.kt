package com.bellenor.obdenia.repo.models

/**
 * What went wrong in a server call: errorCode is the server's <error> code or the kind of failure
 * ("io", "other", "parse"), extraInfo the details (the exception text), if any. The screens read
 * them as error and message; message falls back to the code.
 */
data class ErrorEntity(val errorCode: String, val extraInfo: String?) {
    val error: String get() = errorCode
    val message: String get() = extraInfo ?: errorCode
}
