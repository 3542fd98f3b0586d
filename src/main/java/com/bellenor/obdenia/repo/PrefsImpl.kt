package com.bellenor.obdenia.repo

import android.content.Context
import com.bellenor.obdenia.common.GlobalContext

/** Reads the settings the screens write through SharedPrefDb. */
class PrefsImpl(context: Context) : Prefs {
    override fun getCurrentLanguageCodeWithoutDef(): String = GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef
}
