/*
 * Shows a support screen whose contact rows each open a different help channel. onCreate inflates
 * the layout, looks up the back button and the six contact views, then calls setListeners once to
 * wire them. Most rows fire an external view intent. The online-chat row instead opens an in-app
 * web view whose address depends on the stored region. The FAQ row starts a local activity.
 */
package com.bellenor.obdenia.activity.Main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.bellenor.obdenia.activity.SettingsActivityRegion
import com.bellenor.obdenia.activity.base.FaqActivity
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen
import com.bellenor.obdenia.common.GlobalContext
import md.svs.app.R

class SupportActivity : AppCompatActivity() {

    /**
     * Each view reference stays null until onCreate runs, so every listener is attached through a
     * safe call.
     */
    private var buttonBack: Button? = null
    private var buttonViber: View? = null
    private var buttonTg: View? = null
    private var buttonMs: View? = null
    private var buttonOc: View? = null
    private var buttonQa: View? = null
    private var buttonCall: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_support)
        // The screen draws its own back button, so the action bar is hidden rather than shown
        // twice.
        supportActionBar?.hide()

        buttonBack = findViewById(R.id.back_left_button)
        buttonViber = findViewById(R.id.tvViber)
        buttonTg = findViewById(R.id.tvTelegram)
        buttonMs = findViewById(R.id.tvMessenger)
        buttonOc = findViewById(R.id.tvOnlineChat)
        buttonQa = findViewById(R.id.tvFaq)
        buttonCall = findViewById(R.id.vCall)

        // This runs after every findViewById call, so the listeners attach to views that already
        // exist.
        setListeners()
    }

    private fun setListeners() {
        buttonBack?.setOnClickListener {
            // Uses the standard back handling, so this button behaves the same as the system back
            // key.
            onBackPressed()
        }

        buttonViber?.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("viber://pa?chatURI=examplesupport"))
            // The custom scheme only resolves when an app that handles it is installed. Without
            // this check startActivity would throw ActivityNotFoundException. When nothing
            // resolves, the tap is ignored.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }

        buttonTg?.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/ExampleSupportBot"))
            startActivity(intent)
        }

        buttonMs?.setOnClickListener {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.messenger.com/login.php?next=https%3A%2F%2Fwww.messenger.com%2Ft%2FExampleSupport"))
            startActivity(intent)
        }

        // The stored region is read on each tap, not cached. A region change made elsewhere
        // therefore applies on the next click. The Belarus region gets one address; every other
        // region, including an unset one, gets the other.
        buttonOc?.setOnClickListener {
            SearchActivityMainScreen.openWebViewWithLink(
                this,
                if (GlobalContext.get()
                        .getChoosenRegion(this) == SettingsActivityRegion.REGION_ID_BELARUS
                ) "https://support.example/online/by"
                else "https://me.inboost.ai/web/examplehelper",
                getString(R.string.online_support_text)
            )
        }

        buttonQa?.setOnClickListener {
            val intent = Intent(this, FaqActivity::class.java)
            startActivity(intent)
        }

        // The call button has no action assigned
        buttonCall?.setOnClickListener {
        }

    }


}
