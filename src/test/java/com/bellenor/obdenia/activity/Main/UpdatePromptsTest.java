package com.bellenor.obdenia.activity.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.search.AcActivityNew;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;
import com.bellenor.obdenia.utils.KtKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import md.svs.app.R;

/** The server's version answers bring up the update prompts; some time after the session, the rate prompt. */
public class UpdatePromptsTest extends AppTestBase {

    private static final String STORE = "http://play.google.com/store/apps/details?id=";

    /** Starts from the launcher on a phone that has seen the intro, and waits for the home screen. */
    private static MainActivity launch() {
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivityMethods.PREFS, 0).edit()
                .putBoolean(MainActivityMethods.INTRODUCTION_SHOWN, true).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The address of the page the app opened last. */
    private static String lastStartedUri() {
        Intent i, last = null;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) last = i;
        }
        assertNotNull("no page opened", last);
        return last.getDataString();
    }

    @Test
    public void aVersionTheServerRefusesShowsTheHardUpdateDialog() {
        AcActivityNew ac;
        System.setProperty("bookingserver.min_app_version", "99.0");
        try {
            SearchActivityMainScreen home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                    SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), true, null)).setup().get();
            home.findViewById(R.id.field_direction_from).findViewById(R.id.button_edit_text).performClick();
            ac = Robolectric.buildActivity(AcActivityNew.class,
                    shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
            ((EditText) ac.findViewById(R.id.layoutFrom).findViewById(R.id.editText)).setText("Chi");
            AcActivityNew screen = ac;
            waitFor("the update dialog", () -> screen.getAlertDialogOutdatedApp() != null);
        } finally {
            System.clearProperty("bookingserver.min_app_version");
        }
        AlertDialog dialog = ac.getAlertDialogOutdatedApp();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORE + ac.getPackageName(), lastStartedUri());
    }

    /**
     * The splash reads the server's version as the session arrives. Both come as posted values, and
     * a session posted while the main thread is still busy starting the splash overtakes the version
     * (LiveData keeps one pending post); the server is held until the splash is up, as on a phone
     * whose network is slower than its screen.
     */
    @Test
    public void aNewerVersionOnTheServerShowsTheHomeScreensUpdateBanner() throws Exception {
        System.setProperty("bookingserver.app_last_version", "3.4.0");
        MainActivity splash;
        SearchActivityMainScreen home;
        try {
            Field lock = Class.forName("bookingserver.BookingServer").getDeclaredField("LOCK");
            lock.setAccessible(true);
            synchronized (lock.get(null)) {
                splash = launch();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                Thread.sleep(300);
                shadowOf(Looper.getMainLooper()).idle();
            }
            home = nextStarted(SearchActivityMainScreen.class);
        } finally {
            System.clearProperty("bookingserver.app_last_version");
        }
        assertTrue(splash.isFinishing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.upMain).getVisibility());
        home.findViewById(R.id.upAction).performClick();
        assertEquals(STORE + home.getPackageName(), lastStartedUri());
    }

    /** The server's version is compared with the app's 3.3.151 part by part as numbers. */
    @Test
    public void versionsAreComparedAsNumbers() {
        assertTrue(KtKt.isOutdated("3.10.0"));
        assertFalse(KtKt.isOutdated("3.3.99"));
    }

    @Test
    public void fifteenMinutesAfterTheSessionTheAppAsksForARatingThenOpensTheStoreOnce() {
        MainActivity splash = launch();
        nextStarted(SearchActivityMainScreen.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        assertEquals(null, splash.getAlertDialogReviewApp());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        AlertDialog prompt = splash.getAlertDialogReviewApp();
        assertTrue(prompt.isShowing());

        RatingBar stars = (RatingBar) find(prompt.getWindow().getDecorView(), v -> v instanceof RatingBar);
        stars.setRating(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(lastStartedUri().startsWith("market://details?id="));
        assertFalse(prompt.isShowing());
        assertFalse(MainActivityMethods.isReviewLeft(splash));
    }
}
