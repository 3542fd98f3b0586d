/*
 * Fills a luggage row with a title and description from a text pair, hiding the title line when
 * its text is empty so only the description remains.
 */
package com.bellenor.obdenia.activity.search

import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.obdenia.app.databinding.ItemLuggageBinding

class LuggageHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ItemLuggageBinding.bind(view)

    private val title = binding.line1Text
    private val desc = binding.line2Text

    fun bind(pair: Pair<String, String>) {
        title.text = pair.first
        title.visibility = if (pair.first.isNotEmpty()) View.VISIBLE else View.GONE
        desc.text = pair.second
        // The final visibility comes from this check, so an empty first value leaves the title
        // gone.
        title.visibility = if (pair.first.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
