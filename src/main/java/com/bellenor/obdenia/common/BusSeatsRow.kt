/*
 * Lays out one row of seats inside this ConstraintLayout. initData clears the row and builds a
 * view for each seat through getView with the shared click callback. It passes the list to pack,
 * then adds every view with constraints that chain it to its neighbours.
 */
package com.bellenor.obdenia.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellenor.obdenia.activity.seats.RowEntity
import com.bellenor.obdenia.activity.seats.SeatEntity
import com.bellenor.obdenia.activity.seats.getView
import com.bellenor.obdenia.activity.seats.pack

class BusSeatsRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    fun initData(row: RowEntity?, click: (SeatEntity.Seat) -> Unit) {
        // Clearing first lets initData be called again without stacking old seats; a null row
        // leaves the layout empty.
        removeAllViews()

        if (row == null) {
            return
        }

        val views = mutableListOf<View>()
        row.seats?.forEach {
            views.add(it.getView(this, click))
        }
        views.pack(this)

        // Each view joins one horizontal chain with MATCH_CONSTRAINT width. With three seats, the
        // first starts at the row's start, the middle sits between first and third, and the last
        // ends at the row's end. The links use view ids, so every view needs a distinct id here.
        views.forEachIndexed { index, view ->
            addView(
                    view,
                    ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                        topToTop = this@BusSeatsRow.id
                        bottomToBottom = this@BusSeatsRow.id
                        horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD

                        views.getOrNull(index - 1)?.let {
                            startToEnd = it.id
                        } ?: run {
                            startToStart = this@BusSeatsRow.id
                        }
                        views.getOrNull(index + 1)?.let {
                            endToStart = it.id
                        } ?: run {
                            endToEnd = this@BusSeatsRow.id
                        }
                    })
        }
    }
}
