/*
 * Drives the account entrance screen against the test server. It covers phone registration with a
 * sent code, login, a refused password, logout through its confirmation screen, password recovery,
 * the form's field checks, and the server's refusal messages. It also covers login opened from the
 * booking form, what is kept after login and dropped at logout, and the SMS receiver's lifetime.
 * Steps go through the screens by tapping and typing and read the outcome from alerts, while
 * register and post reach the server directly to set up clients and to check what it stores.
 */
package com.bellenor.obdenia.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.bellenor.obdenia.activity.base.WebViewPdfActivityNew;
import com.bellenor.obdenia.common.AuthSidRequests;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.Utils;
import com.bellenor.obdenia.activity.alerts.AlertHorizontalButtonsStyle;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import md.svs.app.R;

public class AccountEntranceTest extends AccountTestBase {

    /** Register by phone with the code sent, log in (a wrong password refused), log out, recover the password, log in with it. */
    @Test
    public void registersLogsInAndRecovers() throws Exception {
        // lastPre is the pre-entrance screen the account was opened through; every later return
        // goes back through it.
        AccountActivityEntrance entrance = openAccount(AccountActivityEntrance.class);
        AccountActivityPreEntrance pre = lastPre;
        // A per-run number keeps phones from clashing between runs; when nanoTime % 900000 is
        // 123456 the number is "69223456". The +373 prefix matches the Moldova code picked below.
        String number = "69" + (100000 + System.nanoTime() % 900000), phone = "+373" + number;
        tap(entrance, R.id.tvPhoneMode);
        // The blank space at the left of the phone field opens the phone-code list.
        tap(entrance.findViewById(R.id.etPhone), R.id.edit_text_left_blank_space);
        pick(entrance, nextStarted(AccountActivityChoosePhoneCode.class), "Moldova");
        tap(entrance, R.id.tvRegister);
        type(entrance, R.id.etPhone, number);
        // Registration needs the terms accepted; without them the terms turn red and nothing is
        // sent.
        tap(entrance.findViewById(R.id.checkBoxRules), R.id.button_checkbox);
        // The first press in register mode only asks for a code.
        tap(entrance, R.id.btnAction);
        assertEquals("A code was sent to " + phone, alertText(entrance));
        // lastCode reads the code the server sent to this phone.
        type(entrance, R.id.etCode, lastCode(phone));
        type(entrance, R.id.etPwd, "secret12");
        // The second press sends the code and password and completes registration.
        tap(entrance, R.id.btnAction);
        assertEquals("Registration complete", alertText(entrance));

        type(entrance, R.id.etPwd, "wrong12");
        tap(entrance, R.id.btnAction);
        // A wrong password leaves the entrance open and shows the refusal.
        assertEquals(entrance.getString(R.string.wrong_login_password), alertText(entrance));
        type(entrance, R.id.etPwd, "secret12");
        tap(entrance, R.id.btnAction);
        // A correct login goes back to the pre-entrance, which opens the office.
        AccountActivityInsideOffice office = returnTo(pre, entrance, AccountActivityInsideOffice.class);

        tap(office, R.id.log_out_button);
        AlertHorizontalButtonsStyle confirm = nextStarted(AlertHorizontalButtonsStyle.class);
        assertEquals(confirm.getString(R.string.dialog_ok), ((TextView) confirm.findViewById(R.id.ok_button).findViewById(R.id.main_button)).getText().toString());
        tap(confirm.findViewById(R.id.ok_button), R.id.main_button);
        // The confirmation screen returns to the office and starts nothing new; the office then
        // hands back to the pre-entrance, which shows the entrance again.
        returnTo(office, confirm, null);
        entrance = returnTo(pre, office, AccountActivityEntrance.class);

        // The entrance is a new instance after logout, so phone mode is chosen again.
        tap(entrance, R.id.tvPhoneMode);
        tap(entrance, R.id.tvRecovery);
        type(entrance, R.id.etPhone, number);
        tap(entrance, R.id.btnAction);
        // Recovery answers with a framework AlertDialog rather than the screen's own alert, so its
        // positive button is pressed to go on.
        waitFor("recovery answer", () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(entrance, R.id.etCode, lastCode(phone));
        type(entrance, R.id.etPwd, "newpass34");
        type(entrance, R.id.etPwdRepeat, "newpass34");
        tap(entrance, R.id.btnAction);
        assertEquals("The password was changed", alertText(entrance));
        // Only the new password is typed; the login is the phone number from the recovery form.
        type(entrance, R.id.etPwd, "newpass34");
        tap(entrance, R.id.btnAction);
        returnTo(pre, entrance, AccountActivityInsideOffice.class);
    }

    /** The action is enabled only for a login of 3+ characters with a password; registration needs a valid e-mail and the terms;
     *  a phone number is checked by libphonenumber's metadata for the code chosen in the phone-code list. */
    @Test
    public void entranceFormChecksItsFields() {
        AccountActivityEntrance entrance = openAccount(AccountActivityEntrance.class);
        View action = entrance.findViewById(R.id.btnAction);
        // "an" is two characters, one short of the minimum.
        type(entrance, R.id.etMail, "an");
        type(entrance, R.id.etPwd, "secret12");
        assertFalse(action.isEnabled());
        type(entrance, R.id.etMail, "anna");
        assertTrue(action.isEnabled());
        // An empty password disables the action again.
        type(entrance, R.id.etPwd, "");
        assertFalse(action.isEnabled());

        tap(entrance, R.id.tvRegister);
        // In register mode the login must be an e-mail, so "anna" no longer passes.
        type(entrance, R.id.etMail, "anna");
        assertFalse(action.isEnabled());
        type(entrance, R.id.etMail, "anna@mail.example");
        assertTrue(action.isEnabled());
        // The terms are not checked, so the press marks them red and starts nothing.
        tap(entrance, R.id.btnAction);
        assertEquals(entrance.getColor(R.color.regulations_highlight_red), ((TextView) entrance.findViewById(R.id.customersAgreementTxvw1)).getCurrentTextColor());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView terms = entrance.findViewById(R.id.customersAgreementTxvw1);
        // The terms text ends with a comma once its links are filled in; clicking before that
        // could open nothing.
        waitFor("the terms' links", () -> terms.getText().toString().endsWith(","));
        terms.performClick();
        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewPdfActivityNew.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("LINK_TO_PDF").endsWith("/info/regulations/GENERAL_TERMS_en.pdf"));

        tap(entrance, R.id.tvPhoneMode);
        tap(entrance.findViewById(R.id.etPhone), R.id.edit_text_left_blank_space);
        pick(entrance, nextStarted(AccountActivityChoosePhoneCode.class), "Moldova");
        // Four digits are too few for a Moldova number; eight are accepted.
        type(entrance, R.id.etPhone, "6912");
        assertFalse(action.isEnabled());
        type(entrance, R.id.etPhone, "69123456");
        assertTrue(action.isEnabled());
    }

