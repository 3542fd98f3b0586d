package com.bellenor.obdenia.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.alerts.AlertHorizontalButtonsStyle;
import com.bellenor.obdenia.activity.alerts.AlertInfoStyle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import md.svs.app.R;

public class AccountEntranceTest extends AccountTestBase {

    /** J21: register with an e-mail code, log in (a wrong password refused), log out, recover the password, log in with it. */
    @Test
    public void registersLogsInAndRecovers() throws Exception {
        AccountActivityEntrance entrance = openAccount(AccountActivityEntrance.class);
        AccountActivityPreEntrance pre = lastPre;
        String mail = "reg" + System.nanoTime() + "@mail.example";
        tap(entrance, R.id.tvRegister);
        type(entrance, R.id.etMail, mail);
        tap(entrance.findViewById(R.id.checkBoxRules), R.id.button_checkbox);
        tap(entrance, R.id.btnAction);
        assertEquals("A code was sent to " + mail, alertText(entrance));
        type(entrance, R.id.etCode, lastCode(mail));
        type(entrance, R.id.etPwd, "secret12");
        tap(entrance, R.id.btnAction);
        assertEquals("Registration complete", alertText(entrance));

        type(entrance, R.id.etMail, mail);
        type(entrance, R.id.etPwd, "wrong12");
        tap(entrance, R.id.btnAction);
        assertEquals(entrance.getString(R.string.wrong_login_password), alertText(entrance));
        type(entrance, R.id.etPwd, "secret12");
        tap(entrance, R.id.btnAction);
        AccountActivityInsideOffice office = returnTo(pre, entrance, AccountActivityInsideOffice.class);

        tap(office, R.id.log_out_button);
        AlertHorizontalButtonsStyle confirm = nextStarted(AlertHorizontalButtonsStyle.class);
        tap(confirm.findViewById(R.id.ok_button), R.id.main_button);
        returnTo(office, confirm, null);
        entrance = returnTo(pre, office, AccountActivityEntrance.class);

        tap(entrance, R.id.tvRecovery);
        type(entrance, R.id.etMail, mail);
        tap(entrance, R.id.btnAction);
        waitFor("recovery answer", () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(entrance, R.id.etCode, lastCode(mail));
        type(entrance, R.id.etPwd, "newpass34");
        type(entrance, R.id.etPwdRepeat, "newpass34");
        tap(entrance, R.id.btnAction);
        assertEquals("The password was changed", alertText(entrance));
        type(entrance, R.id.etPwd, "newpass34");
        tap(entrance, R.id.btnAction);
        returnTo(pre, entrance, AccountActivityInsideOffice.class);
    }

}
