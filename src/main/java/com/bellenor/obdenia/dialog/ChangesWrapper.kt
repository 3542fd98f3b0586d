package com.bellenor.obdenia.dialog

import java.io.Serializable

/** The changes a route allows, as (ticket, changes) pairs, carried in one Serializable extra. */
class ChangesWrapper(val data: List<Pair<String, String>>) : Serializable {
    override fun toString() = data.toString()
}
