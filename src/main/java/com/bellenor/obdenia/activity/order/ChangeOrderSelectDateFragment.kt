/*
 * Shows the date and time chosen for changing an order's ticket, lets the user pick them, and
 * searches for replacement routes. It relies on the ChangeOrderViewModel, which it shares with the
 * host activity. The date row opens a calendar destination, and the time row opens a dialog built
 * from the model's time options. The search button sends the ticket from the navigation arguments
 * to the model. LiveData observers switch the screen between loading, error and result states, and
 * tapping a listed route moves on to seat selection.
 */
package com.bellenor.obdenia.activity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.repo.models.ResultEntity
import eu.obdenia.app.databinding.FragmentChangeOrderSelectDateBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

class ChangeOrderSelectDateFragment : BaseFragment() {


    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and does
     * nothing once the view is gone.
     */
    private var _binding: FragmentChangeOrderSelectDateBinding? = null
    private val binding get() = _binding

    /**
     * sharedViewModel hands back the activity-scoped instance, so the chosen date, time and search
     * results survive moving between fragments that share it.
     */
    private val model: ChangeOrderViewModel by sharedViewModel()

    private val args: ChangeOrderSelectDateFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChangeOrderSelectDateBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Listeners come first, then the request for time options, then the observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup on cick listener
        setupListeners()

        // setup data for this fragment
        setupData()

        // setup observers
        setupObservers(view)

    }

    private fun setupListeners() {
        binding?.backLeftButton?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding?.tvBack?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding?.vDate?.setOnClickListener {
            val directions = ChangeOrderSelectDateFragmentDirections.actionCalendar()
            navigate(directions)
        }

        binding?.vTime?.setOnClickListener {

            chooseTime(it)
        }

        binding?.tvSearchAction?.setOnClickListener {
            val ticket = args.ticket
            // The outcome arrives through routesResult, handled in setupObservers.
            model.searchNewDate(ticket)
        }
    }

    private fun setupData() {
        val ticket = args.ticket
        // Asks the model to load time options for the ticket passed in the navigation arguments.
        model.getTimes(ticket)
    }

    private fun chooseTime(view: View) {
        val builder = AlertDialog.Builder(view.context)
        // The tapped position is passed to setNewTime as an index; for example, tapping the third
        // entry calls setNewTime(2).
        builder.setItems(model.timesData as Array<CharSequence>) { dialog, which ->
            model.setNewTime(which)
        }
        builder.show()
    }

    private fun setupObservers(view: View) {
        model.timeEnable.observe(viewLifecycleOwner) {
            // A null value counts as disabled: the view is enabled only for exactly true and is
            // dimmed to half opacity otherwise.
            binding?.vTime?.isEnabled = (it == true)
            binding?.vTime?.alpha = if (it == true) 1f else 0.5f
        }

        model.dateEnable.observe(viewLifecycleOwner) {
            binding?.tvDate?.isEnabled = (it == true)
            binding?.tvDate?.alpha = if (it == true) 1f else 0.5f
        }


        model.date.observe(viewLifecycleOwner) { time ->
            binding?.tvDate?.text = time?.toString("dd.MM.yyyy", Locale.getDefault())
            binding?.tvTime?.text = time?.toString("HH:mm", Locale.getDefault())
        }

        model.time.observe(viewLifecycleOwner) { pair ->
            if (pair == null)
                return@observe
            // Pads both parts to two digits, so the pair (9, 5) shows as "09:05".
            binding?.tvTime?.text = (String.format(Locale.getDefault(), "%02d:%02d", pair.first, pair.second))
        }


        model.routesResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultEntity.Loading -> {
                    // Loading
                    binding?.vSearched?.isVisible = false
                    // While loading, the results panel is hidden and the progress panel is shown.
                    binding?.vSearching?.isVisible = true

                }
                is ResultEntity.Error -> {
                    // Error State
                    Toast.makeText(
                        view.context,
                        "Error: ${result.error.error}, ${result.error.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                    // After the toast both panels are hidden, so no stale results or spinner
                    // remain.
                    binding?.vSearched?.isVisible = false
                    binding?.vSearching?.isVisible = false
                }
                is ResultEntity.Success -> {
                    // Success State
                    binding?.vSearched?.isVisible = result.data.itemList != null && result.data.itemList?.isNotEmpty() == true
                    binding?.vSearching?.isVisible = false

                    // Each success builds a new adapter, with a null list treated as empty;
                    // tapping a route navigates on with the ticket and that route.
                    binding?.rvRoutes?.adapter = ChangeRoutesAdapter(result.data.itemList ?: emptyList()) { route ->
                        val seat = ChangeOrderSelectTicketFragmentDirections.actionSeat(args.ticket, route)
                        navigate(seat)
                    }
                }
            }
        }

    }

}
