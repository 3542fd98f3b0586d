/*
 * Presents a subscription confirmation that shows the selected language with its flag and lets the
 * user change it before confirming. The caller builds the launch intent with getIntent, passing
 * language, email and id extras. Tapping the language row opens AccountActivityChooseLanguage for
 * a result. onActivityResult then replaces currentLanguage and redraws the row. The OK button
 * returns the current language together with the email and id copied unchanged from the launching
 * intent. The close button finishes without setting a result, so the caller receives
 * RESULT_CANCELED.
 */
package com.bellenor.obdenia.activity.alerts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bellenor.obdenia.activity.account.AccountActivityChooseLanguage
import com.bellenor.obdenia.activity.account.view.CommonBlueButton
import com.bellenor.obdenia.utils.getLanguageValue
import com.bellenor.obdenia.utils.getText
import md.svs.app.R

class AlertSubscribe : AppCompatActivity() {

    companion object {
        const val LANG = "language.extra"
        const val EMAIL = "email.extra"
        const val ID = "id.extra"



        /**
         * Any of the three values may be null; a null is put into the intent as is.
         */
        fun getIntent(
            ctx: Context,
            currentLanguage: String?,
            currentMail: String?,
            subscribedId: String?
        ): Intent {
            val intent = Intent(ctx, AlertSubscribe::class.java)
            intent.putExtra(
                LANG,
                currentLanguage
            )
            intent.putExtra(
                EMAIL,
                currentMail
            )
            intent.putExtra(
                ID,
                subscribedId
            )
            return intent
        }
    }

    /**
     * Starts as the launch extra and is overwritten by each successful language pick. The OK
     * button reads it, so it always returns the latest choice.
     */
    private var currentLanguage: String? = null
    private var ok: CommonBlueButton? = null
    private var close: Button? = null
    private var langView : TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alert_subscribe)

        currentLanguage = intent?.getStringExtra(LANG)

        // Converts the iso string into the language entry that supplies both the label text and
        // the flag drawable.
        val lang = currentLanguage.getLanguageValue()

        close = findViewById(R.id.info_alert_up_close_button)
        ok = findViewById(R.id.ok_button)
        langView = findViewById(R.id.info_alert_text_3)

        langView?.text = getText(lang)
        // The flag is drawn at the start edge and the arrow at the end edge. The arrow shows that
        // the row can be tapped to change the language.
        langView?.setCompoundDrawablesRelativeWithIntrinsicBounds(lang.flagRes,
            0, R.drawable.ic_blue_ar_d, 0)

        close?.setOnClickListener {
            finish()
        }

        ok?.setButtonListener {
            val intent = Intent()
            intent.putExtra(LANG, currentLanguage)
            // Email and id are not edited on this screen, so they are forwarded exactly as
            // received at launch.
            intent.putExtra(EMAIL, this.intent?.getStringExtra(EMAIL))
            intent.putExtra(ID, this.intent?.getStringExtra(ID))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        langView?.setOnClickListener {
            AccountActivityChooseLanguage.openLanguageActivity(this,
                currentLanguage
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and unrelated request codes are ignored, so the previous language and
        // display stay as they were.
        if (requestCode == AccountActivityChooseLanguage.CHOOSE_LANGUAGE_ACTIVITY &&
            resultCode == Activity.RESULT_OK) {
            // The chooser returns the tag of the pressed row. If that extra is missing,
            // currentLanguage becomes null.
            currentLanguage = data?.getStringExtra(
                AccountActivityChooseLanguage.CHOOSE_LANGUAGE_RESULT_ID
            )
            val lang = currentLanguage.getLanguageValue()
            langView?.text = getText(lang)
            langView?.setCompoundDrawablesRelativeWithIntrinsicBounds(lang.flagRes,
                0, R.drawable.ic_blue_ar_d, 0)
        }
    }
}
