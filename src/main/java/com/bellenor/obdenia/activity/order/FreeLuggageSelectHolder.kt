/*
 * Shows a read-only baggage row with a title, the dimensions and an icon picked by baggage type,
 * with no count or buttons. The adapter uses it for LuggageData.Chosen items whose count is 0 and
 * passes in the wrapped ApiLuggageInfo. The divider is hidden on the last row.
 */
package com.bellenor.obdenia.activity.order

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.bellenor.obdenia.api.ApiGetDiscount

import eu.obdenia.app.databinding.ItemBaggageFreeBinding

import md.svs.app.R

class FreeLuggageSelectHolder(
    view: View
) : LuggageSelectHolder(view) {

    private val bind: ItemBaggageFreeBinding = ItemBaggageFreeBinding.bind(view)
    private val size: TextView = bind.tvSize
    private val title: TextView = bind.tvTitle
    private val icon: AppCompatImageView = bind.ivIcon
    private val divider: View = bind.vDivider

    fun bind(item: ApiGetDiscount.ApiLuggageInfo?, isLast: Boolean) {
        divider.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        title.text = item?.baggageTitle
        // With a null item the size line falls back to an empty string instead of the formatted
        // dimensions.
        size.text = item?.let {
            itemView.context.getString(R.string.size_baggage, "${it.length}х${it.width}х${it.height}")
        } ?: ""

        icon.setImageResource(
            when (item?.baggageType) {
                "hand_baggage" -> R.drawable.suitcase_small
                "cabin_baggage" -> R.drawable.suitcase_normal
                else -> R.drawable.bag_luggage
            }
        )
    }
}
