/*
 * One ticket row: number, passenger name, gender, allowed changes, seat text and selection flag.
 */
package com.bellenor.obdenia.activity.order

data class TicketData(
    val ticketNumber: String?,
    val passenger: String,
    val gender: String?,
    val changes: String?,
    val seat: CharSequence,
    val isSelect: Boolean
)