    /** The entrance shows the server's refusals: a login already registered, a wrong code, a login nobody holds. */
    @Test
    public void entranceShowsTheServersRefusals() throws Exception {
        String mail = "taken" + System.nanoTime() + "@mail.example";
        // The client is made directly on the server, so the form's registration meets a taken
        // login.
        register(mail, "secret12");
        AccountActivityEntrance entrance = openAccount(AccountActivityEntrance.class);
        tap(entrance, R.id.tvRegister);
        type(entrance, R.id.etMail, mail);
        tap(entrance.findViewById(R.id.checkBoxRules), R.id.button_checkbox);
        tap(entrance, R.id.btnAction);
        assertEquals("This login is already registered", alertText(entrance));
        type(entrance, R.id.etMail, "new" + mail);
        tap(entrance, R.id.btnAction);
        assertEquals("A code was sent to new" + mail, alertText(entrance));
        // Appending a digit makes the code wrong.
        type(entrance, R.id.etCode, lastCode("new" + mail) + "1");
        type(entrance, R.id.etPwd, "secret12");
        tap(entrance, R.id.btnAction);
        assertEquals("Wrong code", alertText(entrance));

        // Recovery is reached from login mode, so the screen switches back to it first.
        tap(entrance, R.id.tvEnter);
        tap(entrance, R.id.tvRecovery);
        type(entrance, R.id.etMail, "nobody" + mail);
        tap(entrance, R.id.btnAction);
        assertEquals("No client with this login", alertText(entrance));
    }

