/*
 * Builds TicketData rows from an order route's passengers, keeping only those eligible for a
 * change. Each row is marked selected when its ticket id appears in the selected triples.
 */
@file:JvmName("TicketAdapterKt")

package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.ApiGetOrder
import com.bellenor.obdenia.api.ApiUtils

// Lists passengers whose seat can be changed, or for type 0 also those whose date or route can be changed.
fun getTicketsArray(route: ApiGetOrder.ApiOrderRoute?, selected: List<Triple<String, String, String>>?, type: Int?): List<TicketData> {
    val list = mutableListOf<TicketData>()
    route?.passengers?.forEach { ticket ->
        val transportSeatNull = !ApiUtils.hasSeat(route.trip.trans, ticket.seat)
        // A null type or any type other than 0 never enables this path.
        val disabledForDateRoute = type != null && type == 0 && (ticket.changes.contains("date") || ticket.changes.contains("route"))
        // A passenger with a seat whose changes mention "seat" is kept. With type 0, a passenger
        // whose changes mention "date" or "route" is kept even without a seat.
        if ((!transportSeatNull && ticket.changes.contains("seat")) || disabledForDateRoute) {
            // The row is selected only when some triple's first element equals this ticket id. A
            // null selected list gives false.
            list.add(
                TicketData(
                    ticket.ticket.ticketId,
                    "${ticket.clientName} ${ticket.clientSurname}",
                    ticket.gender,
                    ticket.changes,
                    ApiUtils.getSeatSpanned(route.trip.trans, ticket.seat),
                    selected?.any { it.first == ticket.ticket.ticketId } == true,
                ))
        }
    }
    return list
}
