package com.bellenor.obdenia.repo

/** The app settings the repository needs. */
interface Prefs {
    /** The app language code (one of pref_lang_values, "en" when the setting is unknown). */
    fun getCurrentLanguageCodeWithoutDef(): String
}
