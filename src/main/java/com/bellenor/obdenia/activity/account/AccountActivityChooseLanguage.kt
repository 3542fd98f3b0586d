/*
 * Lists every supported language in a base settings list screen and returns the picked one to the
 * caller. A caller starts it through openLanguageActivity with the current language, then reads
 * CHOOSE_LANGUAGE_RESULT_ID in onActivityResult under request code CHOOSE_LANGUAGE_ACTIVITY.
 * onCreate configures the base layout, fills the id and text collections, and only then builds the
 * adapter.
 */
package com.bellenor.obdenia.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass
import com.bellenor.obdenia.utils.Languages
import com.bellenor.obdenia.utils.getText
import md.svs.app.R

class AccountActivityChooseLanguage : SettingsActivityBaseClass() {


    companion object {

        const val CHOOSE_LANGUAGE_ACTIVITY = 1000144

        const val CHOOSE_LANGUAGE_RESULT_ID = "CHOOSE_LANGUAGE_RESULT_ID"

        /**
         * Passes the current language under the base class's active-id key and starts the screen
         * for a result, so the caller must match CHOOSE_LANGUAGE_ACTIVITY in its onActivityResult.
         */
        fun openLanguageActivity(
            activity: Activity,
            language: String?
        ) {
            val intent = Intent(activity, AccountActivityChooseLanguage::class.java)
            intent.putExtra(
                SettingsActivityBaseClass.ACTIVE_ID_EXTRA_TAG,
                language
            )
            activity.startActivityForResult(intent,
                CHOOSE_LANGUAGE_ACTIVITY
            )
        }
    }
    /**
     * Adds one row per Languages entry, in enum order, keyed by its iso code, with the display
     * text stored under the same key. The filtered list is a separate copy, so filtering it leaves
     * idArray intact.
     */
    private fun createSettingsArrays() {
        for (lang in Languages.values()) {
            idArray.add(lang.iso)
            textDictionary[lang.iso] = SpannableString.valueOf(getText(lang))
        }

        filteredIdArray = ArrayList(idArray)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        listForWholeScreen = true
        super.onCreate(savedInstanceState)
        setActivityTitle(getString(R.string.order_lang))
        hideAdditionalMiddleMargin(true)
        hideTopBackgroundPart(true)
        hideMidContentTitle(true)
        showSmallTopBlank(true)

        this.createSettingsArrays()

        // Set before setArrayAdapter, so the adapter is built in text mode from the start.
        toUseTextInsteadImage = true

        setArrayAdapter()

        setListViewOrSearchTitle("")

        button4Active()

    }

    public override fun resizeViewsAfterWindowChangedFocus() {
        super.resizeViewsAfterWindowChangedFocus()
        // Resets the scroll to the top after each resize. The `!!` throws if the base scroll view
        // was never assigned.
        thisBaseViewMidScroll!!.scrollTo(0, 0)
    }




    override fun listViewButtonClick(tag: String, elementPressed: Int) {
        // Reuses the launching intent as the result, so it still carries the active-id extra along
        // with the chosen tag.
        val intent = intent
        intent.putExtra(
            CHOOSE_LANGUAGE_RESULT_ID,
            tag
        )
        setResult(
            RESULT_OK,
            intent
        )
        finish()
    }

}
