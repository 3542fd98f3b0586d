/*
 * Builds the views of a bus seat plan and counts how many seats an order can still book. Free-seat
 * counts flow from each ApiTripBus up through the routes and journeys of an OrderBillet, keeping
 * the smallest value at each level and using MAX_SEATS_COUNT where data is absent. Seat entities
 * are inflated into cells whose child views are shown, hidden and styled from number, gender,
 * state and pos. Empty-space cells from getViewEmpty pad short rows through pack.
 */
package com.bellenor.obdenia.activity.seats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bellenor.obdenia.api.ApiTripBases.ApiTripBus
import com.bellenor.obdenia.api.ApiUtils
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.utils.CommonUtils

import md.svs.app.R

/**
 * Count returned for open-date trips, trips with an empty free-seat list, non-bus routes and
 * absent order legs.
 */
const val MAX_SEATS_COUNT = 10

/**
 * Mutates and returns the same list. Rows of four or more cells are left as they are. A row of
 * three gets one empty cell on each side (3 to 5). Shorter rows get two on each side, so 2 becomes
 * 6, 1 becomes 5 and 0 becomes 4.
 */
fun MutableList<View>.pack(parent: ViewGroup): MutableList<View> {
    when {
        size >= 5 -> {

        }
        size == 4 -> {

        }
        size == 3 -> {
            add(0, getViewEmpty(parent))
            add(getViewEmpty(parent))
        }
        else -> {
            add(0, getViewEmpty(parent))
            add(0, getViewEmpty(parent))
            add(getViewEmpty(parent))
            add(getViewEmpty(parent))
        }
    }
    return this
}

/**
 * The view is inflated without attaching it to parent, so the caller adds it. It is given a
 * freshly generated id.
 */
fun getViewEmpty(parent: ViewGroup): View {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.seat_plan_view_seat_empty_space, parent, false)
    view.id = View.generateViewId()
    return view
}

/**
 * Takes the minimum over every route of every journey on both the forward and back legs. For
 * example, forward routes with 3 and 7 free seats and a null back leg give min(3, 10) = 3. An
 * empty journeys or routes list makes minOf throw NoSuchElementException.
 */
fun OrderBillet.countFreeSeats(): Int {
    return minOf(
        forward?.journeys?.minOf { journey -> journey.routes.minOf { route -> (route.route as? ApiTripBus)?.countFreeSeats() ?: MAX_SEATS_COUNT } } ?: MAX_SEATS_COUNT,
        back?.journeys?.minOf { journey -> journey.routes.minOf { route -> (route.route as? ApiTripBus)?.countFreeSeats() ?: MAX_SEATS_COUNT } } ?: MAX_SEATS_COUNT)

}

/**
 * Returns the number of free seats on one trip.
 */
fun ApiTripBus.countFreeSeats(): Int {
    if(isOpenDate) {
        return MAX_SEATS_COUNT
    }

    // An empty free-seat list is read as unlimited and counted as MAX_SEATS_COUNT, not as zero.
    var countFreeSeats =  if (freeSeats.isEmpty()) MAX_SEATS_COUNT else freeSeats.count()

    // When the trip has free seats and any change routes, the result is the count of the change
    // route with the fewest free seats, and the trip's own count is ignored. For example, 12 own
    // seats and change routes with 4 and 6 give 4. The !! cannot fail here because the list was
    // checked to be non-empty.
    return if (freeSeats.isNotEmpty() && changeRoutes != null && changeRoutes.isNotEmpty()) changeRoutes.minBy { route -> route.freeSeats.count() }!!.freeSeats.count() else countFreeSeats
}

/**
 * Inflates layoutRes for any entity. A Service only gets its icon loaded through Glide. A Seat
 * gets the cell set up below, and click fires only from states 1 and 2.
 */
