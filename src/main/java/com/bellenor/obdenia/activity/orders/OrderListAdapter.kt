/*
 * Binds orders to list rows, where each paged item is a string key and every visible field is
 * looked up by that key in the maps passed to the constructor. Each row gets a number, two dates,
 * a coloured status word, an optional pay or open-date badge and one inflated sub-row per trip. A
 * tap hands the key to the AdapterInterface callback.
 */
package com.bellenor.obdenia.activity.orders

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bellenor.obdenia.activity.settings.adapter.AdapterInterface
import com.bellenor.obdenia.activity.settings.adapter.ViewHolderForOrders
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.utils.CommonUtils
import md.svs.app.R

class OrderListAdapter(
    private val settingsActivityNewTest: AdapterInterface,
    private val textDictionary: HashMap<String, SpannableString>,
    private val additionalArray2: HashMap<String, SpannableString>,
    private val additionalArray1_2: HashMap<String, SpannableString>,
    private val additionalArray2_2: HashMap<String, SpannableString>,
    private val additionalImagesDictionary: HashMap<String, String>,
    private val additionalArrayArray1: HashMap<String, ArrayList<SpannableString>>,
    private val additionalArrayArray2: HashMap<String, ArrayList<SpannableString>>,


    ) : PagingDataAdapter<String, ViewHolderForOrders>(DIFF_CALLBACK) {

    /**
     * Both constants are passed by name to CommonUtils.getDrawableByNameOrDefault, so they must
     * name drawables.
     */
    companion object {
        const val BLUE_BACKGROUND = "blue_background_rounded_left_bottom_right_top"
        const val GREEN_BACKGROUND = "green_background_ripple_rounded_left_bottom_right_top"

        /**
         * Keys are compared as plain strings for both identity and contents, so if an entry
         * changes in the maps under the same key, the row is not reported as changed.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldOrder: String, newOrder: String) =
                oldOrder == newOrder

            override fun areContentsTheSame(oldOrder: String, newOrder: String) =
                oldOrder == newOrder
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderForOrders {
        return ViewHolderForOrders(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_for_orders,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: ViewHolderForOrders, position: Int) {




        val item = getItem(position)
        // Background and enabled state are reset on every bind because recycled holders keep
        // whatever the previous item set.
        holder.mainItemLayout.background = CommonUtils.getDrawableByNameOrDefault(holder.itemView.context, "white_background_rounded")
        holder.mainItemLayout.isEnabled = true
        // The key is stored in the view tag and read back at click time, so the listener reports
        // whichever item the holder currently shows, with 0 as the second argument.
        holder.mainItemLayout.setTag(R.id.BUTTON_TAG, item)
        holder.mainItemLayout.setOnClickListener { view ->
            settingsActivityNewTest.listViewButtonClick(view.getTag(R.id.BUTTON_TAG) as String, 0)
        }
        holder.orderNumber.text = textDictionary[item]
        holder.trip_date.text = additionalArray2_2[item]
        holder.order_date.text = additionalArray2[item]

        // A missing status becomes the text "null" through toString and falls to the empty-text
        // branch. Trimming drops spaces and control characters at both ends.
        val dd = additionalArray1_2[item].toString().trim { it <= ' ' }
        // Each known status picks a label and sets the status colour as a side effect. The
        // statuses reserve and reserve_ok show the same reserved label and colour.
        val dd2 = when (dd) {
            "reserve" -> {
                holder.itemView.context.getString(R.string.booking_status_reserved_new).also {
                    holder.orders_status.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context, R.color.intro_button_color
                        )
                    )
                }
            }
            "reserve_ok" -> {
                holder.itemView.context.getString(R.string.booking_status_reserved_new).also {
                    holder.orders_status.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.intro_button_color
                        )
                    )
                }
            }
            "buy" -> {
                holder.itemView.context.getString(R.string.booking_status_paid_new).also {
                    holder.orders_status.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context, R.color.text_green
                        )
                    )
                }
            }
            "cancel" -> {
                holder.itemView.context.getString(R.string.booking_status_canceled_new).also {
                    holder.orders_status.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.list_ipu_txt_color_red
                        )
                    )
                }
            }
            else -> {
                ""
            }
        }


        holder.orders_status.text = dd2

        // The pay badge takes precedence over the open-date badge, and the open-date badge is
        // skipped for cancelled orders. For example, an open-date image key with status cancel
        // hides the badge.
        if (CommonUtils.getStringOrEmpty(additionalImagesDictionary[item]) == OrdersActivity.ORDER_IMAGE_TO_PAY) {
            holder.ordersToPayLayout.visibility = View.VISIBLE
            holder.ordersToPayLayout.background =
                CommonUtils.getDrawableByNameOrDefault(holder.itemView.context, GREEN_BACKGROUND)
            holder.orders_to_pay_image.setImageDrawable(
                ContextCompat.getDrawable(
                    GlobalContext.get().androidContext,
                    R.drawable.orders_status_to_pay
                )
            )
            holder.orders_to_pay_text.setText(R.string.order_pay)
        } else if (CommonUtils.getStringOrEmpty(additionalImagesDictionary[item]) == OrdersActivity.ORDER_IMAGE_OPEN_DATE && dd.trim { it <= ' ' } != "cancel") {
            holder.ordersToPayLayout.visibility = View.VISIBLE
            holder.orders_to_pay_image.setImageDrawable(
                ContextCompat.getDrawable(
                    GlobalContext.get().androidContext,
                    R.drawable.calendar_image
                )
            )
            holder.ordersToPayLayout.background =
                CommonUtils.getDrawableByNameOrDefault(holder.itemView.context, BLUE_BACKGROUND)
            holder.orders_to_pay_text.setText(R.string.open_date_text)
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows keep the same layout
            // when there is no badge.
            holder.ordersToPayLayout.visibility = View.INVISIBLE
        }


        // Departure and arrival lists are paired by index. The loop follows the first list, so if
        // the second list is shorter, the missing arrival text stays null.
        val d = additionalArrayArray1[item]
        val d2 = additionalArrayArray2[item]

        // Recycled holders still carry the trip rows of the previous item
        holder.layoutForTripItems.removeAllViews()
        for (i in d?.indices ?: listOf()) {
            val v = LayoutInflater.from(holder.itemView.context).inflate(
                R.layout.orders_trip_item_layout,
                holder.layoutForTripItems,
                false
            )
            v.findViewById<TextView>(R.id.order_from).text = d?.getOrNull(i)
            v.findViewById<TextView>(R.id.order_to).text = d2?.getOrNull(i)
            val wayback = v.findViewById<View>(R.id.way_back_divider)
            // The divider is made visible on every trip row except the last; with three trips,
            // rows 0 and 1 get it.
            if (i < (d?.size ?: 0) - 1) {
                wayback.visibility = View.VISIBLE
            }
            holder.layoutForTripItems.addView(v)
        }
    }


}
