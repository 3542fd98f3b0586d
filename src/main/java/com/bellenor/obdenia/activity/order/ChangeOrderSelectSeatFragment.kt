/*
 * Lets the user pick new seats, or seats on a new route, for an existing ticket order and then
 * submits the change. On view creation it wires the click listeners, asks SeatViewModel to load a
 * seat plan for args.ticket and the optional args.route, and observes two streams. The seat-plan
 * state drives the seat grid, the floor toggles, the direction labels and the Next button, while
 * ChangeOrderViewModel's change result finishes the host activity on success. Next opens a
 * confirmation alert, and only an OK answer sends the change key and the chosen seats on.
 */
package com.bellenor.obdenia.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.bellenor.obdenia.activity.alerts.AlertHorizontalButtonsStyle
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.seats.BusSeatsAdapter
import com.bellenor.obdenia.activity.seats.SeatEntity
import com.bellenor.obdenia.activity.seats.SeatViewModel
import com.bellenor.obdenia.api.ApiGetRoutes
import com.bellenor.obdenia.api.ApiTripBases
import com.bellenor.obdenia.repo.models.ResultEntity
import eu.obdenia.app.databinding.FragmentChangeOrderSelectSeatBinding
import md.svs.app.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeOrderSelectSeatFragment: BaseFragment() {

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment starts. Any result other than RESULT_OK leaves the selection as it is. The last
     * argument only says whether a route was passed in the navigation args.
     */
    private val confirm: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            model.changeTicketSeat(seatModel.getChangeKey(), seatModel.getSeats(), args.route != null)
        }
    }

    /**
     * Set in onCreateView; listeners and observers reach the views through the nullable getter
     * below.
     */
    private var _binding: FragmentChangeOrderSelectSeatBinding? = null
    private val binding get() = _binding

    /**
     * Fragment-scoped, so the seat selection lives only as long as this screen.
     */
    private val seatModel: SeatViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the change result is shared with
     * other fragments of that activity.
     */
    private val model: ChangeOrderViewModel by sharedViewModel()
    private val args: ChangeOrderSelectSeatFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentChangeOrderSelectSeatBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Loading starts before the observers attach; LiveData hands its latest value to a new
     * observer, so the first state is not lost.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        setupData()
        setupObservers(view)
    }

    private fun setupListeners() = binding?.let { binding ->
        binding.backLeftButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.tvBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        // The confirmation text depends on whether a route was supplied: a date-change message if
        // it was, a seat-change message if not.
        binding.tvNext.setOnClickListener { v ->
            confirm.launch(AlertHorizontalButtonsStyle.createIntent(v.context, "ALERT_HORIZONTAL_BUTTONS_STYLE", if (args.route != null) getString(R.string.change_ticket_select_date_confirm) else getString(R.string.change_ticket_select_seat_confirm), null, null))
        }

        // Floor numbers 1 and 2 match the checks in the floor observer.
        binding.tvFloor1.setOnClickListener {
            seatModel.selectFloor(1)
        }

        binding.tvFloor2.setOnClickListener {
            seatModel.selectFloor(2)
        }
    }

    private fun setupData() {
        seatModel.initChange(args.ticket, args.route)
    }

    private fun setupObservers(view: View) {
        // Loading swaps the content for a spinner. Error brings the content back and shows a
        // toast. Success shows the content but closes the screen only when status is "1"; any
        // other status leaves the user here.
        model.changeTicketResult.observe(viewLifecycleOwner) { entity ->
            when (entity) {
                is ResultEntity.Loading -> {
                    binding?.changeLoad?.visibility = View.VISIBLE
                    binding?.changeContent?.visibility = View.GONE
                }
                is ResultEntity.Error -> {
                    binding?.changeLoad?.visibility = View.GONE
                    binding?.changeContent?.visibility = View.VISIBLE
                    Toast.makeText(view.context, entity.error.error, Toast.LENGTH_SHORT).show()
                }
                is ResultEntity.Success -> {
                    binding?.changeLoad?.visibility = View.GONE
                    binding?.changeContent?.visibility = View.VISIBLE
                    if (entity.data.status == "1") {
                        // Returns RESULT_OK with extra "key" = "success" to the caller before
                        // closing.
                        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("key", "success"))
                        activity?.finish()
                    }
                }
            }
        }

        seatModel.floor.observe(viewLifecycleOwner) {
            // A null floor unchecks both toggles.
            binding?.tvFloor1?.isChecked = it != null && it == 1
            binding?.tvFloor2?.isChecked = it != null && it == 2
        }

        // While loading, views are made INVISIBLE rather than GONE, so they keep their layout
        // space. On error the plan is shown again but the buttons and direction stay hidden, so
        // Next cannot be pressed.
        seatModel.changeSeatsState.observe(viewLifecycleOwner) { entity ->
            when(entity) {
                is ResultEntity.Loading -> {
                    binding?.loadingView?.visibility = View.VISIBLE
                    binding?.seatPlan?.visibility = View.INVISIBLE
                    binding?.vButtons?.visibility = View.INVISIBLE
                    binding?.vDirection?.visibility = View.INVISIBLE
                }
                is ResultEntity.Error -> {
                    binding?.loadingView?.visibility = View.GONE
                    binding?.seatPlan?.visibility = View.VISIBLE
                    binding?.vButtons?.visibility = View.INVISIBLE
                    binding?.vDirection?.visibility = View.INVISIBLE
                    Toast.makeText(view.context, entity.error.error, Toast.LENGTH_SHORT).show()
                }
                is ResultEntity.Success -> {
                    setViews(entity.data.isSamePlan, entity.data.route)
                    binding?.loadingView?.visibility = View.GONE
                    binding?.seatPlan?.visibility = View.VISIBLE
                    binding?.vButtons?.visibility = View.VISIBLE
                    // "Next" stays hidden until a seat is chosen for every ticket
                    binding?.tvNext?.visibility = if (entity.data.selectedSeats < args.ticket.tickets.size) View.INVISIBLE else View.VISIBLE
                    binding?.vDirection?.visibility = View.VISIBLE
                    binding?.vFloorsSelector?.visibility = if (!entity.data.isFloorsEnable) View.GONE else View.VISIBLE
                    // The adapter is created once, with onSeatClicked bound; later emissions only
                    // call setData on it. A null plan leaves the grid unchanged.
                    entity.data.plan?.let { plan ->
                        (binding?.seatPlan?.adapter as? BusSeatsAdapter)?.apply {
                            setData(plan)
                        } ?: run {
                            binding?.seatPlan?.adapter = BusSeatsAdapter(plan, ::onSeatClicked)
                        }
                    }

                }
            }
        }
    }

    private fun onSeatClicked(seat: SeatEntity.Seat) {
        // Each tap carries the order's ticket count; the Next button appears once selectedSeats
        // reaches that count, e.g. 2 tickets with 1 seat chosen keeps it hidden.
        seatModel.changeSeat(seat, args.ticket.tickets.size)
    }

    /**
     * For a bus trip whose plan differs (samePlan false) and that has change routes, the labels
     * show the first change route's endpoints. Otherwise they show the trip's own stops. Any other
     * route type, or null, leaves both labels empty.
     */
    private fun setViews(samePlan: Boolean, route: ApiGetRoutes.IApiRoute?) {
        var point1 = ""
        var point2 = ""
        if (route is ApiTripBases.ApiTripBus) {
            if (!samePlan && route.changeRoutes.isNotEmpty()) {
                val cr = route.changeRoutes[0] as ApiGetRoutes.ChangeRoute
                point1 = cr.pointFrom
                point2 = cr.pointTo
            } else {
                point1 = route.stopFrom.point
                point2 = route.stopTo.point
            }
        }
        binding?.directionTitle1?.text = point1
        binding?.directionTitle2?.text = point2
    }
}
