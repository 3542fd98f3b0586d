/*
 * Shows a calendar that starts at the model's current date and reaches a fixed number of months
 * ahead. When a day is picked, it writes the date back to the shared model and closes itself. The
 * adapter is created only once, from the first date the model sends.
 */
package com.bellenor.obdenia.activity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.calendarnew.ArrayAdapterForCalendar
import com.bellenor.obdenia.utils.CommonUtils

import eu.obdenia.app.databinding.FragmentChangeOrderCalendarBinding

import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChangeOrderCalendarFragment : BaseFragment(), ArrayAdapterForCalendar.CalendarAdapterInterface {

    /**
     * Scoped to the host activity, so the chosen date can be seen by the other screens in the
     * flow.
     */
    private val model by sharedViewModel<ChangeOrderViewModel>()

    private var _binding: FragmentChangeOrderCalendarBinding? = null
    /**
     * Null outside the time between onCreateView and onDestroyView, which is why every use is
     * null-safe.
     */
    private val binding get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentChangeOrderCalendarBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view so the fragment does not keep it alive after it is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners come first, then view setup, then observers, so the adapter is attached to a
        // view that is already set up.
        setupListeners()
        setupData(view)
        setupObservers(view)
    }

    private fun setupListeners() {
        binding?.backLeftButton?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun setupData(view: View) {
        binding?.rvCalendar?.background = CommonUtils.getTransparentDrawable(view.context)
        // Keeps four offscreen calendar rows cached.
        binding?.rvCalendar?.setItemViewCacheSize(4)
    }

    private fun setupObservers(view: View) {
        model.date.observe(viewLifecycleOwner) { date ->
            date ?: return@observe

            // Set main date to adapter.
            if (binding?.rvCalendar?.adapter == null) {
                // The last selectable date is the model date plus
                // OrderDetailActivityNew.AVAILABLE_MONTHS_IN_ADVANCE months.
                val maxDate = date.toMutableDateTime().apply {
                    addMonths(OrderDetailActivityNew.AVAILABLE_MONTHS_IN_ADVANCE)
                }.toDateTime()

                // Later date changes do not rebuild this adapter. The model date is the start of
                // the range, and the current time is passed as well.
                binding?.rvCalendar?.adapter = ArrayAdapterForCalendar(
                    view.context,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    date,
                    maxDate,
                    DateTime.now(),
                    binding?.rvCalendar,
                    this,
                    arrayListOf(-1),
                    false,
                )
            }
        }
    }

    /**
     * Saves the date before going back, so the earlier screen sees the new value when it resumes.
     */
    override fun dateWasChosen(chosenDate: DateTime?) {
        model.setNewDate(chosenDate)
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
