/*
 * Adapter over a fixed list of replies. It inflates item_comment_response rows and gives each
 * ResponseHolder its reply, its position and the author and carrier names shared by the whole
 * list.
 */
package com.bellenor.obdenia.activity.comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.api.Reply

import md.svs.app.R

class ResponsesAdapter(
    private val data: List<Reply>,
    private val author: String?,
    private val carrier: String?,
) : RecyclerView.Adapter<ResponseHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResponseHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_comment_response, parent, false)
        return ResponseHolder(view)
    }

    override fun onBindViewHolder(holder: ResponseHolder, position: Int) {
        // The position is passed on because the holder picks the badge colour from it.
        holder.bind(data[position], position, author, carrier)
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
