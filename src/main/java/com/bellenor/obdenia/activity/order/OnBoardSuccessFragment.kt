/*
 * Fills the shared success-alert layout with the pay-on-board message, its note and an OK label
 * once the view exists, and wires both the close and the info button to finish the hosting
 * activity. The binding exists only between onCreateView and onDestroyView.
 */
package com.bellenor.obdenia.activity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.obdenia.activity.base.BaseFragment
import eu.obdenia.app.databinding.FragmentAlertSuccessBinding
import md.svs.app.R

/**
 * The end of the pay-on-board flow: the order is booked and is paid to the driver on boarding.
 * Both buttons close the flow.
 */
class OnBoardSuccessFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view after its
     * view is destroyed; binding reads through it, which is why every use is null-safe.
     */
    private var _binding: FragmentAlertSuccessBinding? = null
    private val binding: FragmentAlertSuccessBinding?
        get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentAlertSuccessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.infoAlertText?.setText(R.string.payment_onboard_success)
        binding?.infoAlertNote?.setText(R.string.payment_onboard_success_note)
        binding?.infoButton?.setText(R.string.dialog_ok)
        binding?.closeButton?.setOnClickListener { activity?.finish() }
        binding?.infoButton?.setOnClickListener { activity?.finish() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