fun SeatEntity.getView(parent: ViewGroup, click: (seat: SeatEntity.Seat) -> Unit): View {
    val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    view.id = View.generateViewId()
    if(this is SeatEntity.Service){
        val serviceIcon = view.findViewById(R.id.service_icon) as ImageView
        Glide.with(view.context).load(icon).into(serviceIcon)
    } else if(this is SeatEntity.Seat){
        val seatBackgroundLayout = view.findViewById(R.id.seat_background_layout) as RelativeLayout
        val seatHandImage = view.findViewById(R.id.seat_hand_image) as ImageView
        val seatButton = view.findViewById(R.id.seatButton) as ImageButton
        val seatNumber = view.findViewById(R.id.seatNumber) as TextView
        val seatNumberSmallLeft = view.findViewById(R.id.seatNumberSmallLeft) as TextView
        val seatPrice = view.findViewById(R.id.seatPrice) as TextView
        val seatCurrency = view.findViewById(R.id.seatCurrency) as TextView
        val seatGenderImage = view.findViewById(R.id.genderTypeImage) as ImageView
        seatNumber.text = number
        seatNumberSmallLeft.text = number

        // The button copies the enabled flag of the freshly inflated root view.
        seatButton.isEnabled = view.isEnabled

        // A blank or whitespace-only number hides the root with INVISIBLE, so the cell still takes
        // up its space in the row. The state branch below may set some children visible again, but
        // they stay hidden under the root.
        if (number?.trim().isNullOrEmpty() || number == " ") {
            view.visibility = View.INVISIBLE

            seatBackgroundLayout.visibility = View.GONE
            seatHandImage.visibility = View.GONE
            seatButton.visibility = View.GONE
            seatNumber.visibility = View.GONE
            seatNumberSmallLeft.visibility = View.GONE
            seatPrice.visibility = View.GONE
            seatCurrency.visibility = View.GONE
            seatGenderImage.visibility = View.GONE
        }

        // Gender values other than "F" and "M" leave whatever image the layout sets.
        if (gender == "F") {
            seatGenderImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(view.context, "seat_gender_female"))
        } else if (gender == "M") {
            seatGenderImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(view.context, "seat_gender_male"))
        }

        // State 0 draws a grey cell that does nothing when tapped. States 1 and 2 draw clickable
        // cells. Any other state keeps the inflated defaults.
        when (state) {
            0 -> {
                // For pos 0 the hand image sits at the top, and for pos 1 at the bottom. The
                // opposite alignment rule is removed first so that both rules are never set at
                // once.
                if (pos == 0) {
                    seatHandImage.visibility = View.VISIBLE
                    val params = seatHandImage.layoutParams as RelativeLayout.LayoutParams
                    seatHandImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(view.context, "seat_hand_gray_up"))
                    params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    seatHandImage.layoutParams = params
                } else if (pos == 1) {
                    seatHandImage.visibility = View.VISIBLE
                    val params = seatHandImage.layoutParams as RelativeLayout.LayoutParams
                    seatHandImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(view.context, "seat_hand_gray_down"))
                    params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    seatHandImage.layoutParams = params
                }

                seatGenderImage.visibility = View.GONE
                seatNumberSmallLeft.visibility = View.GONE
                seatPrice.visibility = View.GONE
                seatCurrency.visibility = View.GONE
                seatNumber.visibility = View.VISIBLE
                seatNumber.setTextColor(ContextCompat.getColor(view.context, R.color.text_black_light))
                seatBackgroundLayout.background = CommonUtils.getDrawableByNameOrDefault(view.context, "gray_background_rounded")
                // Clearing the listener makes taps on this seat do nothing.
                seatButton.setOnClickListener(null)

            }

            1,
            2 -> {
                seatGenderImage.visibility = View.VISIBLE

                if (pos == 0) {
                    seatHandImage.visibility = View.VISIBLE
                    val params = seatHandImage.layoutParams as RelativeLayout.LayoutParams
                    seatHandImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(view.context, "seat_hand_white_up"))
                    params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    seatHandImage.layoutParams = params
                } else if (pos == 1) {
                    seatHandImage.visibility = View.VISIBLE
                    val params = seatHandImage.layoutParams as RelativeLayout.LayoutParams
                    seatHandImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(view.context, "seat_hand_white_down"))
                    params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    seatHandImage.layoutParams = params
                }

                // The price shows only when showPrice is set and price is non-zero. In that case
                // the seat number moves to the small left label. The price is truncated to Int
                // before it is formatted.
                if (showPrice && price != 0.0) {
                    seatNumberSmallLeft.visibility = View.VISIBLE
                    seatPrice.visibility = View.VISIBLE
                    seatCurrency.visibility = View.VISIBLE
                    seatPrice.text = ApiUtils.printIntE3(price.toInt())
                    seatCurrency.text = currency
                    seatNumber.visibility = View.GONE
                } else {
                    seatNumberSmallLeft.visibility = View.GONE
                    seatPrice.visibility = View.GONE
                    seatCurrency.visibility = View.GONE
                    seatNumber.visibility = View.VISIBLE
                }

                seatNumber.setTextColor(ContextCompat.getColor(view.context, R.color.text_white))


                // State 1 gets the green ripple background and state 2 the blue one.
                when (state) {
                    1 -> seatBackgroundLayout.background = CommonUtils.getDrawableByNameOrDefault(view.context, "green_background_ripple_for_seat")
                    2 -> seatBackgroundLayout.background = CommonUtils.getDrawableByNameOrDefault(view.context, "blue_background_ripple")
                }

                // The lambda hands this SeatEntity.Seat to the caller's click callback.
                seatButton.setOnClickListener {
                    click(this)
                }
            }
        }
    }
    return view
}
