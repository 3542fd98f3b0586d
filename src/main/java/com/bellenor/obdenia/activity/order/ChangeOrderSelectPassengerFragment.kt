/*
 * Lists the passengers held in the shared ChangeOrderViewModel and opens an edit destination for a
 * tapped passenger. Binding, list spacing and observers are set up once the view exists. After
 * that, every passengers update refreshes the same adapter.
 */
package com.bellenor.obdenia.activity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.comments.dpToPx
import com.bellenor.obdenia.utils.ListOffset
import eu.obdenia.app.databinding.FragmentChangeOrderSelectPassengersBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChangeOrderSelectPassengerFragment : BaseFragment() {


    private val model: ChangeOrderViewModel by sharedViewModel()
    /**
     * Null outside the onCreateView to onDestroyView window; callers use ?. for that reason.
     */
    private var _binding: FragmentChangeOrderSelectPassengersBinding? = null
    private val binding get() = _binding



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChangeOrderSelectPassengersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup on cick listener
        setupListeners()

        // setup data for this fragment
        setupData()

        // setup observers
        setupObservers()

    }

    private fun setupListeners() {
        binding?.backLeftButton?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun setupData() {
        // Adds the 10dp offset only when no decoration exists yet, so a repeated call on the same
        // list cannot stack spacing.
        if (binding?.rvPaxes?.itemDecorationCount == 0) {
            binding?.rvPaxes?.addItemDecoration(ListOffset(10.dpToPx()))
        }
    }

    private fun setupObservers() {
        model.passengers.observe(viewLifecycleOwner) { list ->
            val adapter = (binding?.rvPaxes?.adapter as? ChangePaxesAdapter)
            if (adapter != null) {
                // A null list is shown as empty.
                adapter.renew(list ?: emptyList())
            } else {
                binding?.rvPaxes?.adapter = ChangePaxesAdapter(list ?: emptyList()) { pax ->
                    val edit = ChangeOrderSelectPassengerFragmentDirections.actionEdit(pax)
                    navigate(edit)
                }
            }
        }
    }
}
