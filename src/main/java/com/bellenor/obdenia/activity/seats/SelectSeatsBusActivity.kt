/*
 * Runs the bus seat step of a booking: the user picks seats on a seat map, or a passenger count
 * when there is no map, and can change the boarding and leaving stations. It runs in one of two
 * modes. When launched with a route extra it edits a single leg and returns the chosen route to
 * its caller. When launched with an order it builds the next booking screen's intent through
 * SeatViewModel.getNextBusIntent and waits for that screen's result. onCreate binds the views,
 * passes the intent extras to seatModel.initRoute, fills the station pickers, and only then
 * registers listeners and observers. The seatsState observer shows loading, error or content. The
 * selected station indices and ids are shared between setStations and the station picker callback.
 */
package com.bellenor.obdenia.activity.seats

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.activity.account.view.CommonBlueButton
import com.bellenor.obdenia.activity.base.BaseActivityNew
import com.bellenor.obdenia.activity.calendarnew.CalendarViewActivityCustomed
import com.bellenor.obdenia.activity.search.SearchResultActivityRouteDescription
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiTripBases
import com.bellenor.obdenia.api.PlanResponse
import com.bellenor.obdenia.api.RouteItem
import com.bellenor.obdenia.common.CheckableTextView
import com.bellenor.obdenia.common.DirectionRoute
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.dialog.DialogsFragment
import com.bellenor.obdenia.lib.view.LoadingView
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.CommonUtils
import com.bellenor.obdenia.utils.TimeConverterUtils
import com.google.gson.Gson

import java.util.ArrayList

import md.svs.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements IDialogsFragmentActivity by supplying a lazily created DialogsFragment through
 * getDialogsFragment; error messages in this screen are shown through that fragment.
 */
class SelectSeatsBusActivity : AppCompatActivity(), DialogsFragment.IDialogsFragmentActivity {
    companion object {
        /**
         * CURRENT_ROUTE_NUM and CURRENT_INNER_ROUTE_NUM are read from the launch intent and copied
         * into every result, so the caller learns which leg the result belongs to.
         */
        const val CURRENT_PLAN = "CURRENT_PLAN"
        const val CURRENT_ROUTE_NUM = "CURRENT_ROUTE_NUM"
        const val CURRENT_INNER_ROUTE_NUM = "CURRENT_INNER_ROUTE_NUM"
        /**
         * Private because only createIntentNoOrder writes it; onCreate reads it with a default of
         * 10.
         */
        private const val CURRENT_PAX_LIMIT = "CURRENT_PAX_LIMIT"
        const val CHOSEN_SEATS_TAG = "CHOSEN_SEATS_TAG"


        /**
         * Launches in order mode: no ROUTE_EXTRA is set, so the next button takes the
         * getNextBusIntent path and back press falls through to the default behaviour.
         */
        fun createIntent(
            ctx: Context,
            order: OrderBillet,
            selectedDepartureId: String?, selectedArrivalId: String?
        ): Intent {
            return Intent(ctx, SelectSeatsBusActivity::class.java).apply {
                putExtra(BaseActivityNew.BILLET_EXTRA, order)
                putExtra(BaseActivityNew.DEPARTURE_EXTRA, selectedDepartureId)
                putExtra(BaseActivityNew.ARRIVAL_EXTRA, selectedArrivalId)
            }
        }

        /**
         * Launches in route mode: the route item is wrapped in an ApiTripBus whose first argument
         * is null, inside a DirectionRoute whose second argument is null, so no seats are attached
         * yet.
         */
        fun createIntentNoOrder(
            ctx: Context,
            planResponse: PlanResponse,
            currentRouteItem: RouteItem,
            amountOfPassengers: Int,
            currentRouteNum: Int,
            currentInnerRouteNum: Int
        ): Intent {
            return Intent(ctx, SelectSeatsBusActivity::class.java)
                .apply {
                    putExtra(
                        BaseActivityNew.ROUTE_EXTRA,
                        DirectionRoute(ApiTripBases.ApiTripBus(null, currentRouteItem) as ApiGetRoutes.IApiRoute, null)
                    )
                    putExtra(CURRENT_PLAN, planResponse as Parcelable?)
                    putExtra(CURRENT_ROUTE_NUM, currentRouteNum)
                    putExtra(CURRENT_INNER_ROUTE_NUM, currentInnerRouteNum)
                    putExtra(CURRENT_PAX_LIMIT, amountOfPassengers)
                }
        }
    }

