/*
 * Fills one read-only order luggage row from an ApiLuggageInfo. It shows the title, the dimensions
 * formatted through the size_baggage string, an icon picked by baggage type and a thousands-spaced
 * price.
 */
package com.bellenor.obdenia.activity.order

import android.view.View
import com.bellenor.obdenia.api.ApiGetDiscount
import com.bellenor.obdenia.api.ApiUtils
import eu.obdenia.app.databinding.ItemBaggageOrderBinding
import md.svs.app.R

class OrderLuggageSelectHolder(view: View) : LuggageSelectHolder(view) {
    private val bind = ItemBaggageOrderBinding.bind(view)
    private val size = bind.tvSize
    private val title = bind.tvTitle
    private val price = bind.tvPriceValue
    private val icon = bind.ivIcon

    fun bind(item: ApiGetDiscount.ApiLuggageInfo?) {
        title.text = item?.baggageTitle
        size.text = item?.let { itemView.context.getString(R.string.size_baggage, "${item.length}\u0445${item.width}\u0445${item.height}") } ?: ""
        icon.setImageResource(
            when (item?.baggageType) {
                "hand_baggage" -> R.drawable.suitcase_small
                "cabin_baggage" -> R.drawable.suitcase_normal
                else -> R.drawable.bag_luggage
            }
        )
        // A null item still prints a price, formatted from 0.
        price.text = ApiUtils.printIntE3WithThousandsSpaceDivider(item?.priceE3 ?: 0)
    }
}
