/*
 * An abstract base activity that locks portrait orientation, applies the saved locale and links
 * view-model LiveData to UI reactions for auth results, connectivity, app-version codes and client
 * data. A successful client result is checked for server errors first, then passed to the subclass
 * hook handleClient and used to refresh the local bookings and passengers stores. Once a session
 * is received, it may start the new-design flow and schedule a delayed review prompt on a
 * main-looper Handler, which onDestroy cancels. Subclasses adjust behaviour by overriding the open
 * hooks. The offline and change-order dialogs are not added again while one is already in the
 * fragment manager.
 */
package com.bellenor.obdenia.activity.base

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.widget.EditText
import android.widget.RatingBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import com.bellenor.obdenia.activity.Main.MainActivity
import com.bellenor.obdenia.activity.Main.MainActivityMethods
import com.bellenor.obdenia.activity.account.AccountActivityInsideOffice
import com.bellenor.obdenia.activity.order.ChangeOrderActivity
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen
import com.bellenor.obdenia.activity.search.SearchResultsItemClass
import com.bellenor.obdenia.activity.seats.SeatViewModel
import com.bellenor.obdenia.api.ApiEnums
import com.bellenor.obdenia.api.ApiGetOrder
import com.bellenor.obdenia.api.ClientResponse
import com.bellenor.obdenia.common.CommonDb
import com.bellenor.obdenia.common.CustomApplication
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.dialog.ChangeOrderDialog
import com.bellenor.obdenia.dialog.ChangesWrapper
import com.bellenor.obdenia.dialog.DialogsFragment
import com.bellenor.obdenia.dialog.OfflineDialog
import com.bellenor.obdenia.lib.task.TaskFragment
import com.bellenor.obdenia.repo.models.ErrorEntity
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.ConnectionLiveData
import com.bellenor.obdenia.utils.CountryUtils
import com.bellenor.obdenia.utils.TimeConverterUtils
import md.svs.app.R
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.max