    /**
     * Indices into the departure and arrival station lists; -1 means not resolved yet, and
     * setStations then resolves them from the ids or from defaults.
     */
    private var selectedDeparture = -1
    private var selectedArrival = -1
    private var route: ApiTripBases.ApiTripBus? = null
    private var selectedDepartureId: String? = null
    private var selectedArrivalId: String? = null

    private var buttonBack: Button? = null
    private var buttonShare: Button? = null
    private var buttonShareIcon: View? = null
    private var nextButton: CommonBlueButton? = null

    private var toolbarTitle: TextView? = null
    private var departureChange: View? = null
    private var arrivalChange: View? = null
    private var departureValue: TextView? = null
    private var arrivalValue: TextView? = null
    private var directionText1: TextView? = null
    private var directionText2: TextView? = null

    private var loadingView: LoadingView? = null
    private var floor1: CheckableTextView? = null
    private var floor2: CheckableTextView? = null
    private var stations: View? = null

    private var bottomButtons: View? = null
    private var floorSelector: View? = null
    private var counts: View? = null
    private var planNote: View? = null
    private var seats: RecyclerView? = null
    private var seatCounts: RecyclerView? = null
    private var content: View? = null

    /**
     * Read by the alert and calendar callbacks as the pending next-step intent whose OrderBillet
     * they adjust or launch.
     */
    private var delayedIntent: Intent? = null

    /**
     * Obtained through Koin's viewModel delegate, so it is created lazily on first access.
     */
    private val seatModel: SeatViewModel by viewModel()

