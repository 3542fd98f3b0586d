/*
 * Shows the add-baggage row; tapping its text calls the click callback with (0, 0), the same
 * callback the adapter passes to the other interactive holders.
 */
package com.bellenor.obdenia.activity.order

import android.view.View
import android.widget.TextView

import eu.obdenia.app.databinding.ItemBaggageAddBinding

class NewLuggageSelectHolder(
    view: View,
    val click: (Int, Int) -> Unit
) : LuggageSelectHolder(view) {

    private val bind: ItemBaggageAddBinding = ItemBaggageAddBinding.bind(view)
    private val add: TextView = bind.tvAdd

    fun bind() {
        add.setOnClickListener {
            click(0, 0)
        }
    }
}
