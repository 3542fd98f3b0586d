/*
 * Collects a phone number for an onboarding order flow, lets the user pick a country prefix in a
 * separate activity, and drives a reserve-then-SMS-code sequence on a view model shared with the
 * other screens of the flow. The button click validates the number and calls reserve. The
 * reserveResult observer then either returns the phone and prefix to the host activity, asks for a
 * code through getCode, or shows a busy screen. The phoneResult observer moves on to the code
 * screen once a code is sent. The chosen country and prefix live in the shared contactsData and
 * are saved to the database whenever they are set.
 */
package com.bellenor.obdenia.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.obdenia.activity.account.AccountActivityChoosePhoneCode
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.CommonUtils
import eu.obdenia.app.databinding.FragmentAlertPhoneBinding
import md.svs.app.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OnBoardPhoneFragment: BaseFragment() {

    /**
     * Null between onDestroyView and the next onCreateView, so every access goes through safe
     * calls and late LiveData or activity-result callbacks do nothing while no view exists.
     */
    private var _binding: FragmentAlertPhoneBinding? = null
    private val binding: FragmentAlertPhoneBinding? get() = _binding
    /**
     * Koin's sharedViewModel is scoped to the host activity, so contactsData, the ticker and both
     * result streams are the same instances the other fragments of the flow see.
     */
    private val viewModel: OnBoardViewModel by sharedViewModel()

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val openCitizenship =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val extras = result.data?.extras
                val extraContryCode =
                    extras?.getString("CHOOSE_PHONE_CODE_RESULT_COUNTRY_CODE")
                val extraFlag =
                    extras?.getString("CHOOSE_PHONE_CODE_FLAG_UNICODE")
                val extraPrefix =
                    extras?.getString("CHOOSE_PHONE_CODE_PREFIX")

                binding?.phoneEditText?.setTextOfLeftBlankOrText(SpannableString.valueOf("$extraFlag $extraPrefix"))
                // Stored and saved at once so that setupData restores this prefix and country when
                // the view is recreated.
                viewModel.contactsData.mainPhonePrefix = extraPrefix
                viewModel.contactsData.mainPhoneCountry = extraContryCode
                viewModel.contactsData.saveDateIntoDb()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAlertPhoneBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupData()
        // Observers come last, after the field is prefilled, because LiveData redelivers its
        // latest value on observe and that replay reads the number from the field.
        setupObservers()
    }

    private fun setupObservers() {
        viewModel.phoneResult.observe(viewLifecycleOwner) {
            // Loading disables the button so a second request cannot start while one is running;
            // Error restores it and highlights the field.
            if (it is ResultEntity.Loading) {
                binding?.phoneEditText?.unHighlightError()
                binding?.phoneError?.visibility = GONE
                binding?.infoProgress?.visibility = VISIBLE
                binding?.infoButton?.isEnabled = false
                binding?.infoButton?.text = getString(R.string.payment_onboard_sms_sending)
                binding?.infoButton?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_progress, 0, 0, 0)
            } else if (it is ResultEntity.Success) {
                binding?.phoneEditText?.unHighlightError()
                binding?.phoneError?.visibility = GONE
                binding?.infoProgress?.visibility = GONE
                binding?.infoButton?.isEnabled = true
                binding?.infoButton?.text = getString(R.string.payment_onboard_sms)
                binding?.infoButton?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // When a code is sent, the reader and ticker start before navigating, and the
                // typed number is passed to the code screen. Otherwise the SMS status is shown, or
                // errorDesc if the status is null.
                if (it.data.codeIsSent()) {
                    viewModel.startReader.postValue(Unit)
                    viewModel.startTicker()
                    val action = OnBoardPhoneFragmentDirections.actionCode(binding?.phoneEditText?.getTextETF() ?: "")
                    navigate(action)
                } else {
                    binding?.phoneError?.visibility = VISIBLE
                    binding?.phoneError?.text = it.data.statusSms ?: it.data.errorDesc
                }
            } else if (it is ResultEntity.Error) {
                binding?.phoneEditText?.highlightError()
                binding?.phoneError?.visibility = VISIBLE
                binding?.phoneError?.text = getString(R.string.payment_onboard_sms_error)
                binding?.infoProgress?.visibility = GONE
                binding?.infoButton?.isEnabled = true
                binding?.infoButton?.text = getString(R.string.payment_onboard_sms)
                binding?.infoButton?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        viewModel.reserveResult.observe(viewLifecycleOwner) {
            if (it is ResultEntity.Loading) {
                binding?.phoneEditText?.unHighlightError()
                binding?.phoneError?.visibility = GONE
                binding?.infoProgress?.visibility = VISIBLE
                binding?.infoButton?.isEnabled = false
                binding?.infoButton?.text = getString(R.string.payment_onboard_sms_sending)
                binding?.infoButton?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_progress, 0, 0, 0)
            } else if (it is ResultEntity.Success) {
                binding?.phoneEditText?.unHighlightError()
                binding?.phoneError?.visibility = GONE
                binding?.infoProgress?.visibility = GONE
                binding?.infoButton?.isEnabled = true
                binding?.infoButton?.text = getString(R.string.payment_onboard_sms)
                binding?.infoButton?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // There are three outcomes. If canBook is true and verification is not needed, the
                // host activity finishes with the number. If canBook is true and verification is
                // needed, an SMS code is requested and phoneResult takes over. If canBook is
                // false, the busy screen opens only when errorDesc is non-empty; otherwise the
                // screen stays as it is with the button re-enabled.
                if (it.data.canBook() && !it.data.needVerify()) {
                    // The countdown is dropped before finishing, since no code entry follows this
                    // path.
                    viewModel.dropTicker()
                    activity?.also { activity ->
                        activity.setResult(Activity.RESULT_OK, Intent().apply {
                            // These extras carry the bare number and the prefix separately back to
                            // whatever started the host activity.
                            putExtra("extra.order.phone", binding?.phoneEditText?.getTextETF())
                            putExtra("extra.order.prefix", viewModel.contactsData.mainPhonePrefix)
                        })
                    }
                    activity?.finish()
                } else if (it.data.canBook()) {
                    viewModel.getCode(binding?.phoneEditText?.getTextETF())
                } else {
                    val errorDesc = it.data.errorDesc
                    if (!errorDesc.isNullOrEmpty()) {
                        val action = OnBoardPhoneFragmentDirections.actionBusy(errorDesc)
                        navigate(action)
                    }
                }
            } else if (it is ResultEntity.Error) {
                binding?.phoneEditText?.highlightError()
                binding?.phoneError?.visibility = VISIBLE
                binding?.phoneError?.text = getString(R.string.payment_onboard_sms_error)
                binding?.infoProgress?.visibility = GONE
                binding?.infoButton?.isEnabled = true
                binding?.infoButton?.text = getString(R.string.payment_onboard_sms)
                binding?.infoButton?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    private fun setupListeners() {
        binding?.closeButton?.setOnClickListener {
            activity?.finish()
        }

        binding?.infoButton?.setOnClickListener {
            // Phone numbers shorter than 4 characters are treated as missing
            val errorKey: String = if ((binding?.phoneEditText?.getTextETF()?.length ?: 0) < 4) {
                binding?.phoneEditText?.highlightError()
                "SOME_EMPTY_FIELDS"
            } else {
                ""
            }

            if (errorKey == "SOME_EMPTY_FIELDS") {
                openInfoAlert(getString(R.string.fill_all_required_fields), null)
            }
            // The only non-empty key is the empty-field one, so any failed check returns here
            // before reserve is called.
            if (errorKey.isNotEmpty()) {
                return@setOnClickListener
            }

            hideKeyboard(binding?.phoneEditText?.editText, binding?.root)

            // Only reserve is called here; getCode runs later from the reserveResult observer when
            // verification is needed.
            viewModel.reserve(binding?.phoneEditText?.getTextETF())
            viewModel
        }

        binding?.phoneEditText?.setEditTextInputPhone()
        binding?.phoneEditText?.setActionOnLeftBlankOrText { view: View ->
            val intent = AccountActivityChoosePhoneCode.createIntent(view.context)
            intent.putExtra(SettingsActivityBaseClass.ACTIVE_ID_EXTRA_TAG, "0")
            openCitizenship.launch(intent)
        }
        binding?.phoneEditText?.setTextListener {
            // Typing hides the error text, but the field highlight stays until the next Loading or
            // Success state clears it.
            binding?.phoneError?.visibility = GONE
        }
    }

    private fun setupData() {
        val numberStr = viewModel.contactsData.mainPhone

        // The flag is derived from the stored country code, while the prefix is shown exactly as
        // stored.
        val flag = CommonUtils.countryCodeToEmojiFlag(viewModel.contactsData.mainPhoneCountry)
        val prefix = viewModel.contactsData.mainPhonePrefix

        val flagAndPrefix = "$flag $prefix"

        binding?.phoneEditText?.setTextETF(numberStr)
        binding?.phoneEditText?.setTextOfLeftBlankOrText(SpannableString.valueOf(flagAndPrefix))

        // contactsData is saved every time the view is set up, not only after a country is chosen.
        viewModel.contactsData.saveDateIntoDb()
    }
}
