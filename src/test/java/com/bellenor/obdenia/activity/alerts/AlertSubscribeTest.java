/*
 * Checks the home screen's subscribe box against the server that runs inside the test JVM. A
 * subscription is made by typing an address and tapping the action. The stored e-mail and language
 * are then read straight from the server's static subscriptions map by reflection. Each screen
 * result is handed back by hand with receiveResult, using the child screen's result code and
 * intent, because the screens pass the chosen language along as activity results.
 */
package com.bellenor.obdenia.activity.alerts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.account.AccountActivityChooseLanguage;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import md.svs.app.R;

/** The home screen's subscribe box, the confirmation with its language, and the language change. */
public class AlertSubscribeTest extends AppTestBase {

    private static SearchActivityMainScreen subscribe(String email) {
        // Each call builds a new home screen with the same intent; no earlier screen is reused.
        SearchActivityMainScreen home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), true, null)).setup().get();
        ((EditText) home.findViewById(R.id.subscribe_et)).setText(email);
        tap(home, R.id.subscribe_et_action);
        return home;
    }

    /** The server's subscription of this address: e-mail and language. */
    private static String[] subscription(String email) {
        try {
            // The server class is reached by name, so this test relies on it being on the same
            // class path.
            Field f = Class.forName("bookingserver.Accounts").getDeclaredField("subscriptions");
            f.setAccessible(true);
            for (Object s : ((Map<?, ?>) f.get(null)).values()) {
                // The first entry whose e-mail matches is returned; with no match the loop ends
                // and the result is null.
                if (((String[]) s)[0].equals(email)) return (String[]) s;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails instead of reading
            // null.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aSubscriptionIsConfirmedAndItsLanguageChanged() {
        SearchActivityMainScreen home = subscribe("news.reader@example.org");
        AlertSubscribe alert = nextStarted(AlertSubscribe.class);
        // A new subscription starts in English until the confirmation changes it.
        assertArrayEquals(new String[] {"news.reader@example.org", "en"}, subscription("news.reader@example.org"));
        TextView lang = alert.findViewById(R.id.info_alert_text_3);
        assertEquals("English", lang.getText().toString());

        lang.performClick();
        AccountActivityChooseLanguage chooser = nextStarted(AccountActivityChooseLanguage.class);
        chooser.listViewButtonClick("de", 0);
        // The chooser's own result code and intent are passed back to the alert, as the platform
        // would do.
        shadowOf(alert).receiveResult(shadowOf(alert).getNextStartedActivityForResult().intent,
                shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("Deutsch", lang.getText().toString());
        // backing out of the chooser keeps the language chosen
        lang.performClick();
        nextStarted(AccountActivityChooseLanguage.class);
        // A cancelled result with no data must leave the language as it was.
        shadowOf(alert).receiveResult(shadowOf(alert).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Deutsch", lang.getText().toString());

        alert.findViewById(R.id.ok_button).findViewById(R.id.main_button).performClick();
        // The alert's result goes to the home screen, which sends the change to the server.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
                shadowOf(alert).getResultCode(), shadowOf(alert).getResultIntent());
        // The change reaches the server asynchronously, so the map is polled until it reads de.
        waitFor("the language change", () -> "de".equals(subscription("news.reader@example.org")[1]));
    }

    /** An empty address is refused with the server's message instead of the confirmation. */
    @Test
    public void anEmptyAddressIsRefused() {
        subscribe("");
        AlertInfoStyle refusal = nextStarted(AlertInfoStyle.class);
        // The refusal text is read from the alert's intent extra, not from its view.
        assertEquals("Enter a valid e-mail", refusal.getIntent().getStringExtra(AlertInfoStyle.ALERT_TEXT));
        // A refused address leaves no entry with an empty e-mail.
        assertNull(subscription(""));
    }
}
