/*
 * Caches the language and currency settings from the default shared preferences and reloads both
 * whenever any preference key changes. It derives effective values from them: an undefined
 * currency falls back to the system locale's currency, and the language falls back to the system
 * language or "en". It also applies the chosen locale to an activity's resources and lazily caches
 * a stored fid string.
 */
package com.bellenor.obdenia.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.utils.CommonUtils;

import java.util.Currency;
import java.util.Locale;

import md.svs.app.R;

public class SharedPrefDb {
    private final GlobalContext gct;
    private final Context context;
    private final SharedPreferences pref;
    /**
     * Held in a field because SharedPreferences keeps registered listeners only through weak
     * references.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener prefListener;

    private String language;
    private ApiCurrency currency;
    private String fid;

    public SharedPrefDb(GlobalContext gct) {
        this.gct = gct;
        this.context = gct.getAndroidContext();

        this.pref = PreferenceManager.getDefaultSharedPreferences(context);

        // Loads values before the listener is registered, so the cached fields are set before any
        // change notification arrives.
        reload();
        prefListener = (sp, key) -> reload();
        pref.registerOnSharedPreferenceChangeListener(prefListener);
    }

    /**
     * For an undefined currency, shows the default label followed by the system currency's long
     * text in parentheses.
     */
    public static CharSequence getCurrencyText(GlobalContext gct, ApiCurrency currency) {
        if (currency == ApiCurrency.UNDEFINED) {
            ApiCurrency curr = getSystemCurrency(gct);
            return gct.getAndroidContext().getText(R.string.pref_currency_def_text) + " (" + curr.getTextLong(gct) + ")";
        }
        else {
            return currency.getTextLong(gct);
        }
    }

    /**
     * `Currency.getInstance` throws for a locale without a supported country. Such locales, or a
     * code unknown to `ApiCurrency`, end up with the default currency.
     */
    private static ApiCurrency getSystemCurrency(GlobalContext gct) {
        Locale locale = gct.getCurrentLocale();
        Currency curr = null;
        try {
            curr = Currency.getInstance(locale);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return curr != null
                ? ApiCurrency.getItemByIdOrDefault(curr.getCurrencyCode())
                : ApiCurrency.DEFAULT;
    }

    @SuppressWarnings("deprecation")
    private static Locale getCurrentLocale(Context context){
        Resources resources = context.getResources();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return resources.getConfiguration().getLocales().get(0);
        }
        else {
            return resources.getConfiguration().locale;
        }
    }

    public synchronized ApiCurrency getValidCurrency() {
        return currency == ApiCurrency.UNDEFINED ? getSystemCurrency(gct) : currency;
    }

    /**
     * The language code is also used as the country, so "de" becomes Locale("de", "DE"). The code
     * is written to both the legacy locale field and the API-N setter before the activity's
     * resources are updated.
     */
    public synchronized void setupLocale(Activity act)
    {
        String languageLC = getCurrentLanguageCodeWithoutDef();
        Log.d("okh", "db code " + languageLC);

        Locale locale = new Locale(languageLC, languageLC);
        Locale.setDefault(locale);

        Configuration configuration = new Configuration();
        configuration.locale = locale;

        setLocale(configuration, locale);
        updateConfig(act, configuration, act.getBaseContext().getResources().getDisplayMetrics());
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static void setLocale(Configuration configuration, Locale locale)
    {
        configuration.setLocale(locale);
    }

    @SuppressWarnings("deprecation")
    private static void updateConfig(Activity act, Configuration configuration, DisplayMetrics dm)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            act.createConfigurationContext(configuration);
        }
        act.getResources().updateConfiguration(configuration, dm);
    }

    /**
     * Names the language in itself with its first letter capitalized, so "de" gives "Deutsch"; if
     * that fails, the raw code is returned.
     */
    public synchronized CharSequence getLanguageTextWithoutDefaultSign() {
        String langCode = getCurrentLanguageCodeWithoutDef();
        try {
            Locale l = new Locale(langCode);
            langCode = CommonUtils.capitalizeFirstLetter(l.getDisplayLanguage(l));
        } catch (Exception e) {
        }
        return langCode;
    }

    /**
     * Maps the default marker to the JVM default language and the stored code "et" to "ee"; any
     * other stored value is returned as is.
     */
    public synchronized String getCurrentLanguageCodeWithoutDef_1() {
        String defVal = context.getString(R.string.pref_lang_value_default);
        String val = pref.getString(context.getString(R.string.pref_lang_key), defVal);
        if (val.equals(defVal))
            return Locale.getDefault().getLanguage();
        else if (val.equals("et"))
            return "ee";
        else
            return val;
    }

    /**
     * Uses the stored code, or the JVM default language when the stored value equals the default
     * marker. The result is accepted only if it is listed in `pref_lang_values`. A default setting
     * on a French system gives "fr" if listed, else "en".
     */
    public synchronized String getCurrentLanguageCodeWithoutDef() {
        String rlsRaw = pref.getString(context.getString(R.string.pref_lang_key), "default");
        Log.e("okh", "getCurrentLanguageCodeWithoutDef 1 - " + rlsRaw);
        String rls = rlsRaw;
        if (pref.getString(context.getString(R.string.pref_lang_key), "default").equals(context.getString(R.string.pref_lang_value_default))) {
            rls = Locale.getDefault().getLanguage();
        }

        Log.e("okh", "getCurrentLanguageCodeWithoutDef 2 - " + rls);

        for (String ss : context.getResources().getStringArray(R.array.pref_lang_values)) {
            if (ss.equals(rls)) {
                return ss;
            }
        }

        return "en";
    }

    public synchronized boolean isCurrencyUndefined() {
        return currency == ApiCurrency.UNDEFINED;
    }

    public synchronized String getCurrentCurrencyCodeWithoutDefault() {
        if (currency == ApiCurrency.UNDEFINED) {
            return getSystemCurrency(gct).getText(gct.getAndroidContext());
        }
        else {
            return currency.getText(gct.getAndroidContext());
        }
    }

    /**
     * Updates the cache immediately, while `apply` writes to disk in the background.
     */
    public synchronized void setFid(String fl) {
        fid = fl;
        pref.edit().putString(context.getString(R.string.pref_fid_key), fl).apply();
    }

    public synchronized String getFid() {
        // Read from preferences only on first use, giving "" when the key is absent.
        if (fid == null) {
            fid = pref.getString(context.getString(R.string.pref_fid_key), "");
        }
        return fid;
    }

    public synchronized void setLanguage(String lang, String src) {
        Log.e("okh", "set lang shared " + lang + ", src " + src);
        language = lang;
        pref.edit().putString(context.getString(R.string.pref_lang_key), lang).apply();
    }

    /**
     * Compares by reference and writes only on a real change; the write then triggers the
     * listener, which reloads the cache.
     */
    public synchronized void setCurrency(ApiCurrency curr) {
        if (currency != curr) {
            currency = curr;
            pref.edit().putString(context.getString(R.string.pref_currency_key), curr.getId()).apply();
        }
    }

    private synchronized void reload() {
        language = pref.getString(context.getString(R.string.pref_lang_key), context.getString(R.string.pref_lang_value_default));
        // An id not known to `ApiCurrency` becomes UNDEFINED, which the getters then resolve to
        // the system currency.
        currency = ApiCurrency.getItemByIdOrUndefined(pref.getString(context.getString(R.string.pref_currency_key), context.getString(R.string.pref_currency_def_value)));
        Log.e("okh", "reload prefs " + language);
    }
}
