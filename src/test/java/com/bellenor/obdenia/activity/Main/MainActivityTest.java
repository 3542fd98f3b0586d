package com.bellenor.obdenia.activity.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.introduction.IntroEduActivity;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;
import com.bellenor.obdenia.common.GlobalContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

import md.svs.app.R;

/** The launcher fetches a guest session, shows the intro on the first run, then the home screen. */
public class MainActivityTest extends AppTestBase {

    private static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class, launcher).create();
        // the main thread is free while the session is asked for, as on a phone (not busy loading the test's classes)
        shadowOf(Looper.getMainLooper()).idle();
        return splash.start().postCreate(null).resume().visible().get();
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

        // the intro comes once: the next start goes straight home
        MainActivity again = launch();
        nextStarted(SearchActivityMainScreen.class);
        assertTrue(again.isFinishing());
    }
}
