/*
 * Checks the home screen's double-back exit. A first back press shows the exit toast and starts
 * nothing. A press that comes 2 s later counts as a new first press. A press right after that
 * starts the exit screen in a cleared task, and the exit screen is already finishing.
 */
package com.bellenor.obdenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import md.svs.app.R;

/** Back pressed twice (within 2 s) on the home screen closes the whole app. */
public class ExitActivityTest extends AppTestBase {

    @Test
    public void backTwiceOnTheHomeScreenClosesTheApp() {
        // setup() takes the home screen to the resumed state, so onBackPressed runs on a live
        // screen.
        SearchActivityMainScreen home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), false, null)).setup().get();
        shadowOf(home).clearNextStartedActivities(); // the permission requests

        home.onBackPressed();
        // The first press only warns: it shows the exit toast and starts no screen.
        assertEquals(home.getString(R.string.main_activity_toast_exit), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // a second press only counts within 2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The clock has moved exactly 2 s since the first press, so the window has closed and this
        // press is treated as a new first press.
        home.onBackPressed();
        assertNull(shadowOf(home).getNextStartedActivity());

        // No time passes before this press, so it falls inside the window and starts the exit.
        home.onBackPressed();
        // peek leaves the intent queued, so nextStarted can still take it below.
        Intent exit = shadowOf(home).peekNextStartedActivity();
        // Masking keeps only the two flags under test, so any other flags on the intent do not
        // affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                exit.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        ExitActivity exitActivity = nextStarted(ExitActivity.class);
        assertTrue(exitActivity.isFinishing());
    }
}
