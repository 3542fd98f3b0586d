/*
 * Drives the account office the way a user would and checks each result both on screen and against
 * the server's own XML. Every test registers a fresh e-mail, logs in through the entrance screen
 * and then works through the office's sections. Each screen opened is taken with nextStarted, and
 * its result is handed back with returnTo before the next step, so steps must follow the order in
 * which screens open. The server is also called directly with post, to seed data before login and
 * to confirm what it stored.
 */
package com.bellenor.obdenia.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bellenor.obdenia.activity.DatePickerViewActivity;
import com.bellenor.obdenia.activity.account.view.CustomDoubleRadioButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import md.svs.app.R;

public class AccountOfficeTest extends AccountTestBase {

    /** The profile edited (names, birth date, citizenship, document, gender, language, phone) is shown again after reopening and
     *  held by the server, with the document's expiry date it held before. */
    @Test
    public void editsTheProfile() throws Exception {
        // The nanoTime suffix gives each run an address not yet registered, so register cannot
        // collide with an earlier run's account.
        String mail = "prof" + System.nanoTime() + "@mail.example";
        register(mail, "secret12");
        // A direct auth call outside the app gives a sid_guest for the client_edit call below,
        // which sets a field this test never types in the form.
        String sid = AccountBonusesTest.tag(post("auth", "auth_client=1&client_login=" + enc(mail) + "&client_password=secret12"), "sid_guest");
        post("client_edit", "sid_guest=" + sid + "&update[doc_expire_date]=2030-03-01");
        AccountActivityInsideOffice office = logIn(mail, "secret12");
        View data = office.findViewById(R.id.account_config_layout);
        type(field(data, R.id.line_1_edit_text), "Anna");
        type(field(data, R.id.line_2_edit_text), "Berg");
        // The birth-date field opens a separate date-picker screen rather than taking typed text.
        tap(data.findViewById(R.id.line_3_edit_text), R.id.button_edit_text);
        DatePickerViewActivity date = nextStarted(DatePickerViewActivity.class);
        ((DatePicker) date.findViewById(R.id.calendar_view_table)).updateDate(1990, 4, 12);
        tap(date, R.id.button_ok);
        // A null next class hands the picker's result back to the office without waiting for
        // another screen.
        returnTo(office, date, null);
        tap(data.findViewById(R.id.line_5_edit_text), R.id.button_edit_text);
        pick(office, nextStarted(AccountActivityChooseCitizen.class), "Germany");
        tap(data.findViewById(R.id.line_6_edit_text), R.id.button_edit_text);
        pick(office, nextStarted(AccountActivityChooseDocType.class), office.getString(R.string.order_doc_type_travel_passport));
        type(field(data, R.id.line_7_edit_text), "AB123456");
        // The second gender choice; it is read back as chosen item 1 and stored by the server as
        // F.
        tap(data, R.id.second_element_button);
        tap(data.findViewById(R.id.line_11_edit_text), R.id.button_edit_text);
        pick(office, nextStarted(AccountActivityChooseLanguage.class), "Deutsch");
        // Tapping the blank space left of the phone field opens the country-code picker, not the
        // field itself.
        tap(data.findViewById(R.id.line_10_edit_text), R.id.edit_text_left_blank_space);
        pick(office, nextStarted(AccountActivityChoosePhoneCode.class), "Moldova");
        // For a non-negative nanoTime the remainder is 0 to 899999, so the number is 68 followed
        // by six digits; a remainder of 23456 gives 68123456.
        String phone = "68" + (100000 + System.nanoTime() % 900000);
        type(field(data, R.id.line_10_edit_text), phone);
        tap(data.findViewById(R.id.save_button), R.id.main_button);
        assertEquals(office.getString(R.string.dialog_client_changes_saved_success), alertText(office));

        // Reopening the account passes through the router screen, which goes straight to the
        // office because the session is still open; that tests what was loaded, not what was left
        // in the form.
        tap(office, R.id.base_view_button_4);
        nextStarted(AccountActivityPreEntrance.class);
        office = nextStarted(AccountActivityInsideOffice.class);
        data = office.findViewById(R.id.account_config_layout);
        assertEquals("Anna", field(data, R.id.line_1_edit_text).getTextETF());
        // The header label shows the first name as well as the field.
        assertEquals("Anna", ((TextView) office.findViewById(R.id.lable_4)).getText().toString());
        assertEquals("12.05.1990", field(data, R.id.line_3_edit_text).getTextETF());
        assertEquals("Germany", field(data, R.id.line_5_edit_text).getTextETF());
        assertEquals(office.getString(R.string.order_doc_type_travel_passport), field(data, R.id.line_6_edit_text).getTextETF());
        assertEquals("AB123456", field(data, R.id.line_7_edit_text).getTextETF());
        assertEquals("01.03.2030", field(data, R.id.line_8_edit_text).getTextETF());
        assertEquals(1, ((CustomDoubleRadioButton) data.findViewById(R.id.gender_radio_button)).getChosenItem());
        assertEquals("Deutsch", field(data, R.id.line_11_edit_text).getTextETF());
        assertEquals(phone, field(data, R.id.line_10_edit_text).getTextETF());
        // A fresh auth reply carries the client's stored profile, so the checks below read the
        // server, not the app.
        String held = post("auth", "auth_client=1&client_login=" + enc(mail) + "&client_password=secret12");
        // The reply is the failure message, so a failed check prints the whole XML; the phone must
        // carry the +373 prefix picked above.
        assertTrue(held, held.contains("<client_name>Anna</client_name>") && held.contains("<birth_date>1990-05-12</birth_date>")
                && held.contains("<citizenship>DE</citizenship>") && held.contains("<doc_type>1</doc_type>") && held.contains("<doc_expire_date>2030-03-01</doc_expire_date>") && held.contains("<gender>F</gender>") && held.contains("<client_phone>+373" + phone + "</client_phone>") && held.contains("<client_lang>de</client_lang>"));
    }

