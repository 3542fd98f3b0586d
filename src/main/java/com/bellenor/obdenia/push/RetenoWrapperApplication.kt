/*
 * An open MultiDexApplication that adds no behavior of its own, so it can be subclassed.
 */
package com.bellenor.obdenia.push

import androidx.multidex.MultiDexApplication

open class RetenoWrapperApplication : MultiDexApplication()
