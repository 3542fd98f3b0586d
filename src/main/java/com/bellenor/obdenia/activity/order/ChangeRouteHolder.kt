/*
 * Binds one route option row. It joins the from and to points with an arrow, reformats the date
 * and time strings for display, and passes the route to the click callback when the action view is
 * tapped. If either parse throws, that field shows the raw string instead.
 */
package com.bellenor.obdenia.activity.order

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.api.RouteItem
import eu.obdenia.app.databinding.ItemChangeRouteBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("SetTextI18n")
class ChangeRouteHolder(view: View, private val click: (RouteItem)->Unit) : RecyclerView.ViewHolder(view) {
    private val binding = ItemChangeRouteBinding.bind(view)

    private val btn = binding.tvAction
    private val direction = binding.tvDirection
    private val date = binding.tvDate
    private val time = binding.tvTime

    private val formatterDateIn = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val formatterDateOut = SimpleDateFormat("EE dd.MM", Locale.getDefault())

    private val formatterTimeIn = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private val formatterTimeOut = SimpleDateFormat("HH:mm", Locale.getDefault())

    fun bind(entity: RouteItem) {

        direction.text = "${entity.pointFrom} \u2192 ${entity.pointTo}"

        // A null dateFrom is parsed as an empty string, which throws a ParseException, so the
        // catch branch shows the raw value.
        date.text = try {
            val dateableDate = formatterDateIn.parse(entity.dateFrom ?: "")
            val dateFormaat = formatterDateOut.format(dateableDate ?: Date())
            // Only the first character is upper-cased, so a weekday abbreviation in lower case
            // gets a capital first letter.
            val result = if (dateFormaat.isNotEmpty()) dateFormaat[0].uppercase() + dateFormaat.substring(1) else dateFormaat
            "$result | "
        } catch (e: Exception) {
            entity.dateFrom
        }

        time.text = try {
            // Input must start as HH:mm:ss; for example "14:05:30" is shown as "14:05".
            val timeDateFormatter = formatterTimeIn.parse(entity.timeFrom ?: "")
            formatterTimeOut.format(timeDateFormatter ?: Date())
        } catch (e: Exception) {
            entity.timeFrom
        }


        btn.setOnClickListener { click(entity) }
    }
}
