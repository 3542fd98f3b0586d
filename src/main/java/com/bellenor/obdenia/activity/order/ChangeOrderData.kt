/*
 * Serializable pairing of an order id with its ticket string triples.
 */
package com.bellenor.obdenia.activity.order

import java.io.Serializable

data class ChangeOrderData(
    val tickets: List<Triple<String, String, String>>,
    val orderId: String,
) : Serializable
