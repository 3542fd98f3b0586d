/*
 * A RecyclerView decoration that adds space before chosen items. For each layout position listed
 * in quantity, it sets the top or left offset of that item to space, depending on directions. With
 * the defaults, only position 0 gets top space.
 */
package com.bellenor.obdenia.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListOffset(
    private val space: Int,
    private val directions: OffsetDirections = OffsetDirections.TOP,
    private val quantity: List<Int> = listOf(0)
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        for (i in quantity) {
            // Positions that are not listed keep the offsets they already had.
            if (parent.getChildLayoutPosition(view) == i) {
                when (directions) {
                    OffsetDirections.TOP -> outRect.top = space
                    OffsetDirections.START -> outRect.left = space
                }
            }
        }
    }
}
