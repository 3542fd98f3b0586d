/*
 * Sets up app-wide state when the process starts: it forces light mode, creates the push wrapper,
 * installs the GlobalContext singleton, starts dependency injection and replaces the app's fonts.
 * attachBaseContext installs MultiDex before onCreate runs. GlobalContext must be initialised
 * before anything calls GlobalContext.get(), for example CommonDb and AuthSidRequests, so it comes
 * early in onCreate. getGct hands out that same singleton.
 */
package com.bellenor.obdenia.common;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.bellenor.obdenia.lib.base.CommonClasses;
import com.bellenor.obdenia.push.RetenoWrapperApplication;
import com.bellenor.obdenia.utils.RetenoWrapper;

/**
 * Custom application class, called when application starts.
 * There is initialization of some common singleton like {@link GlobalContext}.
 */
public class CustomApplication extends RetenoWrapperApplication implements CommonClasses.IGlobalContextGetter {

    /**
     * Null until onCreate assigns it.
     */
    public static RetenoWrapper retenoInstance;
    public static boolean updateAlert = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Light mode applies regardless of the device's night setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        retenoInstance = new RetenoWrapper(this);

        // Must run before startDi and any other code calling GlobalContext.get().
        GlobalContext.init(new GlobalContext(this));
        KoinKt.startDi(this);
        FontsOverride.overrideAllFonts(getApplicationContext());
        // After FontsOverride, the same font file is mapped to six typeface names.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/new_style_regular_font.otf");
        TypefaceUtil.overrideFont(getApplicationContext(), "MONOSPACE", "fonts/new_style_regular_font.otf");
        TypefaceUtil.overrideFont(getApplicationContext(), "NORMAL", "fonts/new_style_regular_font.otf");
        TypefaceUtil.overrideFont(getApplicationContext(), "ITALIC", "fonts/new_style_regular_font.otf");
        TypefaceUtil.overrideFont(getApplicationContext(), "DEFAULT", "fonts/new_style_regular_font.otf");
        TypefaceUtil.overrideFont(getApplicationContext(), "SANS_SERIF", "fonts/new_style_regular_font.otf");

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes kept in secondary dex files can be loaded from the
        // start.
        MultiDex.install(this);
    }

    @Override
    public CommonClasses.IGlobalContext getGct() {
        // Returns the singleton installed in onCreate.
        return GlobalContext.get();
    }
}
