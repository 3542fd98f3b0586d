package com.bellenor.obdenia.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bellenor.obdenia.activity.DatePickerViewActivity;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import org.junit.Test;

import md.svs.app.R;

public class AccountOfficeTest extends AccountTestBase {

    /** J22: the profile edited (names, birth date, citizenship, document, gender, language) is shown again after reopening and held by the server; the password changed. */
    @Test
    public void editsTheProfileAndChangesThePassword() throws Exception {
        String mail = "prof" + System.nanoTime() + "@mail.example";
        AccountActivityInsideOffice office = loggedIn(mail, "secret12");
        View data = office.findViewById(R.id.account_config_layout);
        type(field(data, R.id.line_1_edit_text), "Anna");
        type(field(data, R.id.line_2_edit_text), "Berg");
        tap(data.findViewById(R.id.line_3_edit_text), R.id.button_edit_text);
        DatePickerViewActivity date = nextStarted(DatePickerViewActivity.class);
        ((DatePicker) date.findViewById(R.id.calendar_view_table)).updateDate(1990, 4, 12);
        tap(date, R.id.button_ok);
        returnTo(office, date, null);
        tap(data.findViewById(R.id.line_5_edit_text), R.id.button_edit_text);
        pick(office, nextStarted(AccountActivityChooseCitizen.class), "Germany");
        tap(data.findViewById(R.id.line_6_edit_text), R.id.button_edit_text);
        pick(office, nextStarted(AccountActivityChooseDocType.class), office.getString(R.string.order_doc_type_travel_passport));
        type(field(data, R.id.line_7_edit_text), "AB123456");
        tap(data, R.id.second_element_button);
        tap(data.findViewById(R.id.line_11_edit_text), R.id.button_edit_text);
        pick(office, nextStarted(AccountActivityChooseLanguage.class), "Deutsch");
        tap(data.findViewById(R.id.save_button), R.id.main_button);
        assertEquals(office.getString(R.string.dialog_client_changes_saved_success), alertText(office));

        tap(office, R.id.base_view_button_4);
        nextStarted(AccountActivityPreEntrance.class);
        office = nextStarted(AccountActivityInsideOffice.class);
        data = office.findViewById(R.id.account_config_layout);
        assertEquals("Anna", field(data, R.id.line_1_edit_text).getTextETF());
        assertEquals("Anna", ((TextView) office.findViewById(R.id.lable_4)).getText().toString());
        assertEquals("12.05.1990", field(data, R.id.line_3_edit_text).getTextETF());
        assertEquals("Germany", field(data, R.id.line_5_edit_text).getTextETF());
        assertEquals("AB123456", field(data, R.id.line_7_edit_text).getTextETF());
        assertEquals("Deutsch", field(data, R.id.line_11_edit_text).getTextETF());
        String held = post("auth", "auth_client=1&client_login=" + enc(mail) + "&client_password=secret12");
        assertTrue(held, held.contains("<client_name>Anna</client_name>") && held.contains("<birth_date>1990-05-12</birth_date>")
                && held.contains("<citizenship>DE</citizenship>") && held.contains("<gender>F</gender>") && held.contains("<client_lang>de</client_lang>"));

        tap(office, R.id.list_item_additional_info_2);
        AccountActivityInsideChangeLoginPass change = nextStarted(AccountActivityInsideChangeLoginPass.class);
        type(change, R.id.line_1_edit_text, "newpass56");
        type(change, R.id.line_2_edit_text, "newpass56");
        tap(change.findViewById(R.id.save_button), R.id.main_button);
        assertEquals(office.getString(R.string.dialog_client_changes_saved_success), alertText(change));
        assertTrue(change.isFinishing());
        assertTrue(post("auth", "auth_client=1&client_login=" + enc(mail) + "&client_password=newpass56").contains("<client_id>"));
    }

    static EditTextSpecialHint field(View parent, int id) {
        return parent.findViewById(id);
    }
}
