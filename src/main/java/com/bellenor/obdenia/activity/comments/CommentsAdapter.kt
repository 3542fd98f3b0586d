/*
 * Feeds paged Comment items into CommentHolder rows, with CommentComparator for diffing, and
 * passes the click callback to every holder it creates.
 */
package com.bellenor.obdenia.activity.comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.bellenor.obdenia.api.Comment
import com.bellenor.obdenia.api.RatingValues
import md.svs.app.R

class CommentsAdapter(private val click: (View, RatingValues?) -> Unit): PagingDataAdapter<Comment, CommentHolder>(CommentComparator) {
    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val it = getItem(position)
        // getItem returns null for positions not loaded yet when placeholders are on, so those
        // rows are cleared rather than bound.
        if (it == null) holder.clear() else holder.bind(it, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CommentHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false), click)


}