    private var dialogFragment: DialogsFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seats_bus)
        supportActionBar?.hide()
        buttonBack = findViewById(R.id.back_left_button)
        buttonShare = findViewById(R.id.share_right_button)
        buttonShareIcon = findViewById(R.id.share_right_button_image)

        toolbarTitle =  findViewById(R.id.base_view_title_top)
        loadingView = findViewById(R.id.loading_view)
        content = findViewById(R.id.base_view_middle_scroll)

        stations = findViewById(R.id.top_layer_medium)
        departureChange = findViewById(R.id.top_layer_layout_departure_btn)
        arrivalChange = findViewById(R.id.top_layer_layout_arrival_btn)
        departureValue =  findViewById(R.id.top_layer_layout_departure)
        arrivalValue =  findViewById(R.id.top_layer_layout_arrival)
        directionText1 = findViewById(R.id.direction_title_1)
        directionText2 = findViewById(R.id.direction_title_2)

        bottomButtons = findViewById(R.id.bottom_button)
        nextButton = findViewById(R.id.button_mid_view)

        floorSelector = findViewById(R.id.vFloorsSelector)
        floor1 = findViewById(R.id.tvFloor1)
        floor2 = findViewById(R.id.tvFloor2)

        counts = findViewById(R.id.vCount)
        planNote = findViewById(R.id.info_about_change_of_bus_type)
        seats = findViewById(R.id.seat_plan)
        seatCounts = findViewById(R.id.seat_count)



        // Either id may be null; setStations then defaults departure to the first station and
        // arrival to the last.
        selectedDepartureId = intent?.getStringExtra(BaseActivityNew.DEPARTURE_EXTRA)
        selectedArrivalId = intent?.getStringExtra(BaseActivityNew.ARRIVAL_EXTRA)

        val billet = intent?.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)
        val route = intent?.getParcelableExtra<DirectionRoute>(BaseActivityNew.ROUTE_EXTRA)
        val plan = intent?.getParcelableExtra<PlanResponse>(CURRENT_PLAN)
        // The defaults of 10 passengers and inner route 0 apply when the activity was started
        // through createIntent, which sets neither extra.
        val pax = intent?.getIntExtra(CURRENT_PAX_LIMIT, 10)
        val innerRoutesNumb = intent?.getIntExtra(CURRENT_INNER_ROUTE_NUM, 0)
        // initRoute returns the bus trip whose station lists feed setStations; the same view model
        // later publishes seat states to the observers below.
        setStations(
            seatModel.initRoute(
                billet, route, plan, pax, innerRoutesNumb
            )
        )

        // Listeners and observers come after initRoute, so the first seatsState value is observed
        // with the views already bound.
        setListeners()
        setObservers()
    }

    /**
     * In route mode, back sends RESULT_CANCELED together with both route numbers so the caller can
     * tell which leg was abandoned; in order mode it uses the default back behaviour.
     */
    override fun onBackPressed() {
        val route = intent?.getParcelableExtra<DirectionRoute>(BaseActivityNew.ROUTE_EXTRA)
        if (route != null) {
            val newIntent = Intent()
            newIntent.putExtra(CURRENT_ROUTE_NUM, intent.getIntExtra(CURRENT_ROUTE_NUM, 0))
            newIntent.putExtra(CURRENT_INNER_ROUTE_NUM, intent.getIntExtra(CURRENT_INNER_ROUTE_NUM, 0))
            setResult(RESULT_CANCELED, newIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Fills the two direction labels from the order's nextDirectionRouteWithoutSeatSelection when
     * present, otherwise from the launch route; for any transport other than BUS both labels
     * become empty strings.
     */
    fun setViews(samePlan:Boolean) {
        var order: OrderBillet? = intent?.getParcelableExtra(BaseActivityNew.BILLET_EXTRA)
        var route = intent?.getParcelableExtra<DirectionRoute>(BaseActivityNew.ROUTE_EXTRA)

        order?.nextDirectionRouteWithoutSeatSelection?.let { route = it }
        var trans = route?.route?.trans
        var from = ""
        var to = ""
        if (trans == ApiEnums.ApiTrans.BUS) {
            val bus = route!!.route as ApiTripBases.ApiTripBus
            // With the same plan, or no change routes, the whole trip's end points are shown;
            // otherwise only the current change leg is shown.
            if (samePlan || bus.changeRoutes.isEmpty()) {
                from = bus.stopFrom.point
                to = bus.stopTo.point
            } else {
                // The leg index is the number of seats already chosen on the route, falling back
                // to CURRENT_INNER_ROUTE_NUM and then 0; for example, with one seat entry the
                // second change leg (index 1) is shown, and with no seats and inner route 2 the
                // third leg is shown.
                val changeRoute = bus.changeRoutes.get(route!!.seats?.size ?: intent?.getIntExtra(
                    CURRENT_INNER_ROUTE_NUM, 0)
                ?:0
                )
                from = changeRoute.pointFrom
                to = changeRoute.pointTo
            }
        }
        val rightArrow = CommonUtils.getRightTextArrowWithSizeAndColor(1f, BaseActivityNew.getColorFromRes(R.color.intro_text_color))
        rightArrow.setSpan(StyleSpan(Typeface.BOLD), 0, rightArrow.length, 0)
        val finalStr = SpannableStringBuilder()
        finalStr.append(from).append(" ").append(rightArrow).append(" ").append(to)
        directionText1?.text = from
        directionText2?.text = to
    }


    /**
     * Stores the trip, shows a picker button only for non-empty station lists, and writes the
     * current station labels; it runs again after every picker result so the labels and captured
     * indices stay current.
     */
    private fun setStations(route: ApiTripBases.ApiTripBus?) {
        this.route = route
        val arrivals = route?.arrivalStations
        val departures = route?.departureStations

        // With both lists empty the whole stations row is hidden and the indices stay untouched.
        if (arrivals.isNullOrEmpty() && departures.isNullOrEmpty()) {
            stations?.visibility = View.GONE
            return
        }
        stations?.visibility = View.VISIBLE

        if (arrivals.isNullOrEmpty().not()) {
            arrivalChange?.visibility = View.VISIBLE
            // Opens SelectStationsActivity on the arrival tab, passing both lists and both current
            // indices so the other side's choice is kept.
            arrivalChange?.setOnClickListener {


                val data = Intent(this, SelectStationsActivity::class.java)
                    .putExtra("START_DEPARTURES", false)
                    .putExtra("SELECTED_ARRIVALS", selectedArrival)
                    .putExtra("SELECTED_DEPARTURES", selectedDeparture)
                    .putExtra("ARRIVALS", arrivals)
                    .putExtra("DEPARTURES", departures)

                // Debug log of the arrivals extra serialised with Gson.
                Log.d("okh","arr4 ${Gson().toJson(data.getSerializableExtra("ARRIVALS"))}")

                stationsResult.launch(data)
            }
        } else {
            arrivalChange?.visibility = View.GONE
        }

        if (departures.isNullOrEmpty().not()) {
            departureChange?.visibility = View.VISIBLE
            departureChange?.setOnClickListener {
                stationsResult.launch(
                    Intent(this, SelectStationsActivity::class.java)
                        .putExtra("START_DEPARTURES", true)
                        .putExtra("SELECTED_ARRIVALS", selectedArrival)
                        .putExtra("SELECTED_DEPARTURES", selectedDeparture)
                        .putExtra("ARRIVALS", arrivals)
                        .putExtra("DEPARTURES", departures)
                )
            }
        } else {
            departureChange?.visibility = View.GONE
        }
        // An id is resolved only while its index is still -1, so later calls keep the index chosen
        // in the picker. indexOfFirst gives -1 for an unknown id, and the label then falls back to
        // its placeholder. Without an id, departure defaults to index 0 and arrival to lastIndex;
        // for example, with three arrivals the arrival index is 2.
        try {
            if (selectedDepartureId != null && selectedDeparture == -1) {
                selectedDeparture =
                    departures?.indexOfFirst { station -> station.stationId == selectedDepartureId }
                        ?: -1
            } else if (selectedDepartureId == null && selectedDeparture == -1) {
                selectedDeparture = if (departures?.getOrNull(0) != null) 0 else -1
            }
            departureValue?.text =
                departures?.getOrNull(selectedDeparture)
                    ?.let { station -> "${station.pointName} - ${station.stationName}" }
                    ?: getString(R.string.booking_departure)

            if (selectedArrivalId != null && selectedArrival == -1) {
                selectedArrival =
                    arrivals?.indexOfFirst { station -> station.stationId == selectedArrivalId }
                        ?: -1
            } else if (selectedArrivalId == null && selectedArrival == -1) {
                selectedArrival = arrivals?.lastIndex ?: -1
            }
            arrivalValue?.text =
                arrivals?.getOrNull(selectedArrival)
                    ?.let { station -> "${station.pointName} - ${station.stationName}" }
                    ?: getString(R.string.arrival_text)
        }catch (ex: Exception){
            arrivalValue?.text = getString(R.string.arrival_text)
            departureValue?.text = getString(R.string.booking_departure)
        }
    }

    /**
     * Only result code 1 is accepted, not RESULT_OK. A missing START_DEPARTURES flag counts as a
     * departure choice. Both the index and the id are overwritten before setStations redraws with
     * the stored trip.
     */
    private val stationsResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == 1) {
            it.data?.let { result ->
                if (result.getBooleanExtra("START_DEPARTURES", true)) {
                    selectedDeparture = result.getIntExtra("SELECTED_STATION", -1)
                    selectedDepartureId = result.getStringExtra("SELECTED_STATION_ID")
                } else {
                    selectedArrival = result.getIntExtra("SELECTED_STATION", -1)
                    selectedArrivalId = result.getStringExtra("SELECTED_STATION_ID")
                }
                setStations(route)
            }
        }
    }

    /**
     * A missing date, or the value "01-01-1900", means nothing was picked and nothing is launched.
     * Otherwise the dd-mm-yyyy string becomes a Date through Joda-Time, and the pending billet is
     * copied with an added back search and launched through proceedResult.
     */
    private val calendarResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val calendarString =
                it.data?.extras?.getString("DATE_CALENDAR_STRING")

            if (calendarString != null && !calendarString.equals("01-01-1900")) {
                val date = TimeConverterUtils.getDateFromJodaTime(
                    TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(
                        CommonUtils.getStringOrDefault(
                            calendarString,
                            "01-01-1900"
                        )
                    )
                )
                delayedIntent?.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)
                    ?.copyWithAddedBackSearch(
                        date
                    )?.let { orderBillet ->
                        proceedResult.launch(orderBillet.getIntent(this))
                    }
            }
        }

    /**
     * On RESULT_OK every extra from the downstream screen is copied into this screen's own result
     * before finishing, so the booking chain unwinds carrying the final data; any other code
     * leaves this screen open.
     */
    private val proceedResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {

                val intent = Intent()

                if (it.data != null) {
                    intent.putExtras(it.data!!)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }

    /**
     * If the alert returned PRESSED_OK_BUTTON and the pending billet has a lastForwardDate, a
     * calendar is opened; otherwise the pending intent is launched unchanged.
     */
    private val alertResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        {
            val alertResult = it.data?.extras?.getString("ALERT_RESULT")
            val lastEntryDate =
                delayedIntent?.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)
                    ?.lastForwardDate

            if (lastEntryDate != null && "PRESSED_OK_BUTTON" == alertResult) {
                // The calendar range runs from lastEntryDate to AVAILABLE_MONTHS_IN_ADVANCE months
                // later; a mutable copy is needed to add months before converting back to an
                // immutable DateTime.
                val defaultMax = lastEntryDate.toMutableDateTime().apply {
                    addMonths(SearchResultActivityRouteDescription.AVAILABLE_MONTHS_IN_ADVANCE)
                }.toDateTime()

                val calendar =
                    CalendarViewActivityCustomed.createIntent(
                        this,
                        getString(R.string.text_continue_back),
                        lastEntryDate,
                        lastEntryDate,
                        defaultMax,
                        false,
                        false,
                        null,
                        0,""
                    )
                calendarResult.launch(calendar)
            } else {
                delayedIntent?.let { intent ->
                    proceedResult.launch(intent)
                }
            }
        }

    private fun setListeners() {
        buttonBack?.setOnClickListener {
            onBackPressed()
        }

        // The share controls are shown only for a non-empty "share.extra". Otherwise they are made
        // INVISIBLE, so their layout space is kept, and the click listener is cleared.
        val shareUrl = intent.getStringExtra("share.extra")
        if (!TextUtils.isEmpty(shareUrl)) {
            buttonShareIcon?.visibility = View.VISIBLE
            buttonShare?.visibility = View.VISIBLE
            buttonShare?.setOnClickListener {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET removes the share target from this task if
                // the task is later reset from the launcher.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Obdenia")
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
                startActivity(Intent.createChooser(sendIntent, "Share link!"))
            }
        } else {
            buttonShareIcon?.visibility = View.INVISIBLE
            buttonShare?.visibility = View.INVISIBLE
            buttonShare?.setOnClickListener(null)
        }

        // The floor choice goes only to the view model; the floor observer then updates the check
        // marks.
        floor1?.setOnClickListener { seatModel.selectFloor(1) }
        floor2?.setOnClickListener { seatModel.selectFloor(2) }

        nextButton?.setButtonListener {
            // A null error means the current selection passes the view model's check; otherwise
            // the error is shown and nothing proceeds.
            val error = seatModel.checkBusError()
            if (error == null) {
                var order = intent?.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)
                var route = intent?.getParcelableExtra<DirectionRoute>(BaseActivityNew.ROUTE_EXTRA)
                // Route mode: setSelection returns the route with the chosen seats, which is sent
                // back under CHOSEN_SEATS_TAG. A null result is handled like back, which here
                // yields RESULT_CANCELED. The return keeps control from reaching the order path.
                if (route != null) {
                    route = seatModel.setSelection(route)
                    if(route != null) {
                        val currentData = Intent()
                            .putExtra(CHOSEN_SEATS_TAG, route)
                            .putExtra(CURRENT_ROUTE_NUM, intent.getIntExtra(CURRENT_ROUTE_NUM, 0))
                            .putExtra(CURRENT_INNER_ROUTE_NUM, intent.getIntExtra(CURRENT_INNER_ROUTE_NUM, 0))

                        setResult(RESULT_OK,currentData)
                        finish()
                    }else{
                        onBackPressed()
                    }
                    return@setButtonListener
                }

                Log.w("okh", "order before $order")
                val ctx = this
                // Order mode: a null intent from getNextBusIntent leads to the seats count error
                // dialog, whose OK retries with the last argument set to true; any intent obtained
                // is launched through proceedResult so its result can close this screen.
                val intent = seatModel.getNextBusIntent(ctx, order, selectedArrivalId, selectedDepartureId, false)
                if (intent != null) {
                    val order = (intent.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA))
                    if (order == null || !order.canShowBackAlert()) {
                        proceedResult.launch(intent)
                    } else {
                        proceedResult.launch(intent)
                    }
                } else {
                    AlertDialog.Builder(ctx).apply {
                        setMessage(R.string.seats_count_error)
                        setPositiveButton(android.R.string.ok) { _, _ ->
                            val intent = seatModel.getNextBusIntent(this@SelectSeatsBusActivity, order, selectedArrivalId, selectedDepartureId, true)
                            if (intent != null) {
                                val order = (intent.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA))
                                if (order == null || !order.canShowBackAlert()) {
                                    proceedResult.launch(intent)
                                } else {
                                    proceedResult.launch(intent)
                                }
                            }
                        }
                        // Cancel only dismisses the dialog, so the user stays on the selection.
                        setNegativeButton(android.R.string.cancel) { _, _ -> }
                    }.create().show()
                }
            } else {
                // dialogsFragment is Kotlin's property form of getDialogsFragment, so the fragment
                // is created here if it was not created earlier.
                dialogsFragment?.showErrorMsg(error)
            }
        }
    }

    private fun setObservers() {
        // A null floor clears both floor check marks.
        seatModel.floor.observe(this, { floor ->
            floor1?.isChecked = floor != null && floor == 1
            floor2?.isChecked = floor != null && floor == 2
        })

        // Any cancel event from the view model closes the screen without setting a result.
        seatModel.cancel.observe(this, { _ ->
            finish()
        })

        // Loading hides the content and buttons behind the loading view. Error shows the content
        // but keeps the buttons hidden. Success shows both and picks seat-map mode or count mode
        // from whether a plan is present.
        seatModel.seatsState.observe(this, { result ->
            when (result) {
                is ResultEntity.Loading -> {
                    loadingView?.visibility = View.VISIBLE
                    content?.visibility = View.INVISIBLE
                    bottomButtons?.visibility = View.INVISIBLE
                }
                is ResultEntity.Error -> {
                    loadingView?.visibility = View.GONE
                    content?.visibility = View.VISIBLE
                    bottomButtons?.visibility = View.INVISIBLE
                    (result as ResultEntity.Error).error.let { dialogsFragment?.showErrorMsg(it.error, true) ?: finish() }
                }
                is ResultEntity.Success -> {
                    (result as ResultEntity.Success).data?.let {
                        // The labels are refreshed from isSamePlan before the content becomes
                        // visible.
                        setViews(it.isSamePlan)
                        loadingView?.visibility = View.GONE
                        content?.visibility = View.VISIBLE
                        bottomButtons?.visibility = View.VISIBLE
                        floorSelector?.visibility =
                            if (it.isFloorsEnable) View.VISIBLE else View.GONE

                        // Seat-map mode clears the count list and reuses an existing
                        // BusSeatsAdapter through setData instead of replacing it; seat taps go to
                        // selectSeat.
                        it.plan?.let { plan ->
                            planNote?.visibility = View.VISIBLE
                            counts?.visibility = View.GONE
                            seatCounts?.adapter = null

                            val adapter = seats?.adapter as? BusSeatsAdapter
                            if (adapter != null) adapter.setData(plan)
                            else seats?.adapter =
                                BusSeatsAdapter(plan) { seat -> seatModel.selectSeat(seat) }
                        } ?: run {
                            planNote?.visibility = View.GONE
                            counts?.visibility = View.VISIBLE
                            seats?.adapter = null
                            // Count mode builds one entry per count from 1 to maxSeats, each
                            // carrying the current selection; for example, maxSeats 4 gives
                            // entries 1 to 4, and maxSeats 0 gives an empty list because the range
                            // 1..0 is empty.
                            val rowCounts = ArrayList<RowCountEntity>().apply {
                                for (i in 1..it.maxSeats) add(
                                    RowCountEntity(
                                        i,
                                        it.selectedSeats
                                    )
                                )
                            }
                            // With nothing selected yet, one seat is requested as the default
                            // count.
                            if (it.selectedSeats == 0) seatModel.selectSeats(1)
                            val adapter = seatCounts?.adapter as? BusSeatsCountAdapter
                            if (adapter != null) adapter.setData(rowCounts)
                            else seatCounts?.adapter =
                                BusSeatsCountAdapter(rowCounts) { seat -> seatModel.selectSeats(seat) }
                        }
                    }
                }
            }
        })
    }

    /**
     * Creates at most one DialogsFragment per activity instance and returns the cached one
     * afterwards.
     */
    override fun getDialogsFragment(): DialogsFragment? {
        if (dialogFragment == null)
            dialogFragment = DialogsFragment.getInstance(this)
        return dialogFragment
    }
}
