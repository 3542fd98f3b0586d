/*
 * Holds the ticket-selection screen's title, chosen search result, ticket rows and whether
 * proceeding is allowed.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.activity.search.SearchResultsItemClass

data class SelectTicketState(
    val title: String,
    val chosenItem: SearchResultsItemClass?,
    val tickets: List<TicketData>,
    val canProceed: Boolean
)
