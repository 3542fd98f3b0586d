package com.bellenor.obdenia.activity.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.introduction.IntroEduActivity;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;
import com.bellenor.obdenia.common.GlobalContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import md.svs.app.R;

/** J01: the launcher fetches a guest session, shows the intro on the first run, then the home screen. */
public class MainActivityTest extends AppTestBase {

    private static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** As after a first run: the intro has written its flag. */
    private static void introShownBefore() {
        RuntimeEnvironment.getApplication().getSharedPreferences("md.svs.app_saved_config_values", Context.MODE_PRIVATE)
                .edit().putBoolean("introductionShown", true).commit();
    }

    @Test
    public void firstStartShowsTheIntroThenTheHomeScreenWithItsSearchForm() throws Exception {
        MainActivity splash = launch();
        IntroEduActivity intro = nextStarted(IntroEduActivity.class);

        // the guest session the splash asked for is one the server gave out
        String sid = GlobalContext.get().getSidGuest();
        Field sessions = Class.forName("bookingserver.Accounts").getDeclaredField("sessions");
        sessions.setAccessible(true);
        assertTrue(sid, ((Map<?, ?>) sessions.get(null)).containsKey(sid));

        tap(intro, R.id.skip_intro_text);
        assertTrue(intro.isFinishing());
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivityForResult().intent,
                shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        SearchActivityMainScreen home = nextStarted(SearchActivityMainScreen.class);
        assertTrue(splash.isFinishing());
        assertFalse(home.getIntent().getBooleanExtra("fromButton", true));
        waitFor("search form", () -> home.findViewById(R.id.directions_and_time_layout).isShown());
    }

    @Test
    public void aLaterStartGoesStraightHome() {
        introShownBefore();
        MainActivity splash = launch();
        SearchActivityMainScreen home = nextStarted(SearchActivityMainScreen.class);
        assertTrue(splash.isFinishing());
        assertEquals(View.GONE, home.findViewById(R.id.upMain).getVisibility());
    }

    @Test
    public void theHomeScreenShowsTheUpdateBannerWhenTheSplashPassesTheServersNewerVersion() {
        Context app = RuntimeEnvironment.getApplication();
        SearchActivityMainScreen home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(app, false, "android_version_upgrade")).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.upMain).getVisibility());
    }

    @Test
    public void onlyTheSplashHandsOverToTheHomeScreen() {
        introShownBefore();
        IntroEduActivity other = Robolectric.buildActivity(IntroEduActivity.class).setup().get();
        MainActivityMethods.startNewDesign(other, null);
        assertNull(shadowOf(other).getNextStartedActivity());
        assertFalse(other.isFinishing());
    }
}
