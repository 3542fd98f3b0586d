/*
 * Shows the ticket-selection step of an order change, backed by a ChangeOrderViewModel shared
 * through Koin with the hosting activity. Once the view exists, it wires both back controls,
 * inflates a trip summary row into tripsLayout, then observes selectTicketState to refresh the
 * title, summary, ticket list and Next button. Ticket picks flow back to the model through
 * selectTicket. Next moves on to the seat or date step, carrying the model's selectedTicket and
 * selectedOrder.
 */
package com.bellenor.obdenia.activity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bellenor.obdenia.activity.base.BaseFragment
import eu.obdenia.app.databinding.FragmentChangeOrderSelectTicketBinding
import md.svs.app.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChangeOrderSelectTicketFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through safe calls
     * and no view is held after destruction.
     */
    private var _binding: FragmentChangeOrderSelectTicketBinding? = null
    private val binding get() = _binding

    internal val model: ChangeOrderViewModel by sharedViewModel()
    private var tripDescription: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChangeOrderSelectTicketBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The summary row lives inside the destroyed view tree, so it is dropped along with the
        // binding.
        tripDescription = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // setupData must run before setupObservers, because an early emission with tripDescription
        // still null would leave the summary unfilled.
        setupData()
        setupObservers(view)
    }

    private fun setupListeners() {
        binding?.backLeftButton?.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding?.tvBack?.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    private fun setupData() {
        tripDescription =
            layoutInflater.inflate(R.layout.search_results_description_layer_1, binding?.tripsLayout, false)
        val ratingBarLayout =
            tripDescription?.findViewById<FrameLayout>(R.id.ratingBar_layout)
        // INVISIBLE keeps the rating bar's space in the row, while GONE below removes the fourth
        // line entirely.
        ratingBarLayout?.visibility = View.INVISIBLE
        val lastLineView =
            tripDescription?.findViewById<View>(R.id.search_results_list_item_line_4)
        lastLineView?.visibility = View.GONE
        binding?.tripsLayout?.addView(tripDescription)
    }

    private fun setupObservers(view: View) {
        model.selectTicketState.observe(viewLifecycleOwner) { state ->
            binding?.baseViewTitleTop?.text = state?.title

            state?.chosenItem?.let {
                OrderDetailActivityNewMethods.setFirstLayerView(view.context, tripDescription, it)
            }

            // A new adapter is built on every state emission, and null lists from the click
            // callback are turned into empty ones before reaching the model.
            binding?.rvTickets?.adapter = TicketAdapter(state?.tickets.orEmpty()) { isOneWay, depTickets, retTickets ->
                model.selectTicket(isOneWay.orEmpty(), depTickets.orEmpty(), retTickets.orEmpty())
            }

            binding?.tvNext?.visibility = if (state?.canProceed == true) View.VISIBLE else View.INVISIBLE

            if (state?.canProceed == true) binding?.tvNext?.setOnClickListener {
                // isSeat picks the seat step, which takes an extra null argument, or the date
                // step; both read selectedTicket and selectedOrder at click time.
                if (model.isSeat)
                    navigate(
                        ChangeOrderSelectTicketFragmentDirections.actionSeat(
                            ChangeOrderData(
                                model.selectedTicket,
                                model.selectedOrder
                            ),
                            null
                        )
                    )
                else
                    navigate(
                        ChangeOrderSelectTicketFragmentDirections.actionDate(
                            ChangeOrderData(
                                model.selectedTicket,
                                model.selectedOrder
                            )
                        )
                    )
            }
        }
    }
}
