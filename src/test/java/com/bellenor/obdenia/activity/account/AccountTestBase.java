package com.bellenor.obdenia.activity.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.alerts.AlertInfoStyle;
import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import md.svs.app.R;

/** The account screens' tests: a user who has been through the launcher's intro, and the steps they take. */
public abstract class AccountTestBase extends AppTestBase {

    @Before
    public void introSeen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("md.svs.app_saved_config_values", Context.MODE_PRIVATE)
                .edit().putBoolean("introductionShown", true).commit();
    }

    /** The bottom bar's account button: the router screen, and the screen it opens. */
    static <T extends Activity> T openAccount(Class<T> expected) {
        lastPre = Robolectric.buildActivity(AccountActivityPreEntrance.class,
                AccountActivityPreEntrance.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        return nextStarted(expected);
    }

    static AccountActivityPreEntrance lastPre;

    /** A client registered on the server (e-mail, code from its outbox, password), then logged in through the entrance screen. */
    static AccountActivityInsideOffice loggedIn(String mail, String password) throws Exception {
        register(mail, password);
        return logIn(mail, password);
    }

    static void register(String mail, String password) throws Exception {
        String hash = post("register", "reg_client_new=1&email=" + enc(mail)).replaceAll("(?s).*<registration_hash>(\\d+)<.*", "$1");
        post("register", "reg_client_new=1&email=" + enc(mail) + "&registration_hash=" + hash + "&registration_code="
                + lastCode(mail) + "&password=" + enc(password));
    }

    static AccountActivityInsideOffice logIn(String mail, String password) {
        AccountActivityEntrance entrance = openAccount(AccountActivityEntrance.class);
        type(entrance, R.id.etMail, mail);
        type(entrance, R.id.etPwd, password);
        tap(entrance, R.id.btnAction);
        return returnTo(lastPre, entrance, AccountActivityInsideOffice.class);
    }

    static void type(Activity a, int id, String text) {
        type((EditTextSpecialHint) a.findViewById(id), text);
    }

    static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the info alert the screen opens next; the alert is then closed and its result handed back. */
    static String alertText(Activity screen) {
        AlertInfoStyle info = nextStarted(AlertInfoStyle.class);
        String text = ((TextView) info.findViewById(R.id.info_alert_text)).getText().toString();
        tap(info, R.id.info_alert_up_close_button);
        returnTo(screen, info, null);
        return text;
    }

    /** Hands the finished screen's result back to the screen that opened it, then follows the next screen started (if any). */
    static <T extends Activity> T returnTo(Activity caller, Activity finished, Class<T> next) {
        returnResult(caller, finished);
        return next == null ? null : nextStarted(next);
    }

    /** The last code the server "sent" to this address (its outbox). */
    static String lastCode(String to) throws Exception {
        try (InputStream in = new URL("https://localhost/outbox").openStream()) {
            Matcher m = Pattern.compile(Pattern.quote(to) + ": (\\d+) ").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            String code = null;
            while (m.find()) code = m.group(1);
            return code;
        }
    }

    /** A call to the server as the app makes it (form POST), returning its XML. */
    static String post(String function, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://localhost" + (function.startsWith("/") ? "" : "/api/") + function).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Chooses the line with this text in a list picker (searching it first) and hands the choice back. */
    static void pick(Activity caller, SettingsActivityBaseClass picker, String text) {
        type(picker, R.id.line_1_edit_text, text);
        RecyclerView list = picker.findViewById(R.id.settings_list_view);
        waitFor("the line " + text, () -> list.getChildCount() > 0);
        tap(list.getChildAt(0), R.id.main_item_layout);
        returnTo(caller, picker, null);
    }
}
