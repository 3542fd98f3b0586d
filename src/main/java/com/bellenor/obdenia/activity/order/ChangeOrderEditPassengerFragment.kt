/*
 * Edits one passenger of an order. The form is prefilled from the passenger passed as a navigation
 * argument. Citizenship, document type, birth date and document expiry are picked in separate
 * activities, and their results are written back into the form. On save, every field value goes to
 * the shared ChangeOrderViewModel, and its changePaxResult LiveData switches the loader and
 * content views. A success reply that holds the expected confirmation text closes the host
 * activity with RESULT_OK. In onViewCreated, setupData must run before fillConfForm, because
 * fillConfForm looks up the passenger's citizenship in the list that setupData builds.
 */
package com.bellenor.obdenia.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.bellenor.obdenia.activity.DatePickerViewActivity
import com.bellenor.obdenia.activity.account.AccountActivityChangePassengerView
import com.bellenor.obdenia.activity.account.AccountActivityChooseCitizen
import com.bellenor.obdenia.activity.account.AccountActivityChooseDocType
import com.bellenor.obdenia.activity.account.AccountActivityEntranceMethods
import com.bellenor.obdenia.activity.account.AccountActivityInsideOffice
import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.api.PassengerEditResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.CommonUtils
import com.bellenor.obdenia.utils.CountryUtils
import com.bellenor.obdenia.utils.TimeConverterUtils
import eu.obdenia.app.databinding.FragmentChangeOrderEditPassengerBinding
import java.io.Serializable
import java.util.Calendar
import md.svs.app.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChangeOrderEditPassengerFragment : BaseFragment() {

    /**
     * Set to null in onDestroyView, so binding returns null after the view is gone; every access
     * uses ?. so late result callbacks do nothing instead of crashing.
     */
    private var _binding: FragmentChangeOrderEditPassengerBinding? = null
    private val binding get() = _binding

    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so this fragment shares
     * it with others in the same activity.
     */
    private val model: ChangeOrderViewModel by sharedViewModel()
    private val args by navArgs<ChangeOrderEditPassengerFragmentArgs>()

    /**
     * Filled by setupData with the countries for the current locale, followed by one extra Country
     * with empty fields; it stays null until setupData runs.
     */
    private var citizenships: MutableList<CountryUtils.Country>? = null
    /**
     * Citizenship id that is sent on save. It is seeded from the passenger in fillConfForm and
     * replaced by the picker result, so saving without opening the picker resends the original
     * value.
     */
    private var confCitizenship: String? = null
    private var confDocType: ApiEnums.ApiDocType? = null

    /**
     * The Activity Result API requires registration before the fragment is started, which is why
     * the launchers are property initializers.
     */
    private val citizenshipLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            confCitizenship = it.data?.extras?.getString("CHOOSE_CITIZENSHIP_RESULT_ID")
            // The picker returns only an id, which is turned into a list position so the country's
            // display name can be shown.
            val cPos = CountryUtils.Country.getCitizenShipIndexByCountryId(citizenships, confCitizenship)
            citizenships?.get(cPos)?.let {
                binding?.line5EditText?.setTextETF(citizenships?.get(cPos)?.name)
            }
        }
    private val docLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val docId = it.data?.extras?.getString("CHOOSE_DOC_TYPE_RESULT_ID")
            // A missing or non-numeric id becomes 0 before it is matched against documentsEnum.
            val docPos = ApiEnums.getDocTypeIndexById(
                AccountActivityInsideOffice.documentsEnum,
                CommonUtils.getIntFromStringOrZero(docId)
            )
            confDocType = AccountActivityInsideOffice.documentsEnum[docPos]
            context?.let { binding?.line6EditText?.setTextETF(confDocType?.getText(it)) }
        }
    private val birthdayLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // The picker returns its date under DATE_CALENDAR, and it is reformatted for display
            // before it goes into the birth date field.
            val date = it.data?.extras?.getString("DATE_CALENDAR")
            binding?.line3EditText?.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(date))
        }
    private val docExpireLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val date = it.data?.extras?.getString("DATE_CALENDAR")
            binding?.line8EditText?.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(date))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChangeOrderEditPassengerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners(view)
        setupData(view)
        fillConfForm(view)
        setupObservers(view)
    }

    private fun setupListeners(view: View) {
        // Today's date, computed once when the listeners are set up. Only the birth date picker
        // gets it as DATE_FORWARD_LIMIT, so a birth date can't be later than today, while expiry
        // dates have no such limit.
        val forwardLimitDate = TimeConverterUtils.getStringFromDate(Calendar.getInstance().time)

        binding?.backLeftButton?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding?.saveButton?.setButtonListener {
            // The passenger argument is passed through unchanged so the view model knows which
            // record to change; the other values are the raw field texts.
            val passenger = args.passenger
            val fName = binding?.line1EditText?.textETF
            val lName = binding?.line2EditText?.textETF
            val midName = binding?.line20EditText?.textETF
            val bday = binding?.line3EditText?.textETF
            // The chosen radio index is used directly as a position in gendersEnum, so the button
            // order must match that list. The index is -1 (no gender) when nothing is chosen.
            val gender = binding?.genderRadioButton?.chosenItem?.takeIf { it >= 0 }?.let { AccountActivityInsideOffice.gendersEnum[it].id }
            // Sent as the numeric id in string form, or null if no document type is set.
            val docType = confDocType?.id?.toString()
            val docNumber = binding?.line7EditText?.textETF
            val docExp = binding?.line8EditText?.textETF
            model.changePassenger(passenger, fName, lName, midName, bday, gender, confCitizenship, docType, docNumber, docExp)
        }

        // The current field text is parsed and converted into the picker's date string. An empty
        // field opens the picker at "01-01-2000".
        binding?.line3EditText?.setButtonListener {
            val date = binding?.line3EditText?.textETF
            val intent = Intent(view.context, DatePickerViewActivity::class.java)
            intent.putExtra(
                "DATE_SELECTED",
                if (!date.isNullOrEmpty()) {
                    TimeConverterUtils.getStringFromDate(TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(date))
                } else {
                    "01-01-2000"
                }
            )
            if (!forwardLimitDate.isNullOrEmpty()) intent.putExtra("DATE_FORWARD_LIMIT", forwardLimitDate)
            intent.putExtra("CALENDAR_TITLE", getString(R.string.fj_param_enter_date))
            intent.putExtra("OK_BUTTON_TITLE", getString(R.string.dialog_ok))
            intent.putExtra("CANCEL_BUTTON_TITLE", getString(R.string.order_cancel))
            birthdayLaunch.launch(intent)
        }
        // Same as the birth date picker, but with no forward limit.
        binding?.line8EditText?.setButtonListener {
            val date = binding?.line8EditText?.textETF
            val intent = Intent(view.context, DatePickerViewActivity::class.java)
            intent.putExtra(
                "DATE_SELECTED",
                if (!date.isNullOrEmpty()) {
                    TimeConverterUtils.getStringFromDate(TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(date))
                } else {
                    "01-01-2000"
                }
            )
            intent.putExtra("CALENDAR_TITLE", getString(R.string.fj_param_enter_date))
            intent.putExtra("OK_BUTTON_TITLE", getString(R.string.dialog_ok))
            intent.putExtra("CANCEL_BUTTON_TITLE", getString(R.string.order_cancel))
            docExpireLaunch.launch(intent)
        }
        binding?.line5EditText?.setButtonListener {
            val chooseCitizenshipIntent = AccountActivityChooseCitizen.createIntent(view.context)
            // The current id is passed so the chooser can mark the active entry; the chooser's
            // result is handled by citizenshipLaunch.
            chooseCitizenshipIntent.putExtra(SettingsActivityBaseClass.ACTIVE_ID_EXTRA_TAG, confCitizenship)
            chooseCitizenshipIntent.putExtra(SettingsActivityBaseClass.FIELD_ID_TAG, "0")
            citizenshipLaunch.launch(chooseCitizenshipIntent)
        }
        binding?.line6EditText?.setButtonListener {
            val chooseDocTypeIntent = AccountActivityChooseDocType.createIntent(activity)
            // The cast picks the Serializable putExtra overload, so a null id can be passed too.
            chooseDocTypeIntent.putExtra(SettingsActivityBaseClass.ACTIVE_ID_EXTRA_TAG, confDocType?.id as Serializable?)
            chooseDocTypeIntent.putExtra(SettingsActivityBaseClass.FIELD_ID_TAG, "0")
            docLaunch.launch(chooseDocTypeIntent)
        }
    }

    private fun setupData(view: View) {
        // The title shows the name and surname from the argument, not the edited fields.
        binding?.baseViewTitleTop?.text = "${args.passenger.clientName} ${args.passenger.clientSurname}"
        citizenships = CountryUtils.getCountries(
            view.context,
            GlobalContext.get().currentLocale
        )
        citizenships?.add(CountryUtils.Country("", ""))
    }

    private fun setupObservers(view: View) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // binding is not touched afterwards.
        model.changePaxResult.observe(viewLifecycleOwner) {
            if (it is ResultEntity.Loading) {
                binding?.changeLoad?.visibility = View.VISIBLE
                binding?.changeContent?.visibility = View.GONE
            } else if (it is ResultEntity.Error) {
                binding?.changeLoad?.visibility = View.GONE
                binding?.changeContent?.visibility = View.VISIBLE
                // On error the form is shown again so the user can retry, and the server's error
                // text is shown in a toast.
                Toast.makeText(view.context, it.error.error, Toast.LENGTH_SHORT).show()
            } else if (it is ResultEntity.Success) {
                binding?.changeLoad?.visibility = View.GONE
                binding?.changeContent?.visibility = View.VISIBLE
                // Success closes the screen only if the reply items contain this exact text. For
                // example, clientId 42 gives "client with id: 42 was changed". Any other success
                // reply leaves the form open with no message.
                val message = "client with id: ${args.passenger.clientId} was changed"
                val itemsContainsMessage = (it.data as PassengerEditResponse).items?.any { item -> item == message } == true
                if (itemsContainsMessage) {
                    // The caller receives RESULT_OK with the extra "key" set to "success".
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra("key", "success"))
                    activity?.finish()
                }
            }
        }
    }

    private fun fillConfForm(view: View) {
        binding?.line1EditText?.setTextETF(args.passenger.clientName)
        binding?.line2EditText?.setTextETF(args.passenger.clientSurname)
        binding?.line20EditText?.setTextETF(args.passenger.clientMiddleName)
        args.passenger.birthDate?.let {
            binding?.line3EditText?.setTextETF(AccountActivityEntranceMethods.getFormattedDateForETF(it))
        }
        // The passenger's gender is mapped to a radio index here, and on save the chosen index is
        // mapped back through gendersEnum.
        binding?.genderRadioButton?.switchRadioButton(
            AccountActivityChangePassengerView.genderToRadioButtonNumber(args.passenger.gender)
        )
        confCitizenship = args.passenger.citizenship
        // This needs the list from setupData; with a null list the lookup shows no name.
        val cPos = CountryUtils.Country.getCitizenShipIndexByCountryId(citizenships, confCitizenship)
        citizenships?.get(cPos)?.let {
            binding?.line5EditText?.setTextETF(citizenships?.get(cPos)?.name)
        }
        // Seeded so that saving without reopening the picker keeps the passenger's current
        // document type.
        confDocType = args.passenger.docType
        args.passenger.docType?.let {
            binding?.line6EditText?.setTextETF(args.passenger.docType?.getText(view.context))
        }
        binding?.line7EditText?.setTextETF(args.passenger.docNumber)
        // Dates are formatted with getFormattedDateForETF here, while picker results use
        // getFormattedSimpleDateForETF, because the two sources deliver different date strings.
        args.passenger.docExpireDate?.let {
            binding?.line8EditText?.setTextETF(AccountActivityEntranceMethods.getFormattedDateForETF(it))
        }
    }
}
