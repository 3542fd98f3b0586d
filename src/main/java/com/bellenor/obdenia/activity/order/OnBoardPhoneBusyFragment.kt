/*
 * Shows an error message passed in through the navigation args and offers two ways out. The close
 * button finishes the host activity, and the info button navigates back to the phone step. No view
 * model state is read here, and no observers are registered.
 */
package com.bellenor.obdenia.activity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bellenor.obdenia.activity.base.BaseFragment
import eu.obdenia.app.databinding.FragmentAlertBusyBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OnBoardPhoneBusyFragment : BaseFragment() {

    private var _binding: FragmentAlertBusyBinding? = null
    private val binding: FragmentAlertBusyBinding?
        get() = _binding

    private val viewModel by sharedViewModel<OnBoardViewModel>()

    private val args by navArgs<OnBoardPhoneBusyFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentAlertBusyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        setupData()
    }

    private fun setupListeners() {
        binding?.closeButton?.setOnClickListener {
            activity?.finish()
        }

        binding?.infoButton?.setOnClickListener {
            val directions = OnBoardPhoneBusyFragmentDirections.actionPhone()
            navigate(directions)
        }
    }

    private fun setupData() {
        // The message comes straight from the args, so it is shown exactly as the previous screen
        // passed it.
        binding?.infoAlertText?.text = args.error
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed stops the fragment holding onto dead
        // views; later safe-call chains on binding then do nothing.
        _binding = null
    }

}