abstract class BaseKtActivity : AppCompatActivity(), TaskFragment.ITaskFragmentActivity,
    DialogsFragment.IDialogsFragmentActivity, RatingBar.OnRatingBarChangeListener {

    val introEduActivityTag = 1000
    var handler: Handler? = null
    /**
     * Koin resolves this lazily on first access, as a view model scoped to this activity.
     */
    protected val viewModel: BaseViewModel by viewModel()

    protected val seatModel: SeatViewModel by viewModel()
    var alertDialogReviewApp: AlertDialog? = null
    var alertDialogOutdatedApp: AlertDialog? = null
    /**
     * Set when an auth failure sent the user to the offline dialog, so that the connectivity
     * observer can retry auth once the network returns.
     */
    private var connectOfflineError = false

    private var dialogFragment: DialogsFragment? = null
    var locationManager: LocationManager? = null
    var locationListener: LocationListener? = null
    var lastKnownLocation: Location? = null

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // This runs inside super.onCreate, so the locale is set before any subclass code that
        // follows that call.
        GlobalContext.get().sharedPrefDb.setupLocale(this)

        viewModel.authResult.observe(this) {
            if (it is ResultEntity.Error) {
                // While connected, host-resolution failures still count as offline. Any other
                // message gets a retry dialog instead.
                if (connected) {
                    // Host resolution failures are treated as offline, anything else is shown as an error
                    if (it.error.message?.contains("Unable to resolve host") != true &&
                        it.error.message?.contains("No address associated with hostname") != true) {
                        AlertDialog.Builder(this)
                            .setTitle(R.string.err_connection_error)
                            .setMessage(it.error.message ?: "")
                            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                                viewModel.getAuthQuest()
                                dialog.cancel()
                            }
                            .create().show()

                        // Skipping the offline path here means that a plain server error does not
                        // set connectOfflineError.
                        return@observe
                    }
                }
                connectOfflineError = true
                openOffline(it.error.message)
            } else if(it is ResultEntity.Success){
                actionsAfterSidReceived()
            }
        }

        // Each emission updates connected. The offline dialog opens on loss only if the subclass
        // opts in through handleOffline.
        ConnectionLiveData(this).observe(this) {
            connected = it
            if(handleOffline() && !connected) {
                openOffline("connection")
            }
            // The flag is cleared before the retry, so later "connected" emissions do not fire
            // another auth request.
            if(connected && connectOfflineError) {
                connectOfflineError = false
                viewModel.getAuthQuest()
            }
        }

        viewModel.outdatedError.observe(this) {
            // A hard version error always shows the blocking dialog. The soft upgrade prompt is
            // skipped on MainActivity.
            if ("android_version_error" == it) {
                showOutdatedError()
            } else if ("android_version_upgrade" == it) {
                if (this !is MainActivity) {
                    showSoftOutdatedError()
                }
            }
        }

        viewModel.clientResult.observe(this) {
            if (it is ResultEntity.Loading) handleClientLoad()
            else if (it is ResultEntity.Error) handleClientError(it.error)
            else if (it is ResultEntity.Success) {
                it.data.let { data ->

                    if (data.second.errors?.isNullOrEmpty() == false ||
                        data.second.detals?.isNullOrEmpty() == false) {

                        if (data.second.errors?.isNullOrEmpty() == false ){
                            viewModel.outdatedError.postValue(data.second.errors?.get(0))
                        }

                        return@observe
                    }

                    Log.e("okh", "client $data")

                    handleClient(data)

                    // data.first is matched by substring, so a value naming both "bookings" and
                    // "passengers" runs both branches.
                    if(data.first.contains("bookings")) {
                        GlobalContext.get().updateDbOfBookingsFromServerNew(data.second.mappedBookingsData)
                    }

                    if(data.first.contains("passengers")) {
                        data.second.passenger?.passengers?.let {
                            for (pass in it) {
                                // Null ids and names become empty strings. docType is a 1-based
                                // index into documentsEnum: "2" maps to index 1, and max(0, ...)
                                // sends 0 or negative values to index 0. Any gender other than "F"
                                // or "M", including null, becomes UNDEFINED.
                                val uinf = CommonDb.UserInfo(pass.clientId ?: "",
                                    pass.clientName ?: "",
                                    pass.clientSurname ?: "",
                                    pass.clientMiddleName ?: "",
                                    TimeConverterUtils.getFormattedDateFromStr_yyyy_mm_dd(pass.birthDate,true)?.let { DateTime(it) },
                                    pass.docType?.let { AccountActivityInsideOffice.documentsEnum[max(0, it.toInt() - 1)] },
                                    pass.docNumber,
                                    TimeConverterUtils.getFormattedDateFromStr_yyyy_mm_dd(pass.docExpireDate,true)?.let { DateTime(it) },
                                    pass.citizenship?.let { CountryUtils.Country(it, CountryUtils.getCountryName(it)) },
                                    when (pass.gender) {
                                        "F" -> ApiEnums.ApiGender.FEMALE
                                        "M" -> ApiEnums.ApiGender.MALE
                                        else -> ApiEnums.ApiGender.UNDEFINED
                                    },
                                    null,
                                    null,
                                    null,
                                    null
                                )
                                GlobalContext.get().myPassengersDb.addNewPassenger(uinf, false, false)
                            }
                        }
                        // This runs even when no passenger list came back, in which case an empty
                        // id list is passed.
                        GlobalContext.get().myPassengersDb.removeObsoletes(data.second.passenger?.passengers?.map { it.clientId } ?: emptyList())
                    }
                }
            }
        }

        // Only the search main screen takes this step.
        if (this is SearchActivityMainScreen) {
            askNotificationPermission()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home/up button closes the activity the same way back would.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private var taskFragment: TaskFragment? = null
    override fun getTaskFragment(): TaskFragment? {
        // The instance is created on first request and then reused for the life of this activity
        // object.
        if (taskFragment == null) taskFragment = TaskFragment.getInstance(this)
        return taskFragment
    }
    override fun getDialogsFragment(): DialogsFragment? {
        if (dialogFragment == null) {
            dialogFragment = DialogsFragment.getInstance(this)
        }
        return dialogFragment
    }

    /**
     * The default is false, so losing the connection opens no offline dialog unless a subclass
     * overrides this.
     */
    protected open fun handleOffline() : Boolean { return false }
    protected open fun handleClientLoad() { }
    protected open fun handleClientError(error : ErrorEntity) { }
    protected open fun handleClient(data : Pair<String, ClientResponse>) { }

    /**
     * This is called from the auth observer when a session result succeeds.
     */
    protected fun actionsAfterSidReceived() {
        val firstStart = MainActivityMethods.firstStart(this, viewModel)
        Log.e("okh", "actionsAfterSidReceived, firstStart $firstStart")

        // The new-design flow starts only when this is not a first start. The current
        // outdatedError value is passed along so it can take version state into account.
        if (!firstStart) {
            MainActivityMethods.startNewDesign(this, viewModel.outdatedError.value)
        }

        // A non-null handler means the timer was already scheduled, so each activity instance
        // schedules it at most once. The delay is 15 * 60 * 1000 = 900000 ms, or 15 minutes. It is
        // scheduled only if isReviewLeft is true and the shared flag shows no prompt yet in this
        // process.
        if (handler == null) {
            if (MainActivityMethods.isReviewLeft(this) && !alertReviewAlertIsShown) {
                handler = Handler(Looper.getMainLooper())
                handler?.postDelayed(runnable, (15 * 60 * 1000).toLong())
            }
        }
    }

    val runnable: Runnable = object : Runnable {
        override fun run() {
            // The check is repeated at fire time because the state may have changed during the
            // 15-minute wait.
            if (MainActivityMethods.isReviewLeft(this@BaseKtActivity)) {
                MainActivityMethods.toLeaveReviewInStoreAboutApp(this@BaseKtActivity)
                // The flag lives in the companion object, so other activities also see the prompt
                // as shown and do not schedule their own.
                alertReviewAlertIsShown = true
                if (alertDialogReviewApp != null && alertDialogReviewApp?.isShowing != true && !alertReviewAlertIsShown) {
                    handler!!.postDelayed(this, (MINUTES_REPEAT_APP_REVIEW * 60 * 1000).toInt().toLong())
                }
            }
        }
    }

    override fun onDestroy() {
        // Removing the pending callback stops the review prompt from firing against an activity
        // that is already destroyed.
        handler?.removeCallbacks(runnable)
        super.onDestroy()
    }

    companion object {
        const val MINUTES_REPEAT_APP_REVIEW = 15.0
        /**
         * This is process-wide state shared by every subclass instance. It resets only on a rating
         * change or when the process restarts.
         */
        var alertReviewAlertIsShown = false
    }

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // The 1000 ms delay before goToMarket runs leaves time for the rating bar's own feedback
        // to show.
        alertReviewAlertIsShown = false
        Handler(Looper.getMainLooper()).postDelayed(goToMarket, 1000)
    }

    private val goToMarket = Runnable {
        // The review is marked as left before the store opens. The flags open the store in a
        // separate task that is kept out of history.
        MainActivityMethods.reviewWasLeft(this)
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName"))
            )
        }
        alertDialogReviewApp?.dismiss()
    }

    private fun showOutdatedError() {
        // Returning early stops the dialog from being stacked. It is non-cancelable, so the only
        // way out is the OK button, which opens the store listing.
        if (alertDialogOutdatedApp?.isShowing == true) return
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.error_update)
            .setMessage(R.string.error_update_2)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        alertDialogOutdatedApp = builder.create()
        alertDialogOutdatedApp?.show()
    }

    /**
     * Nothing is attached when et is null. After each edit, block receives the full current text.
     */
    protected fun etListener(et : EditText?, block: (s: String) -> Unit) {
        et?.doAfterTextChanged {
            block(it.toString())
        }
    }

    /**
     * This starts as true, so auth errors that arrive before the first connectivity emission are
     * handled as online errors.
     */
    private var connected = true
    protected fun showSoftOutdatedError() {
        if (alertDialogOutdatedApp?.isShowing == true) return
        // The process-wide flag is set before the dialog shows, so the soft prompt appears at most
        // once per process, even across activities.
        if (CustomApplication.updateAlert) return
        CustomApplication.updateAlert = true
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.error_soft_update)
            .setMessage(R.string.error_soft_update_2)
            .setCancelable(true)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
        alertDialogOutdatedApp = builder.create()
        alertDialogOutdatedApp?.show()
    }

    protected fun openOffline(error : String?) {
        // The scan stops a duplicate when both the auth and connectivity observers report offline
        // at close to the same time.
        for (f in supportFragmentManager.fragments) {
            if (f is OfflineDialog) return
        }
        val dial = OfflineDialog.getInstance(error)
        dial.show(supportFragmentManager, "Custom Offline Dialog")
    }

    protected fun openChange(route : ApiGetOrder.ApiOrderRoute,
                             thisChosenItem : SearchResultsItemClass,
                             hasSeat : Boolean,
                             changes: MutableList<Pair<String, String>>,
                             orderId: String
    ) {
        // Only one change dialog may be open at a time. A second call does nothing while one is
        // attached.
        for (f in supportFragmentManager.fragments) {
            if (f is ChangeOrderDialog) return
        }
        val dial = ChangeOrderDialog.getInstance(route, thisChosenItem, hasSeat, changes, orderId)
        dial.show(supportFragmentManager, "Custom Change Dialog")
    }

    /**
     * This is called only when ChangeOrderActivity returns RESULT_OK.
     */
    protected open fun changeOrderSuccess() { }

    /**
     * The launcher is registered as a property initializer, so the registration happens during
     * construction, which the Activity Result API requires to be before the activity starts.
     */
    private val changeOrderLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            changeOrderSuccess()
        }
    }

    fun startChange(route: ApiGetOrder.ApiOrderRoute?, item: SearchResultsItemClass?, type: Int, changes: ChangesWrapper?, order: String?) {
        // The call returns silently without launching if route, item or changes is null. type and
        // order pass through unchecked, and order may be null.
        if (route == null) return
        if (item == null) return
        if (changes == null) return
        changeOrderLauncher.launch(ChangeOrderActivity.start(this, route, item, changes, type, order))
    }

    private fun askNotificationPermission() {
    }
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { _: Boolean ->
    }
}
