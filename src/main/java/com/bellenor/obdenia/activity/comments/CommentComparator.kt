package com.bellenor.obdenia.activity.comments

import androidx.recyclerview.widget.DiffUtil
import com.bellenor.obdenia.api.Comment

/** Tells the paged list of comments which rows stand for the same review. */
object CommentComparator : DiffUtil.ItemCallback<Comment>() {
    override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean =
        oldItem.userName == newItem.userName && oldItem.date == newItem.date && oldItem.intervalName == newItem.intervalName

    override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem == newItem
}
