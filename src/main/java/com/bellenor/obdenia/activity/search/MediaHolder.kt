/*
 * Common holder type whose subclasses each display one media item from a URL.
 */
package com.bellenor.obdenia.activity.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class MediaHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(url: String)
}
