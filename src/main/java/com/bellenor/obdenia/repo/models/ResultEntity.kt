/*
 * Represents an operation's outcome as success carrying data, an error with an ErrorEntity and a
 * code that defaults to 0, or loading.
 */
package com.bellenor.obdenia.repo.models

sealed class ResultEntity<out T> {
    data class Success<out T>(val data: T) : ResultEntity<T>()
    data class Error(val error: ErrorEntity, val code: Int = 0) : ResultEntity<Nothing>()
    object Loading : ResultEntity<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$error, code=$code]"
            Loading -> "Loading"
        }
    }
}
