/*
 * Binds one count button, whose text is a plural seat label and which is checked when its value
 * equals the entity's selected value.
 */
package com.bellenor.obdenia.activity.seats

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.obdenia.app.databinding.SeatActivityCountOnlyButtonBinding
import md.svs.app.R

class BusSeatsCountHolder(view: View, private val click: (Int) -> Unit) : RecyclerView.ViewHolder(view) {

    private val binding = SeatActivityCountOnlyButtonBinding.bind(view)

    private val btn = binding.btn

    fun bind(entity: RowCountEntity) {
        // The old listener is cleared first, so that setting isChecked on a recycled holder cannot
        // fire the callback bound for the previous entity.
        btn.setOnCheckedChangeListener(null)
        val sizePx = btn.context.resources.getDimensionPixelSize(R.dimen.seat_activity_count_only_radio_button_image_h)

        btn.text = btn.context.resources.getQuantityString(R.plurals.seat, entity.value, entity.value)
        btn.isChecked = entity.value == entity.selected

        // Only a change to checked reports the value, so the callback never sees a deselection.
        btn.setOnCheckedChangeListener { button, isChecked ->
            if(isChecked) {
                click.invoke(entity.value)
            }
        }
    }
}
