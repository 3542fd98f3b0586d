/*
 * Shows the wagon and seat choice for one leg of a trip and returns the outcome to the caller.
 * onCreate reads the order, the complex flag and an optional train from the intent, then passes
 * them to SeatViewModel.initTrain to get the trip. The direction titles are filled from that trip,
 * and then listeners and LiveData observers are attached. The observers build the wagon strip once
 * and switch between a seat-plan adapter and a seat-count picker. The Next button asks the view
 * model for the next screen's intent and launches it through proceedResult. A RESULT_OK from that
 * chain is copied back and this screen finishes, so the stacked screens unwind together.
 */
package com.bellenor.obdenia.activity.seats

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.activity.account.view.CommonBlueButton
import com.bellenor.obdenia.activity.base.BaseActivityNew
import com.bellenor.obdenia.activity.calendarnew.CalendarViewActivityCustomed
import com.bellenor.obdenia.activity.comments.dpToPx
import com.bellenor.obdenia.activity.search.SearchResultActivityRouteDescription
import com.bellenor.obdenia.activity.settings.adapter.WagonChoiceAdapter
import com.bellenor.obdenia.api.ApiTripBases
import com.bellenor.obdenia.api.TrainSeatsResponse
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.common.SeatResultEntity
import com.bellenor.obdenia.dialog.DialogsFragment
import com.bellenor.obdenia.lib.view.LoadingView
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.CommonUtils
import com.bellenor.obdenia.utils.ListOffset
import com.bellenor.obdenia.utils.OffsetDirections
import com.bellenor.obdenia.utils.TimeConverterUtils

