/*
 * Renders one review in a RecyclerView row: bind fills the ItemCommentBinding views from a Comment
 * and its list position, and clear empties them before the row is reused. Media thumbnails and
 * replies go to nested adapters, PhotosAdapter and ResponsesAdapter, and each list is hidden when
 * it has no items. When the clicker overlay is tapped, the constructor's click callback receives
 * the rating bar view and the comment's RatingValues.
 */
package com.bellenor.obdenia.activity.comments

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.activity.search.PhotosAdapter
import com.bellenor.obdenia.api.Comment
import com.bellenor.obdenia.api.RatingValues
import eu.obdenia.app.databinding.ItemCommentBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import md.svs.app.R

class CommentHolder(view: View, private val click: (view: View, rating: RatingValues?) -> Unit) : RecyclerView.ViewHolder(view) {
    private val binding = ItemCommentBinding.bind(itemView)

    private val date = binding.tvDate
    private val carrier = binding.tvCarrier
    private val comment = binding.tvComment
    private val rating = binding.tvRating
    private val name = binding.tvName
    private val pic = binding.tvPic
    private val divider = binding.vDivider
    private val bar = binding.vRating
    private val media = binding.rvMedia
    private val responses = binding.rvResponses
    private val clicker = binding.vClicker

    private val formatterIn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val formatterOut = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault())

    /**
     * Does not restore the visibility of the media or responses lists; bind sets both again, so it
     * must follow clear.
     */
    fun clear() {
        date.text = ""
        carrier.text = ""
        comment.text = ""
        rating.text = ""
        name.text = ""
        pic.text = ""
        divider.visibility = View.GONE
        bar.rating = 0f
        clicker.setOnClickListener(null)

        media.adapter = null
        responses.adapter = null
    }

    fun bind(item: Comment, pos: Int) {

        clicker.setOnClickListener { click(bar, item.rating) }

        if (item.media.isNullOrEmpty()) {
            media.adapter = null
            media.visibility = View.GONE
        } else {
            media.visibility = View.VISIBLE
            // Media entries without a thumbLink are dropped, so the adapter can get fewer photos
            // than there are media items.
            val photos = item.media?.mapNotNull { it.thumbLink } ?: listOf()
            media.adapter = PhotosAdapter(photos)
        }

        if (item.reply.isNullOrEmpty()) {
            responses.adapter = null
            responses.visibility = View.GONE
        } else {
            responses.visibility = View.VISIBLE
            responses.adapter = ResponsesAdapter(item.reply ?: listOf(), item.userName, item.carrierName)
        }

        divider.visibility = if (pos > 0) View.VISIBLE else View.GONE

        // If parse returns null, the current time is shown instead; if any exception is thrown,
        // the date is left blank.
        date.text = try { formatterOut.format(formatterIn.parse(item.date ?: "") ?: Date()) } catch (e: Exception) { "" }

        // Carrier name in blue, separator in grey
        val fullContent = String.format("%s \u203a %s", item.carrierName, item.intervalName)
        val spannable: Spannable = SpannableString(fullContent)
        // For a carrierName of "Abc", blue covers indices 0 to 3 and grey covers 4 to 6, which is
        // the arrow and the space after it.
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#00ABFF")), 0, item.carrierName?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#c4c4c4")), (item.carrierName?.length ?: 0) + 1, (item.carrierName?.length ?: 0) + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        carrier.text = spannable

        comment.text = item.comment
        // Missing subratings count as 0, so ratings of 4, 5, 3 and 4 give 16/4 = 4.0, and that
        // value also sets the bar; the text uses the default locale's decimal separator.
        rating.text = try { (((item.rating?.carrier ?: 0) + (item.rating?.transport ?: 0) + (item.rating?.price ?: 0) + (item.rating?.stuff ?: 0))/4f).also { bar.rating = it }.let { String.format("%.1f", it) } } catch (e: Exception) { "" }
        name.text = item.userName
        pic.text = item.userName?.firstOrNull()?.toString() ?: ""
        // The checks run in order, so position 12 gets red_circle_comment, position 4 gets
        // red_green_comment and position 5 gets red_blue_comment.
        pic.setBackgroundResource(if (pos == 0 || pos % 3 == 0) R.drawable.red_circle_comment else if (pos == 1 || pos % 4 == 0) R.drawable.red_green_comment else R.drawable.red_blue_comment)
    }
}
