/*
 * An ImageView that implements Checkable and reports its checked flag as android state_checked.
 * This lets state-list drawables and tints switch on it.
 */
package com.bellenor.obdenia.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

class CheckableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr), Checkable {

    private var stateChecked = false

    override fun isChecked() = stateChecked

    override fun setChecked(value: Boolean) {
            // The drawable state is rebuilt only on a real change, so setting the same value again
            // does nothing.
            if (value != stateChecked) {
                stateChecked = value
                refreshDrawableState()
            }
        }

    override fun toggle() {
        setChecked(!stateChecked)
    }

    /**
     * Override to make a checkable ImageView
     *
     * @see android.view.View.onCreateDrawableState
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that state_checked fits when it is merged in.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (isChecked()) {
            // Without this merge, selectors keyed on state_checked would never match.
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }

        return drawableState
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