    /** Opened from the booking form ("register for bonuses"), a login goes back to the form with its result, not to the office. */
    @Test
    public void loginForBonusesReturnsToTheBookingForm() throws Exception {
        String mail = "forbonus" + System.nanoTime() + "@mail.example";
        register(mail, "secret12");
        // Built with the true argument, the pre-entrance starts the entrance itself, as
        // nextStarted shows.
        AccountActivityPreEntrance pre = Robolectric.buildActivity(AccountActivityPreEntrance.class,
                AccountActivityPreEntrance.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        AccountActivityEntrance entrance = nextStarted(AccountActivityEntrance.class);
        type(entrance, R.id.etMail, mail);
        type(entrance, R.id.etPwd, "secret12");
        tap(entrance, R.id.btnAction);
        // Passing null expects no screen to be started by the return.
        returnTo(pre, entrance, null);
        assertTrue(pre.isFinishing());
        // getIntExtra falls back to 0, so a missing result fails this check.
        assertEquals(AccountActivityPreEntrance.SUCCESSFUL_LOG_IN_FOR_BONUSES,
                shadowOf(pre).getResultIntent().getIntExtra(AccountActivityPreEntrance.ACCOUNT_LOGIN_LOGOUT_RESULT, 0));
        assertEquals(GlobalContext.LoginType.CLIENT, GlobalContext.get().getLoginType());
        // Nothing was started, so the office did not open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** After login the client's session id is kept (and the server knows it as the client's), the password is not; logout drops the session everywhere. */
    @Test
    public void sessionKeptAfterLoginAndDroppedAtLogout() throws Exception {
        AccountActivityInsideOffice office = loggedIn("sess" + System.nanoTime() + "@mail.example", "secret12");
        // The password is not written to the default preferences.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(office).contains("user_passwd"));
        String sid = AuthSidRequests.getPreviousSid();
        assertTrue(AuthSidRequests.isPrevRegistrAndAuth());
        assertEquals(sid, GlobalContext.get().getSidGuest());
        // The server answers this session with a card, so it holds the session as the client's.
        assertTrue(post("get_client", "sid_guest=" + sid).contains("<card>"));
        assertEquals(office.getString(R.string.navigation_drawer_client_account2), ((TextView) office.findViewById(R.id.lable_4)).getText().toString());

        tap(office, R.id.log_out_button);
        AlertHorizontalButtonsStyle confirm = nextStarted(AlertHorizontalButtonsStyle.class);
        tap(confirm.findViewById(R.id.ok_button), R.id.main_button);
        returnTo(office, confirm, null);
        AccountActivityEntrance entrance = returnTo(lastPre, office, AccountActivityEntrance.class);
        // After logout the flag, the login type, the stored .auth file and the server's session
        // are all cleared, and the label returns to the login text.
        assertFalse(AuthSidRequests.isPrevRegistrAndAuth());
        assertEquals(GlobalContext.LoginType.UNDEFINED, GlobalContext.get().getLoginType());
        assertNull(Utils.readObjectFromFile(entrance, ".auth"));
        // The old session id is now answered with no_auth.
        assertTrue(post("get_client", "sid_guest=" + sid).contains("no_auth"));
        assertEquals(entrance.getString(R.string.base_view_login_button), ((TextView) entrance.findViewById(R.id.lable_4)).getText().toString());
    }

    /** The screen's SMS code listener goes with the screen. */
    @Test
    public void theSmsListenerEndsWithTheScreen() {
        // The intent only serves to look up the receivers registered for the SMS action.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        ActivityController<AccountActivityEntrance> entrance = Robolectric.buildActivity(AccountActivityEntrance.class).setup();
        // Setting up the screen registers exactly one receiver for the action.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sms).size());
        entrance.destroy();
        // Destroying the screen unregisters it, leaving none.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sms).isEmpty());
    }
}
