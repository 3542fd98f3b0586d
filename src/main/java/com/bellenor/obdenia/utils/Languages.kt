/*
 * Lists the supported app languages, pairing each ISO language code with a compact flag drawable.
 * getText gives a function-style way to read a language's display name.
 */
package com.bellenor.obdenia.utils

import androidx.annotation.DrawableRes
import md.svs.app.R

/**
 * getLanguageValue matches against iso, and Languages.text builds a Locale from it, so each iso
 * must stay a code that Locale accepts. Entry names do not always equal their code: CN uses "zh",
 * GE uses "ka", and ID uses "in".
 */
enum class Languages(val iso: String, @DrawableRes val flagRes: Int) {
    UK("uk", R.drawable.language_flag_uk_compact),
    BE("be", R.drawable.language_flag_be_compact),
    RU("ru", R.drawable.language_flag_ru_compact),
    /**
     * EN is the fallback that getLanguageValue returns for null or unknown codes.
     */
    EN("en", R.drawable.language_flag_en_compact),
    CS("cs", R.drawable.language_flag_cs_compact),
    PL("pl", R.drawable.language_flag_pl_compact),
    RO("ro", R.drawable.language_flag_ro_compact),
    BG("bg", R.drawable.language_flag_bg_compact),
    SV("sv", R.drawable.language_flag_sv_compact),
    IT("it", R.drawable.language_flag_it_compact),
    NL("nl", R.drawable.language_flag_nl_compact),
    LT("lt", R.drawable.language_flag_lt_compact),
    DE("de", R.drawable.language_flag_de_compact),
    HU("hu", R.drawable.language_flag_hu_compact),
    FR("fr", R.drawable.language_flag_fr_compact),
    CN("zh", R.drawable.language_flag_zh_compact),
    EL("el", R.drawable.language_flag_el_compact),
    GE("ka", R.drawable.language_flag_ka_compact),
    DA("da", R.drawable.language_flag_da_compact),
    FI("fi", R.drawable.language_flag_fi_compact),
    ID("in", R.drawable.language_flag_id_compact),
    JA("ja", R.drawable.language_flag_ja_compact),
    KO("ko", R.drawable.language_flag_ko_compact),
    LV("lv", R.drawable.language_flag_lv_compact),
    NB("nb", R.drawable.language_flag_nb_compact),
    SL("sl", R.drawable.language_flag_sl_compact),
    SK("sk", R.drawable.language_flag_sk_compact),
    TR("tr", R.drawable.language_flag_tr_compact),
    PT("pt", R.drawable.language_flag_pt_compact)

}

/** The language's name in its own language (see the Languages.text property in LangUtils.kt). */
fun getText(lang: Languages): String = lang.text
