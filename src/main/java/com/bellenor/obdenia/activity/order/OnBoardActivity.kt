/*
 * Hosts the onboarding navigation graph and reads a verification code from an incoming SMS using
 * the SMS User Consent flow. In onCreate the activity either jumps straight to the success
 * destination or initializes the view model, then listens on startReader to begin SMS listening.
 * When a retrieved-SMS broadcast arrives, the receiver launches the system consent intent through
 * launcher. The result callback extracts the numeric code and posts it to the view model's sms
 * event. The receiver is registered in onCreate and must be unregistered in onDestroy.
 */
package com.bellenor.obdenia.activity.order

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import eu.obdenia.app.databinding.AlertOnboardBinding
import md.svs.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardActivity : AppCompatActivity() {

    private val viewModel: OnBoardViewModel by viewModel()
    private lateinit var binding: AlertOnboardBinding
    private var navController: NavController? = null

    companion object {
        /**
         * Private key, so callers can set it only through getOnboard.
         */
        private const val SUCCESS_SCREEN = "extra.screen.success"
        const val ORDER_PHONE = "extra.order.phone"
        const val ORDER_PREFIX = "extra.order.prefix"


        /**
         * Passing true opens the success screen directly instead of running viewModel.init.
         */
        fun getOnboard(context: Context, success: Boolean) = Intent(context, OnBoardActivity::class.java).putExtra(SUCCESS_SCREEN,success)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlertOnboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Safe cast yields null if the host fragment is absent, and the navigate call below is
        // then skipped.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController

        // A null intent or a missing extra counts as false and takes the init path.
        if (intent?.getBooleanExtra(SUCCESS_SCREEN,false) == true) {
            navController?.navigate(R.id.action_success)
        } else {
            viewModel.init(this)
        }

        viewModel.startReader.observe(this) {
            // A null sender argument accepts a message from any sender.
            var task: Task<Void> = SmsRetriever.getClient(this).startSmsUserConsent(null)
            task.apply {
                if (isSuccessful) {
                    Log.e("okh", "reader init success")
                }
            }

        }

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // SEND_PERMISSION limits delivery to broadcasters holding the Play services permission.
        registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val launcher: ActivityResultLauncher<Intent?> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK && activityResult.data != null) {
            val smsContent = activityResult.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

            // For example, "Code 4821 valid" splits into three words, and "4821" is posted to sms.
            try {
                // the verification code is the first purely numeric word of the message
                smsContent?.split(" ")?.find { it.isNotBlank() && it.trim().all { it.isDigit() } }?.let {
                    (viewModel.sms as SingleLiveEvent<String>).postValue(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // The status extra tells whether a message was captured or listening timed out.
                val smsRetrieverStatus = (extras?.get(SmsRetriever.EXTRA_STATUS) as Status)

                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> { // Get consent intent
                        val consentIntent =
                            extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        // This shows the consent prompt, and the user's choice returns through
                        // launcher.
                        try {
                           launcher.launch(consentIntent)
                        } catch (e: ActivityNotFoundException) {
                            Log.e("okh", "error br $e")
                        }
                    }
                    // Any status code other than these two is ignored.
                    CommonStatusCodes.TIMEOUT -> {
                        Log.e("okh", "error timeout") // Listening for SMS timed out
                    }
                }
            }


        }
    }

    override fun onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(smsVerificationReceiver)
        super.onDestroy()
    }

}
