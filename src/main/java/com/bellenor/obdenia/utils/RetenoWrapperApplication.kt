package com.bellenor.obdenia.utils

/**
 * Lets the application expose its shared RetenoWrapper instance to callers.
 */
interface RetenoWrapperApplication {
    val retenoInstance: RetenoWrapper
}
