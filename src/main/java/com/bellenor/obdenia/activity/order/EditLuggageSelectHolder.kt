/*
 * Shows one editable baggage row from a LuggageData.Select: the title, the dimensions, the current
 * count and an icon picked by baggage type. Its plus and minus buttons report the baggage id
 * through the click callback, with codes 2 and 3. The adapter creates this holder for view type 3
 * and calls bind on every rebind. Each bind replaces both listeners, so they always hold the item
 * most recently bound.
 */
package com.bellenor.obdenia.activity.order

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import eu.obdenia.app.databinding.ItemBaggageBinding

import md.svs.app.R

class EditLuggageSelectHolder(
    view: View,
    val click: (Int, Int) -> Unit
) : LuggageSelectHolder(view) {

    private val bind: ItemBaggageBinding = ItemBaggageBinding.bind(view)
    private val size: TextView = bind.tvSize
    private val title: TextView = bind.tvTitle
    private val plus: AppCompatImageView = bind.ivPlus
    private val minus: AppCompatImageView = bind.ivMinus
    private val count: TextView = bind.tvCount
    private val icon: AppCompatImageView = bind.ivIcon
    private val divider: View = bind.vDivider

    fun bind(item: LuggageData.Select?, isLast: Boolean) {
        divider.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        title.text = item?.item?.baggageTitle
        size.text = item?.item?.let {
            itemView.context.getString(R.string.size_baggage, "${it.length}х${it.width}х${it.height}")
        } ?: ""
        count.text = item?.count?.toString()
        plus.setOnClickListener {
            // Plus is ignored once count reaches maxPerPerson. With a null item both sides are 0,
            // and 0 >= 0 is true, so the click never fires.
            if ((item?.count ?: 0) >= (item?.item?.maxPerPerson ?: 0)) return@setOnClickListener
            click(item?.item?.baggageId ?: -1, 2)
        }
        minus.setOnClickListener {
            // Minus does nothing while count is 0 or the item is null.
            if ((item?.count ?: 0) == 0) return@setOnClickListener
            click(item?.item?.baggageId ?: -1, 3)
        }
        icon.setImageResource(
            when (item?.item?.baggageType) {
                "hand_baggage" -> R.drawable.suitcase_small
                "cabin_baggage" -> R.drawable.suitcase_normal
                else -> R.drawable.bag_luggage
            }
        )
    }
}
