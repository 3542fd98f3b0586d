/*
 * Shows one passenger row with the client's first name and surname, and calls the given click
 * callback with that passenger when the row is tapped.
 */
package com.bellenor.obdenia.activity.order

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.api.ApiGetOrder
import eu.obdenia.app.databinding.PaxListViewItemWhiteRoundedSeparatedBinding

class ChangePaxHolder(view: View, private val click: (ApiGetOrder.ApiOrderPassenger) -> Unit) : RecyclerView.ViewHolder(view) {
    private val binding = PaxListViewItemWhiteRoundedSeparatedBinding.bind(view)

    private val name = binding.itemText
    private val bg = binding.mainItemLayout

    fun bind(pax: ApiGetOrder.ApiOrderPassenger) {

        name.text = "${pax.clientName} ${pax.clientSurname}"

        // The listener is set again on each bind, so a recycled holder reports the passenger it
        // now shows.
        bg.setOnClickListener { click(pax) }
    }
}
