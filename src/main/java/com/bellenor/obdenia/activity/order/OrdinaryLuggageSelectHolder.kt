/*
 * Binds one editable luggage row from a LuggageData.Chosen: title, dimensions, count, a price with
 * currency, a type icon and a delete button. Deleting is reported through the click callback
 * passed in by the creator.
 */
package com.bellenor.obdenia.activity.order

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import com.bellenor.obdenia.api.ApiUtils
import eu.obdenia.app.databinding.ItemBaggageSelectBinding
import md.svs.app.R

class OrdinaryLuggageSelectHolder(view: View, val click: (Int, Int) -> Unit) : LuggageSelectHolder(view) {
    private val bind = ItemBaggageSelectBinding.bind(view)
    private val size = bind.tvSize
    private val title = bind.tvTitle
    private val price = bind.tvPriceValue
    private val count = bind.tvCount
    private val delete = bind.ivDelete
    private val icon = bind.ivIcon
    private val divider = bind.vDivider

    fun bind(item: LuggageData.Chosen?, isLast: Boolean) {
        // INVISIBLE rather than GONE hides the last row's divider while keeping its layout space.
        divider.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        title.text = item?.item?.baggageTitle
        size.text = item?.item?.let { itemView.context.getString(R.string.size_baggage, "${it.length}\u0445${it.width}\u0445${it.height}") } ?: ""
        // The count gets an "x" prefix, so a count of 2 shows "x2". A null item leaves the field
        // blank.
        count.text = item?.let { String.format("x${item.count}") } ?: ""
        price.text =
            item?.item?.let {
                // The text is the formatted price, a space, then the currency. The span ends at
                // the formatted price's length, so only the number is enlarged 1.2 times and the
                // currency keeps the normal size.
                SpannableString("${ApiUtils.printIntE3WithThousandsSpaceDivider(it.priceE3)} ${it.currency}").apply {
                    setSpan(
                        RelativeSizeSpan(1.2f),
                        0,
                        ApiUtils.printIntE3WithThousandsSpaceDivider(it.priceE3).length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            } ?: ""
        // The delete click sends the baggage id, or -1 when the item or its info is null, always
        // with 1 as the second argument.
        delete.setOnClickListener {
            click(item?.item?.baggageId ?: -1, 1)
        }
        // Both "hand_baggage" and "cabin_baggage" get their own suitcase icons. Any other type,
        // including null, falls back to bag_luggage.
        icon.setImageResource(
            when (item?.item?.baggageType) {
                "hand_baggage" -> R.drawable.suitcase_small
                "cabin_baggage" -> R.drawable.suitcase_normal
                else -> R.drawable.bag_luggage
            }
        )
    }
}
