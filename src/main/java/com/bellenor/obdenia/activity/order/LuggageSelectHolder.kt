package com.bellenor.obdenia.activity.order

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * The base of the luggage rows of LuggageSelectAdapter; each row kind binds its own data.
 */
abstract class LuggageSelectHolder(view: View) : RecyclerView.ViewHolder(view)
