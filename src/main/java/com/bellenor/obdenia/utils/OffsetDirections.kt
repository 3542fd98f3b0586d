package com.bellenor.obdenia.utils

/**
 * Picks which edge ListOffset pads: TOP sets the top offset, and START sets the left one.
 */
enum class OffsetDirections {
    TOP,
    START
}