    /** The login changed on its own screen is shown in the office; the password changed; the server takes the new pair only. */
    @Test
    public void changesLoginAndPassword() throws Exception {
        // The new login is the old address with a prefix, so it is still a well-formed e-mail.
        String mail = "login" + System.nanoTime() + "@mail.example", login = "new" + mail;
        AccountActivityInsideOffice office = loggedIn(mail, "secret12");
        View section = office.findViewById(R.id.account_change_login_layout);
        tap(section, R.id.list_item_additional_info_1);
        AccountActivityInsideChangeLoginPass change = nextStarted(AccountActivityInsideChangeLoginPass.class);
        // The change screen starts with the current login in its first field; the new one goes in
        // the second.
        assertEquals(mail, field(change.findViewById(android.R.id.content), R.id.line_1_edit_text).getTextETF());
        type(change, R.id.line_2_edit_text, login);
        tap(change.findViewById(R.id.save_button), R.id.main_button);
        assertEquals(office.getString(R.string.dialog_client_changes_saved_success), alertText(change));
        returnTo(office, change, null);
        assertEquals(login, field(section, R.id.line_1_edit_text).getTextETF());

        tap(section, R.id.list_item_additional_info_2);
        change = nextStarted(AccountActivityInsideChangeLoginPass.class);
        type(change, R.id.line_1_edit_text, "newpass56");
        type(change, R.id.line_2_edit_text, "newpass56");
        tap(change.findViewById(R.id.save_button), R.id.main_button);
        assertEquals(office.getString(R.string.dialog_client_changes_saved_success), alertText(change));
        // A successful password change closes the screen, unlike the mismatch case in the next
        // test.
        assertTrue(change.isFinishing());
        assertTrue(post("auth", "auth_client=1&client_login=" + enc(login) + "&client_password=newpass56").contains("<client_id>"));
        // After the change the old password no longer works with the new login; the server answers
        // wrong_login.
        assertTrue(post("auth", "auth_client=1&client_login=" + enc(login) + "&client_password=secret12").contains("wrong_login"));
    }

    /** The forms refuse what they check (an e-mail, two different passwords, a passenger without surname) and show the server's refusal. */
    @Test
    public void formsCheckTheirFieldsAndShowServerErrors() throws Exception {
        // A second client is registered so its address is already taken when this client tries to
        // use it.
        String other = "other" + System.nanoTime() + "@mail.example";
        register(other, "secret12");
        AccountActivityInsideOffice office = loggedIn("rules" + System.nanoTime() + "@mail.example", "secret12");
        View data = office.findViewById(R.id.account_config_layout);
        // An address without an @ is refused with the app's own string.
        type(field(data, R.id.line_9_edit_text), "anna");
        tap(data.findViewById(R.id.save_button), R.id.main_button);
        assertEquals(office.getString(R.string.order_validate_email_wrong), alertText(office));
        type(field(data, R.id.line_9_edit_text), other);
        tap(data.findViewById(R.id.save_button), R.id.main_button);
        // A well-formed address owned by another client reaches the server, and its refusal text
        // is shown word for word.
        assertEquals("This email belongs to another client", alertText(office));

        tap(office.findViewById(R.id.account_change_login_layout), R.id.list_item_additional_info_2);
        AccountActivityInsideChangeLoginPass change = nextStarted(AccountActivityInsideChangeLoginPass.class);
        type(change, R.id.line_1_edit_text, "newpass56");
        type(change, R.id.line_2_edit_text, "newpass57");
        tap(change.findViewById(R.id.save_button), R.id.main_button);
        assertEquals(office.getString(R.string.passwords_different_alert), alertText(change));
        // On mismatched passwords the screen stays open, so the user can correct the entry.
        assertFalse(change.isFinishing());

        tap(office.findViewById(R.id.account_my_passengers_layout), R.id.button_layout);
        AccountActivityInsideMyPassengers list = nextStarted(AccountActivityInsideMyPassengers.class);
        tap(list, R.id.info_right_button);
        AccountActivityChangePassengerView edit = nextStarted(AccountActivityChangePassengerView.class);
        // Only a first name is given, so the form's required-field check fails.
        type(edit, R.id.line_1_edit_text, "Ivan");
        tap(edit.findViewById(R.id.save_button), R.id.main_button);
        // This refusal is a plain dialog, not an alert screen, so it is read through ShadowDialog
        // rather than alertText.
        assertEquals(office.getString(R.string.fill_all_required_fields),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * The generic findViewById lets one helper return any section's field typed as
     * EditTextSpecialHint.
     */
    static EditTextSpecialHint field(View parent, int id) {
        return parent.findViewById(id);
    }
}
