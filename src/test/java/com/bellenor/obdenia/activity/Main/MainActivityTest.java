package com.bellenor.obdenia.activity.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.introduction.IntroEduActivity;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;
import com.bellenor.obdenia.common.GlobalContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import md.svs.app.R;

/** J01: the launcher fetches a guest session, shows the intro on the first run and then the home screen. */
public class MainActivityTest extends AppTestBase {

    private static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void firstStartShowsTheIntroThenTheHomeScreenWithItsSearchForm() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity splash = launch();
        IntroEduActivity intro = nextStarted(IntroEduActivity.class);

        // the guest session the splash asked for is one the server gave out
        String sid = GlobalContext.get().getSidGuest();
        Map<?, ?> sessions = (Map<?, ?>) field(Class.forName("bookingserver.Accounts"), "sessions");
        assertTrue(sid, sessions.containsKey(sid));

        tap(intro, R.id.skip_intro_text);
        assertTrue(intro.isFinishing());
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivityForResult().intent,
                shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        SearchActivityMainScreen home = nextStarted(SearchActivityMainScreen.class);
        assertTrue(splash.isFinishing());
        assertFalse(home.getIntent().getBooleanExtra("fromButton", true));
        waitFor("search form", () -> home.findViewById(R.id.directions_and_time_layout).isShown());
    }

    private static Object field(Class<?> cls, String name) throws Exception {
        java.lang.reflect.Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }
}
