/*
 * Builds a Context whose resources use a chosen language. `wrap` reads the current locale from the
 * base context's configuration. Only when a non-empty language differs from it does it set the JVM
 * default locale and write the new locale into that configuration, through the API-N setter or the
 * legacy field. It then always derives a configuration context and wraps it.
 */
package com.bellenor.obdenia.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public class MyContextWrapper extends ContextWrapper {
    private MyContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, String language) {
        Configuration config = context.getResources().getConfiguration();
        // From API N the configuration holds a locale list and its first entry is taken; older
        // releases expose a single locale field.
        Locale sysSaveLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? getSystemLocale(config)
                : getSystemLocaleLegacy(config);

        // An empty language keeps the system locale. Only language codes are compared, so a system
        // locale of en_US with language "en" makes no change.
        if (!language.isEmpty() && !sysSaveLocale.getLanguage().equals(language)) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) setSystemLocale(config, locale);
            else setSystemLocaleLegacy(config, locale);
        }

        // Runs even when nothing was changed, so the returned wrapper always sits on a context
        // built from this configuration.
        context = context.createConfigurationContext(config);

        return new MyContextWrapper(context);
    }

    @SuppressWarnings("deprecation")
    private static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    @SuppressWarnings("deprecation")
    private static void setSystemLocaleLegacy(Configuration config, Locale locale) {
        config.locale = locale;

    }

    @TargetApi(Build.VERSION_CODES.N)
    private static void setSystemLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
    }
}
