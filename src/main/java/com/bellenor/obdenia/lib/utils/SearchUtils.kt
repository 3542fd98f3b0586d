/*
 * Returns the first entry of seats, or bus when seats is null or empty.
 */
package com.bellenor.obdenia.lib.utils

fun getActualBus(seats: MutableList<String>?, bus: String): String {
	return seats?.getOrNull(0) ?: bus
}
