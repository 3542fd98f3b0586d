package com.bellenor.obdenia.repo.models

/**
 * What went wrong in a server call: errorCode is the server's <error> code or the kind of failure
 * ("io", "other", "parse"), extraInfo the details (the exception text). The view code reads them
 * as error and message.
 */
data class ErrorEntity(val errorCode: String, val extraInfo: String?) {
    val error: String get() = errorCode
    val message: String? get() = extraInfo
}
