/*
 * Fills one wagon-type row from a WagonResultEntity using view binding. It sets the name, the
 * price followed by the currency, a plural count of vacant places, and the info link's visibility.
 * The buy text passes model.filtered to clickNext, and the info text passes the whole model to
 * clickInfo.
 */
package com.bellenor.obdenia.activity.seats

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.api.TrainSeatsResponse
import com.bellenor.obdenia.common.WagonResultEntity
import eu.obdenia.app.databinding.WagonTypeLayoutBinding
import md.svs.app.R

class WagonHolder(
    v: View,
    private val clickInfo: (WagonResultEntity) -> Unit,
    private val clickNext: (TrainSeatsResponse) -> Unit
) : RecyclerView.ViewHolder(v) {

    /**
     * Binds to the view the adapter already inflated, so no layout is inflated here.
     */
    private val bind = WagonTypeLayoutBinding.bind(v)

    private val type: TextView = bind.tvType
    private val free: TextView = bind.tvTypeFree
    private val price: TextView = bind.tvPriceValue
    private val buy: TextView = bind.tvBuy
    private val info: TextView = bind.tvInfo

    fun bind(model: WagonResultEntity) {
        type.text = model.name

        price.text = String.format(
            "%s %s",
            ApiUtils.printIntE3WithThousandsSpaceDivider(model.price),
            model.currency
        )
        // vacant both picks the plural form and fills the number, so 1 and 5 can select different
        // strings depending on the locale.
        free.text = itemView.context.resources.getQuantityString(
            R.plurals.wagons_free_qty,
            model.vacant,
            model.vacant
        )

        // An empty desc hides the info link, so its listener cannot be reached from the screen.
        info.isVisible = model.desc.isNotEmpty()

        // Both listeners are set again on every bind, so a recycled row acts on the model it
        // currently shows.
        buy.setOnClickListener { clickNext.invoke(model.filtered) }
        info.setOnClickListener { clickInfo.invoke(model) }
    }
}
