/*
 * Renders one ticket row with passenger, seat and ticket number labels and a checkbox. A checkbox
 * action reports the row's ticket number, gender and changes.
 */
package com.bellenor.obdenia.activity.order

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.obdenia.app.databinding.ItemTicketBinding
import md.svs.app.R

class TicketHolder(view: View, private val click: (String?, String?, String?) -> Unit): RecyclerView.ViewHolder(view) {
    private val bind = ItemTicketBinding.bind(view)
    private val ticket = bind.tvTicket
    private val pax = bind.tvPax
    private val seat = bind.tvSeat
    private val cb = bind.cbPax

    fun bind(item: TicketData) {
        pax.text = item.passenger
        // Each label is its string resource, a space, then the value.
        seat.text = itemView.context.getString(R.string.order_detail_seat) + " " + item.seat
        ticket.text = itemView.context.getString(R.string.order_cancel_dialog_number) + " " + item.ticketNumber
        // The action is detached while the stored selection is applied, then attached again for
        // this item. A reused holder therefore reports only the ticket it currently shows.
        cb.setCheckBoxAction(null)
        cb.setChecked(item.isSelect)
        cb.setCheckBoxAction { click(item.ticketNumber, item.gender, item.changes) }
    }
}
