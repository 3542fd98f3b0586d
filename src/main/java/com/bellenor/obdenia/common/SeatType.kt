/*
 * Enumerates two seat kinds, NUMBER and FREE.
 */
package com.bellenor.obdenia.common

enum class SeatType {
    NUMBER,
    FREE
}
