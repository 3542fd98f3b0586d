/*
 * Lets the user pick either a departure or an arrival station, chosen by a boolean extra. onCreate
 * reads that mode and both station lists from the launching Intent, then wires the clicks, fills
 * the list and shows the matching header. Tapping a station returns result code 1 with its index
 * in the shown list, its stationId and the mode, then closes. Tapping the visible header returns
 * the same shape with index -1 and a null id.
 */
package com.bellenor.obdenia.activity.seats

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.api.ApiGetRoutes
import md.svs.app.R

class SelectStationsActivity : AppCompatActivity() {


    /**
     * Null when the extra is missing or is not a List. setData then shows an empty list.
     */
    private var arrivals : List<ApiGetRoutes.StationItem>? = null
    private var departures : List<ApiGetRoutes.StationItem>? = null

    private var selectedArrival : Int = 0
    private var selectedDeparture : Int = 0
    /**
     * Defaults to true, meaning departure mode. It picks the title, which list is shown and which
     * header row is visible.
     */
    private var isDepartures : Boolean = true

    private var buttonBack : Button? = null
    private var from : TextView? = null
    private var to : TextView? = null
    private var toolbarTitle : TextView? = null

    private var toTitle: View? = null
    private var fromTitle : View? = null

    private var divider: View? = null

    private var rv : RecyclerView? = null

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_stations)

        supportActionBar?.hide()

        buttonBack = findViewById(R.id.back_left_button)
        toolbarTitle = findViewById(R.id.base_view_title_top)
        from = findViewById(R.id.top_layer_layout_departure)
        to = findViewById(R.id.top_layer_layout_arrival)

        fromTitle = findViewById(R.id.top_layer_layout_title)
        toTitle = findViewById(R.id.top_layer_layout_title_2)
        divider = findViewById(R.id.top_layer_divider)

        rv = findViewById(R.id.rv_list)

        selectedArrival = intent?.getIntExtra(SELECTED_ARRIVALS, 0) ?: 0
        selectedDeparture = intent?.getIntExtra(SELECTED_DEPARTURES, 0) ?: 0
        isDepartures = intent?.getBooleanExtra(START_DEPARTURES, true) ?: true
        // mapNotNull drops any element that is not a StationItem, so a three-element list holding
        // one foreign object yields two stations. Indices later returned refer to this filtered
        // list.
        arrivals = (intent?.getSerializableExtra(ARRIVALS) as? List<*>)?.mapNotNull { it as? ApiGetRoutes.StationItem }
        departures = (intent?.getSerializableExtra(DEPARTURES) as? List<*>)?.mapNotNull { it as? ApiGetRoutes.StationItem }

        Log.d("okh", "st arr $arrivals")

        // Runs after the extras are read, because setData and setViews branch on isDepartures and
        // the lists.
        setListeners()
        setData()
        setViews()

    }
    //====================================Listeners=========================================================
    private fun setListeners() = with(this) {

        buttonBack?.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // A header tap sends -1 and a null id with the current mode. This lets the result be read
        // as clearing that side rather than choosing a station.
        to?.setOnClickListener {
            val intent = Intent()
            intent.putExtra(SELECTED_STATION, -1)
            intent.putExtra(SELECTED_STATION_ID, null as? String)
            intent.putExtra(START_DEPARTURES, isDepartures)
            // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1), so the receiver
            // must test for 1.
            setResult(1, intent)
            finish()
        }

        from?.setOnClickListener {
            val intent = Intent()
            intent.putExtra(SELECTED_STATION, -1)
            intent.putExtra(SELECTED_STATION_ID, null as? String)
            intent.putExtra(START_DEPARTURES, isDepartures)
            setResult(1, intent)
            finish()
        }

        toTitle?.setOnClickListener {
            val intent = Intent()
            intent.putExtra(SELECTED_STATION, -1)
            intent.putExtra(SELECTED_STATION_ID, null as? String)
            intent.putExtra(START_DEPARTURES, isDepartures)
            setResult(1, intent)
            finish()
        }

        fromTitle?.setOnClickListener {
            val intent = Intent()
            intent.putExtra(SELECTED_STATION, -1)
            intent.putExtra(SELECTED_STATION_ID, null as? String)
            intent.putExtra(START_DEPARTURES, isDepartures)
            setResult(1, intent)
            finish()
        }




    }

    private fun setData() = with(this) {
        toolbarTitle?.text = getString(if(isDepartures)R.string.select_departure_title else R.string.select_arrival_title)
        from?.text = getString(R.string.booking_departure)
        to?.text = getString(R.string.arrival_text)
        // In departure mode the adapter shows departures, otherwise arrivals, using an empty list
        // if that list is null. The callback's index is the position in that list.
        rv?.adapter = StationsAdapter(if (isDepartures) departures ?: listOf() else arrivals ?: listOf()) { index, model ->
            val intent = Intent()
            intent.putExtra(SELECTED_STATION, index)
            intent.putExtra(SELECTED_STATION_ID, model.stationId)
            intent.putExtra(START_DEPARTURES, isDepartures)

            setResult(1, intent)
            finish()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setViews() = with(this) {
        divider?.visibility = View.GONE
        // The two header pairs are set oppositely. Departure mode shows from and fromTitle;
        // arrival mode shows to and toTitle.
        to?.visibility = if (isDepartures) View.GONE else View.VISIBLE
        toTitle?.visibility = if (isDepartures) View.GONE else View.VISIBLE

        from?.visibility = if (isDepartures)  View.VISIBLE else View.GONE
        fromTitle?.visibility = if (isDepartures)  View.VISIBLE else View.GONE


    }

    companion object {
        const val SELECTED_ARRIVALS = "SELECTED_ARRIVALS"
        const val SELECTED_DEPARTURES = "SELECTED_DEPARTURES"
        const val START_DEPARTURES = "START_DEPARTURES"
        const val ARRIVALS = "ARRIVALS"
        const val DEPARTURES = "DEPARTURES"
        const val SELECTED_STATION = "SELECTED_STATION"
        const val SELECTED_STATION_ID = "SELECTED_STATION_ID"

        /**
         * The as? cast returns null both for a null input and for a Parcelable that is not a
         * StationItem.
         */
        fun castItem(`in` : Parcelable?) : ApiGetRoutes.StationItem? = `in` as? ApiGetRoutes.StationItem

    }



}
