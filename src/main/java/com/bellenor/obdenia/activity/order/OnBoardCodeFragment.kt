/*
 * Asks for the code sent to the phone passed in the navigation args and submits it through the
 * activity-shared OnBoardViewModel. Once the code is verified, it finishes the activity with the
 * phone and prefix as its result. onViewCreated wires the listeners, builds the prompt text, then
 * starts observing. The sms observer fills the input, resendTicker locks or unlocks the resend and
 * change-phone links, and codeResult drives the error styling and the submit button. Closing and a
 * verified code both call dropTicker before finishing.
 */
package com.bellenor.obdenia.activity.order

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.repo.models.ResultEntity
import eu.obdenia.app.databinding.FragmentAlertCodeBinding
import md.svs.app.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OnBoardCodeFragment : BaseFragment() {

    private var _binding: FragmentAlertCodeBinding? = null
    private val binding: FragmentAlertCodeBinding?
        get() = _binding

    /**
     * Obtained with sharedViewModel, so it is the activity-scoped instance, and ticker and
     * contacts state carry over between onboarding fragments.
     */
    private val viewModel by sharedViewModel<OnBoardViewModel>()

    private val args by navArgs<OnBoardCodeFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentAlertCodeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        setupData()
        setupObservers()
    }

    private fun setupObservers() {
        viewModel.sms.observe(viewLifecycleOwner, Observer { sms ->
            if (sms == null) return@Observer
            binding?.inputCode?.setText(sms)
        })

        viewModel.resendTicker.observe(viewLifecycleOwner, Observer { time ->
            if (time == null || time == "finish") makeButtonClickable(true, "") else makeButtonClickable(false, time)
        })

        viewModel.phoneResult.observe(viewLifecycleOwner, Observer { res ->
            when (res) {
                is ResultEntity.Loading -> { }
                is ResultEntity.Success -> { }
                is ResultEntity.Error -> { }
            }
        })

        viewModel.codeResult.observe(viewLifecycleOwner, Observer { res ->
            when (res) {
                is ResultEntity.Loading -> {
                    // Disabling the submit button while loading means the same code can't be sent
                    // twice. Success or Error turns the button back on.
                    highlightError(true)
                    binding?.phoneError?.setVisibility(View.GONE)
                    binding?.infoButton?.setEnabled(false)
                }
                is ResultEntity.Success -> {
                    highlightError(true)
                    binding?.phoneError?.setVisibility(View.GONE)
                    binding?.infoButton?.setEnabled(true)

                    // Only a verified code ends the flow. The result intent carries the phone
                    // typed earlier and the prefix from contactsData, which is the same prefix
                    // setupData shows.
                    if (res.data.codeIsVerified()) {
                        viewModel.dropTicker()
                        activity?.let {
                            val intent = Intent()
                            intent.putExtra("extra.order.phone", args.phone)
                            intent.putExtra("extra.order.prefix", viewModel.contactsData.mainPhonePrefix)
                            it.setResult(Activity.RESULT_OK, intent)
                        }
                        activity?.finish()
                    } else {
                        highlightError(false)
                        binding?.phoneError?.setVisibility(View.VISIBLE)
                        // The server's statusSms message wins when present. Otherwise errorDesc
                        // "validation_code" maps to the specific bad-code string and anything else
                        // maps to the generic error.
                        binding?.phoneError?.text = res.data.statusSms ?: if (
                            res.data.errorDesc == "validation_code") getString(R.string.payment_onboard_sms_code_error) else getString(R.string.error)
                    }
                }
                is ResultEntity.Error -> {
                    highlightError(false)
                    binding?.phoneError?.setVisibility(View.VISIBLE)
                    binding?.phoneError?.text = res.error.message ?: getString(R.string.error)
                    binding?.infoButton?.setEnabled(true)
                }
            }
        })
    }

    private fun setupListeners() {
        binding?.closeButton?.setOnClickListener {
            viewModel.dropTicker()
            activity?.finish()
        }

        binding?.infoButton?.setOnClickListener {
            var throwError = ""
            // An empty input (length 0, or a null view counted as 0) shows the prompt in the error
            // slot and stops before any request is made.
            if ((binding?.inputCode?.text?.length ?: 0) < 1) {
                throwError = "SOME_EMPTY_FIELDS"
                highlightError(false)
                binding?.phoneError?.setVisibility(View.VISIBLE)
                binding?.phoneError?.text = getString(R.string.payment_onboard_sms_input_2)
            }

            if (throwError.isNotEmpty()) return@setOnClickListener

            // hideKeyboard runs before checkCode, so the keyboard is gone by the time a result or
            // error is drawn.
            hideKeyboard(binding?.inputCode, binding?.root)
            viewModel.checkCode(binding?.inputCode?.text?.toString(), args.phone)
        }

        binding?.inputCode?.addTextChangedListener(object : TextWatcher {
            // Any edit clears a shown error and restores the normal input styling, so an old
            // message never sits beside new input.
            override fun afterTextChanged(s: Editable?) {
                binding?.phoneError?.setVisibility(View.GONE)
                highlightError(true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding?.infoAlertPhone?.setOnClickListener {
            hideKeyboard(binding?.inputCode, binding?.root)
            // Navigates back to the phone step; resend and this link are locked together while the
            // ticker runs.
            val directions = OnBoardCodeFragmentDirections.actionPhone()
            navigate(directions)
        }

        binding?.infoAlertResend?.setOnClickListener {
            viewModel.getCode(args.phone, true)
        }
    }

    private fun setupData() {
        // The prefix and number are joined with no separator, e.g. prefix "+373" and phone
        // "60000000" give "+37360000000".
        val phone = "${viewModel.contactsData.mainPhonePrefix}${args.phone}"

        val stringAlert = getString(R.string.payment_onboard_sms_await, phone)

        val spannable = SpannableString(stringAlert)
        try {
            // Bold runs from where the phone first appears to the end of the sentence. If the
            // formatted string lacks the phone, indexOf gives -1 and setSpan throws; the catch
            // then leaves the text plain.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                stringAlert.indexOf(phone),
                stringAlert.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding?.infoAlertText?.text = spannable
    }

    /**
     * true gives the normal background and black text, false gives the error drawable and error
     * color; every error path passes false and every reset passes true.
     */
    private fun highlightError(enable: Boolean) {
        binding?.inputCode?.setBackgroundResource(if (enable) R.drawable.ic_onboard_code else R.drawable.ic_onboard_code_error)
        binding?.inputCode?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (enable) R.color.text_black else R.color.design_default_color_error
            )
        )
    }

    /**
     * The resend icon is the blue variant only while enabled, and the countdown label is set on
     * every call, so enabling with "" clears it.
     */
    private fun makeButtonClickable(enable: Boolean, timeLeft: String) {
        binding?.infoAlertResend?.isEnabled = enable
        binding?.infoAlertPhone?.isEnabled = enable

        binding?.infoAlertResend?.paint?.isUnderlineText = enable
        binding?.infoAlertPhone?.paint?.isUnderlineText = enable

        binding?.infoAlertResendTime?.text = timeLeft
        if (enable)
            binding?.infoAlertResend?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sms_resend_blue, 0, 0, 0)
        else
            binding?.infoAlertResend?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sms_resend, 0, 0, 0)
    }

}