import md.svs.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectSeatsWagonActivity : AppCompatActivity(), DialogsFragment.IDialogsFragmentActivity {

    companion object {
        const val COMPLEX = "extra.complex"
        const val TRAIN = "extra.train"

        /**
         * Builds the launch intent; complex defaults to false and train to null, and onCreate
         * reads the same three keys.
         */
        fun createIntent(ctx: Context, order: OrderBillet, complex: Boolean = false, train: TrainSeatsResponse? = null): Intent {
            return Intent(ctx, SelectSeatsWagonActivity::class.java)
                .putExtra(BaseActivityNew.BILLET_EXTRA, order)
                .putExtra(COMPLEX, complex)
                .putExtra(TRAIN, train)
        }
    }

    /**
     * Resolved lazily through Koin, so the view model first exists when onCreate calls initTrain.
     */
    private val seatModel: SeatViewModel by viewModel()

    private var toolbarTitle: TextView? = null
    private var buttonBack: Button? = null
    private var buttonShare: Button? = null
    private var buttonShareIcon: View? = null
    private var loadingView: LoadingView? = null
    private var content: View? = null
    private var bottomButtons: View? = null

    private var nextButton: CommonBlueButton? = null

    private var directionText1: TextView? = null
    private var directionText2: TextView? = null
    private var wagons: RecyclerView? = null

    private var wagonsForward: View? = null
    private var wagonsBack: View? = null

    private var seats: RecyclerView? = null
    private var seatCounts: RecyclerView? = null
    private var counts: View? = null

    private var dialogFragment: DialogsFragment? = null

    /**
     * The alertResult and calendarResult callbacks read the order from this intent; while it is
     * null, neither one launches anything.
     */
    private var delayedIntent: Intent? = null

    /**
     * Only RESULT_OK is passed on. Its extras are copied into a fresh intent and this activity
     * finishes, so each screen in the chain closes in turn. Any other result leaves this screen
     * open so the user can change the choice.
     */
    private val proceedResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val intent = Intent()
            it.data?.let { i -> intent.putExtras(i) }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private val calendarResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val dateString = result.data?.extras?.getString("DATE_CALENDAR_STRING")
        // Returns early when no date came back or when it equals the default string that
        // getStringOrDefault falls back to below.
        if (dateString == null || dateString == "01-01-1900") {
            return@registerForActivityResult
        }
        val date = TimeConverterUtils
            .getDateFromJodaTime(TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(CommonUtils.getStringOrDefault(dateString, "01-01-1900")))
        // The order is copied with the chosen date added as a back search. Its own intent then
        // continues the chain through proceedResult, so an OK result still closes this screen.
        val billet = delayedIntent?.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)?.copyWithAddedBackSearch(date)
        if (billet != null) {
            Log.w("okh", "order after cal $billet")
            proceedResult.launch(billet.getIntent(this))
        }
    }

    /**
     * This callback goes to the calendar only when the alert reports its OK button and the delayed
     * order has a lastForwardDate. Every other case launches delayedIntent as it is.
     */
    private val alertResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val action = it.data?.extras?.getString("ALERT_RESULT")
        val forwardTime = delayedIntent?.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)?.lastForwardDate
        if (forwardTime != null && "PRESSED_OK_BUTTON" == action) {
            // The range goes from the forward date to AVAILABLE_MONTHS_IN_ADVANCE months after it.
            // The mutable copy keeps lastForwardDate itself unchanged.
            val maxTime = forwardTime.toMutableDateTime().apply {
                addMonths(SearchResultActivityRouteDescription.AVAILABLE_MONTHS_IN_ADVANCE)
            }.toDateTime()
            val intent = CalendarViewActivityCustomed.createIntent(
                this, getString(R.string.text_continue_back),
                forwardTime, forwardTime, maxTime, false, false, null, 0, ""
            )
            calendarResult.launch(intent)
        } else {
            delayedIntent?.let { intent -> proceedResult.launch(intent) }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seats_wagon)

        supportActionBar?.hide()

        buttonBack = findViewById(R.id.back_left_button)
        buttonShare = findViewById(R.id.share_right_button)
        buttonShareIcon = findViewById(R.id.share_right_button_image)
        toolbarTitle = findViewById(R.id.base_view_title_top)
        loadingView = findViewById(R.id.loading_view)
        content = findViewById(R.id.base_view_middle_scroll)
        bottomButtons = findViewById(R.id.bottom_button)

        nextButton = findViewById(R.id.button_mid_view)

        directionText1 = findViewById(R.id.direction_title_1)
        directionText2 = findViewById(R.id.direction_title_2)
        wagons = findViewById(R.id.train_choose_vagon_layout_recycler)
        wagonsBack = findViewById(R.id.wagonBack)
        wagonsForward = findViewById(R.id.wagonForward)
        seats = findViewById(R.id.seat_plan)
        seatCounts = findViewById(R.id.seat_count)
        counts = findViewById(R.id.vCount)

        // A decoration is added only when the list has none, so running onCreate again does not
        // stack start offsets. A missing RecyclerView gives -1 and is skipped.
        if ((wagons?.itemDecorationCount ?: -1) == 0) {
            wagons?.addItemDecoration(ListOffset(32.dpToPx(), OffsetDirections.START))
        }


        val extras = intent
        val order = extras?.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)
        // The complex flag defaults to false when the extra is absent. The train extra is read as
        // Serializable with a safe cast, so any other type becomes null.
        val complex = intent?.getBooleanExtra(COMPLEX, false) ?: false
        val additionalTrain = intent?.getSerializableExtra(TRAIN) as? TrainSeatsResponse

        // initTrain may return null. In that case the titles stay unset, but the listeners and
        // observers are still attached.
        val train = seatModel.initTrain(order, complex, additionalTrain)

        train?.let { setViews(it) }
        setListeners()
        setObservers()
    }


    private fun setViews(train: ApiTripBases) {
        intent.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA).let { order ->
            val nextDirection = order?.nextDirectionRouteWithoutSeatSelection
            val stationFrom =
                if (train is ApiTripBases.ApiTripTrain) {
                    val changedTrains = train.changeRoutes
                    if (changedTrains.isNullOrEmpty()) {
                        train.stationFrom?.namePrimary
                    } else {
                        // The segment is picked by how many seat entries the next direction
                        // already holds. For example, one entry selects the second segment and no
                        // direction selects the first. The list therefore needs more segments than
                        // that count.
                        changedTrains[nextDirection?.seats?.size ?: 0].pointFrom
                    }
                } else if (train is ApiTripBases.ApiTripBus) {
                    val changedBuses = train.changeRoutes
                    if (changedBuses.isNullOrEmpty()) {
                        train.stopFrom.point
                    } else {
                        changedBuses[nextDirection?.seats?.size ?: 0].pointFrom
                    }
                } else {
                    null
                }
            val stationTo = if (train is ApiTripBases.ApiTripTrain) {
                val changedTrains = train.changeRoutes
                if (changedTrains.isNullOrEmpty()) {
                    train.stationTo?.namePrimary
                } else {
                    // The arrival uses the same segment index as the departure, so both titles
                    // describe the same leg.
                    changedTrains[nextDirection?.seats?.size ?: 0].pointTo
                }
            } else if (train is ApiTripBases.ApiTripBus) {
                val changedBuses = train.changeRoutes
                if (changedBuses.isNullOrEmpty()) {
                    train.stopTo.point
                } else {
                    changedBuses[nextDirection?.seats?.size ?: 0].pointTo
                }
            } else {
                null
            }

            val transitionText = CommonUtils.getRightTextArrowWithSizeAndColor(1f, BaseActivityNew.getColorFromRes(R.color.intro_text_color))
            transitionText.setSpan(
                StyleSpan(
                    Typeface.BOLD
                ), 0, transitionText.length, 0
            )
            // Only the text before the first comma is kept, so "A, B" shows as "A". A name with no
            // comma is shown whole.
            directionText1?.text = stationFrom?.split(",")?.getOrNull(0) ?: stationFrom
            directionText2?.text = stationTo?.split(",")?.getOrNull(0) ?: stationTo
        }
    }

    private fun setListeners() {
        buttonBack?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // The share controls appear only for a non-empty "share.extra" link. Otherwise they are
        // made INVISIBLE, which keeps their layout space, and the click handler is removed.
        intent.getStringExtra("share.extra").let { link ->
            if (!TextUtils.isEmpty(link)) {
                buttonShareIcon?.visibility = View.VISIBLE
                buttonShare?.visibility = View.VISIBLE
                buttonShare?.setOnClickListener {
                    val i = Intent(Intent.ACTION_SEND)
                    i.apply {
                        type = "text/plain"
                        // Asks the system to open the share target in its own document task
                        // instead of on top of this one.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                        putExtra(Intent.EXTRA_SUBJECT, "Obdenia")
                        putExtra(Intent.EXTRA_TEXT, link)
                        startActivity(Intent.createChooser(this, "Share link!"))
                    }
                }
            } else {
                buttonShareIcon?.visibility = View.INVISIBLE
                buttonShare?.visibility = View.INVISIBLE
                buttonShare?.setOnClickListener(null)
            }
        }

        wagonsBack?.setOnClickListener {
            wagons?.smoothScrollToPosition(0)
        }

        wagonsForward?.setOnClickListener {
            // Scrolls to the last wagon. With no adapter the target is 1 - 1 = 0.
            wagons?.smoothScrollToPosition((wagons?.adapter?.itemCount ?: 1) - 1)
        }

        nextButton?.setButtonListener {
            val order = intent.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)
            // A null error means the current selection passes the view model's check. Any other
            // value is shown through the dialogs fragment and no intent is built.
            val error = seatModel.checkTrainError(order)
            if (error == null) {
                // A null intent opens a confirmation dialog. On OK, the same call is made again
                // with the third argument set to true, and a non-null result is launched in the
                // same way.
                val intent = seatModel.getNextTrainIntent(this, order, false)
                if (intent != null) {

                    val orderNext = intent.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)

                    if (orderNext?.canShowBackAlert() == true) {
                        proceedResult.launch(intent)
                    } else {
                        proceedResult.launch(intent)
                    }
                } else {
                    val alert = AlertDialog.Builder(this)
                    alert.setMessage(R.string.seats_count_error)
                    alert.setPositiveButton(android.R.string.ok) { _, _ ->
                        val intentNext = seatModel.getNextTrainIntent(this, order, true)
                        if (intentNext != null) {
                            val orderNext = intentNext.getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)
                            if (orderNext?.canShowBackAlert() == true) {
                                proceedResult.launch(intentNext)
                            } else {
                                proceedResult.launch(intentNext)
                            }
                        }
                    }
                    alert.setNegativeButton(android.R.string.cancel) { _, _ -> }
                    alert.create().show()
                }
            } else {
                dialogsFragment?.showErrorMsg(error)
            }
        }
    }

    private fun setObservers() {
        seatModel.cancel.observe(this) {
            finish()
        }

        seatModel.trainWagonsResult.observe(this) { result ->
            if (result is ResultEntity.Success) {
                // The wagon adapter is created only on the first success; later successes do not
                // rebuild it. The starting selection is seatModel.wagon or 0, and each tap posts
                // the chosen value back to seatModel.wagon.
                if (wagons?.adapter == null) {
                    val adapter = WagonChoiceAdapter(
                        { seatModel.wagon.postValue(it) },
                        result.data,
                        seatModel.wagon.value ?: 0
                    )

                    wagons?.adapter = adapter
                    wagons?.isNestedScrollingEnabled = false
                    val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    // The measurement cache is turned off on this horizontal layout manager.
                    layoutManager.isMeasurementCacheEnabled = false
                    wagons?.layoutManager = layoutManager

                    // The scroll arrows appear only for three or more wagons.
                    wagonsForward?.visibility = if (result.data.wagons.size > 2) View.VISIBLE else View.GONE
                    wagonsBack?.visibility = if (result.data.wagons.size > 2) View.VISIBLE else View.GONE
                }
            }
        }

        seatModel.trainSeatsState.observe(this) { result ->
            when (result) {
                is ResultEntity.Loading -> {
                    // While loading, content and buttons are INVISIBLE rather than GONE, so the
                    // layout keeps its size under the spinner.
                    loadingView?.visibility = View.VISIBLE
                    content?.visibility = View.INVISIBLE
                    bottomButtons?.visibility = View.INVISIBLE
                }

                is ResultEntity.Error -> {
                    // After an error the bottom buttons stay hidden, so Next cannot be pressed.
                    // finish() runs only when the left side of ?: yields null, for example when no
                    // dialogs fragment is returned.
                    loadingView?.visibility = View.GONE
                    content?.visibility = View.VISIBLE
                    bottomButtons?.visibility = View.INVISIBLE
                    dialogsFragment?.showErrorMsg(result.error.error, true)
                        ?: finish()
                }

                is ResultEntity.Success -> {
                    loadingView?.visibility = View.GONE
                    content?.visibility = View.VISIBLE
                    bottomButtons?.visibility = View.VISIBLE

                    // The scroll to the selected wagon waits 100 ms, which gives the list time to
                    // lay out its items first.
                    wagons?.postDelayed(
                        { wagons?.smoothScrollToPosition(seatModel.wagon.value ?: 0)},
                        100
                    )


                    val result = result.data as SeatResultEntity
                    // A non-null plan means individual seats are chosen on a map, so the count
                    // picker is hidden and its adapter cleared. An existing plan adapter is given
                    // the new data instead of being replaced.
                    if (result.plan != null) {
                        counts?.visibility = View.GONE
                        seatCounts?.adapter = null
                        val adapter = seats?.adapter as? BusSeatsAdapter
                        if (adapter != null) {
                            adapter.setData(result.plan)
                        } else {
                            seats?.adapter = BusSeatsAdapter(result.plan) {
                                seatModel.selectSeat(it)
                            }
                        }
                    } else {
                        counts?.visibility = View.VISIBLE

                        seats?.adapter = null

                        // One row is made per possible count, each carrying the current selection.
                        // For example, maxSeats 3 with 2 selected gives rows (1,2), (2,2) and
                        // (3,2). A maxSeats of 0 gives an empty list.
                        val data = mutableListOf<RowCountEntity>()
                        repeat(result.maxSeats) {
                            data.add(RowCountEntity(it + 1, result.selectedSeats))
                        }

                        // When nothing is selected yet, one seat is requested from the view model.
                        if (result.selectedSeats == 0) {
                            seatModel.selectSeats(1) // default
                        }

                        // The count adapter is reused when present, and picking a row sends that
                        // count to selectSeats.
                        val adapter = seatCounts?.adapter as? BusSeatsCountAdapter
                        if (adapter != null) {
                            adapter.setData(data)
                        } else {
                            seatCounts?.adapter = BusSeatsCountAdapter(data) {
                                seatModel.selectSeats(it)
                            }
                        }
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * Creates the fragment on first use and caches it, so every later call returns the same
     * instance; the property `dialogsFragment` used above goes through this method.
     */
    override fun getDialogsFragment(): DialogsFragment? {
        if (dialogFragment == null) {
            dialogFragment = DialogsFragment.getInstance(this)
        }
        return dialogFragment
    }

}
