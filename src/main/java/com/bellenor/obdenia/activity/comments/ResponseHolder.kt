/*
 * Binds one reply row. It reformats the reply's timestamp, picks the shown name and subtitle from
 * the reply's author code, and colours an initial badge by list position. ResponsesAdapter creates
 * these holders and passes in the author and carrier names.
 */
package com.bellenor.obdenia.activity.comments

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.api.Reply

import eu.obdenia.app.databinding.ItemCommentResponseBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import md.svs.app.R

class ResponseHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ItemCommentResponseBinding.bind(view)
    private val date: TextView = binding.tvDate
    private val carrier: TextView = binding.tvCarrier
    private val comment: TextView = binding.tvComment
    private val name: TextView = binding.tvName
    private val pic: TextView = binding.tvPic
    private val formatterIn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val formatterOut = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault())
    fun bind(item: Reply, pos: Int, authorName: String?, carrierName: String?) {
        // Text in the "yyyy-MM-dd HH:mm:ss" form is shown as "dd.MM.yyyy, HH:mm"; an unparsable or
        // missing date leaves the field empty.
        date.text = try {
            val parsed = formatterIn.parse(item.date.orEmpty())
            formatterOut.format(parsed ?: Date())
        } catch (e: Exception) {
            ""
        }
        // Code "1" shows the carrier name, "2" the author name, and "3" the site name with a reply
        // label as subtitle; any other code leaves both null.
        val author: Pair<String?, String?> = when (item.author) {
            "1" -> Pair(carrierName, "")
            "2" -> Pair(authorName, "")
            "3" -> Pair("Obdenia", itemView.context.getString(R.string.comments_reply_site))
            else -> Pair(null, null)
        }
        carrier.text = author.second
        comment.text = item.text
        name.text = author.first
        // The badge shows the first character of the name, or nothing when the name is null or
        // empty.
        pic.text = author.first?.firstOrNull()?.toString().orEmpty()
        pic.setBackgroundResource(
            when {
                // The first matching branch wins. Positions 0, 3, 6 and 12 get the red circle,
                // positions 1, 4 and 8 get the green drawable, and positions such as 2 and 5 get
                // the blue one.
                pos == 0 || pos % 3 == 0 -> R.drawable.red_circle_comment
                pos == 1 || pos % 4 == 0 -> R.drawable.red_green_comment
                else -> R.drawable.red_blue_comment
            })
    }
}
