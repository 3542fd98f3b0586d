/*
 * Tests the saved-passenger list in both of its roles: managed from the office, and opened from
 * the booking form to choose a passenger. Passengers are added, edited and deleted through the
 * edit screen. The list screen recreates itself after an edit, so the local returnTo finds the new
 * instance and waits until its view model holds the server's list before any line is read. Server
 * state is checked through post, and the local passenger store through GlobalContext.
 */
package com.bellenor.obdenia.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.alerts.AlertHorizontalButtonsStyle;
import com.bellenor.obdenia.activity.base.BaseViewModel;
import com.bellenor.obdenia.activity.order.NewOrderActivityNew;
import com.bellenor.obdenia.common.AuthSidRequests;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.repo.models.ResultEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import md.svs.app.R;

public class AccountPassengersTest extends AccountTestBase {

    /** A saved passenger added from the office's "My passengers" is listed, edited (the server holds the change), then deleted. */
    @Test
    public void addsEditsAndDeletesASavedPassenger() throws Exception {
        // A fresh address gives a client with no saved passengers, so the new passenger is the
        // only line.
        AccountActivityInsideOffice office = loggedIn("pax" + System.nanoTime() + "@mail.example", "secret12");
        tap(office.findViewById(R.id.account_my_passengers_layout), R.id.button_layout);
        AccountActivityInsideMyPassengers list = nextStarted(AccountActivityInsideMyPassengers.class);
        // The list's right button opens an empty edit screen for a new passenger.
        tap(list, R.id.info_right_button);
        AccountActivityChangePassengerView edit = nextStarted(AccountActivityChangePassengerView.class);
        type(edit, R.id.line_1_edit_text, "Iva");
        type(edit, R.id.line_2_edit_text, "Petrov");
        tap(edit, R.id.first_element_button);
        tap(edit.findViewById(R.id.save_button), R.id.main_button);
        assertEquals(edit.getString(R.string.dialog_client_changes_saved_success), alertText(edit));
        // saved again, the passenger just added is changed, not added a second time
        type(edit, R.id.line_1_edit_text, "Ivan");
        tap(edit.findViewById(R.id.save_button), R.id.main_button);
        assertEquals(edit.getString(R.string.dialog_client_changes_saved_success), alertText(edit));
        // The local store counts one passenger after two saves, proving the second save did not
        // add a copy.
        assertEquals(1, GlobalContext.get().getMyPassengersDb().getItems().size());
        tap(edit, R.id.back_left_button);
        // The two-argument returnTo yields the recreated list, not the stale instance.
        list = returnTo(list, edit);
        assertEquals("Ivan Petrov", lineText(list));

        // Tapping a line's main area opens that passenger for editing.
        tap(((RecyclerView) list.findViewById(R.id.settings_list_view)).getChildAt(0), R.id.main_item_layout);
        edit = nextStarted(AccountActivityChangePassengerView.class);
        assertEquals("Petrov", ((EditTextSpecialHint) edit.findViewById(R.id.line_2_edit_text)).getTextETF());
        // Fields never filled come back empty rather than holding placeholder text.
        assertEquals("", ((EditTextSpecialHint) edit.findViewById(R.id.line_3_edit_text)).getTextETF());
        assertEquals("", ((EditTextSpecialHint) edit.findViewById(R.id.line_8_edit_text)).getTextETF());
        type(edit, R.id.line_1_edit_text, "Ioan");
        tap(edit.findViewById(R.id.save_button), R.id.main_button);
        assertEquals(edit.getString(R.string.dialog_client_changes_saved_success), alertText(edit));
        tap(edit, R.id.back_left_button);
        list = returnTo(list, edit);
        assertEquals("Ioan Petrov", lineText(list));
        // The server's passenger list, read under the app's sid, confirms the edit was stored and
        // not only shown.
        String held = post("get_client", "sid_guest=" + AuthSidRequests.getPreviousSid() + "&get_info=passengers");
        assertTrue(held, held.contains("<client_name>Ioan</client_name><client_surname>Petrov</client_surname>"));

        tap(((RecyclerView) list.findViewById(R.id.settings_list_view)).getChildAt(0), R.id.main_item_layout);
        edit = nextStarted(AccountActivityChangePassengerView.class);
        // On the edit screen the right button deletes, after a confirmation screen.
        tap(edit, R.id.info_right_button);
        AlertHorizontalButtonsStyle confirm = nextStarted(AlertHorizontalButtonsStyle.class);
        tap(confirm.findViewById(R.id.ok_button), R.id.main_button);
        returnTo(edit, confirm, null);
        list = returnTo(list, edit);
        RecyclerView lines = list.findViewById(R.id.settings_list_view);
        // The adapter is set only once the list is read again, so the count waits for it; an empty
        // list counts zero.
        waitFor("the list read again", () -> lines.getAdapter() != null);
        assertEquals(0, lines.getAdapter().getItemCount());
    }

    /** Opened from the booking form, a line hands back its passenger's index in the saved list; its right icon opens it for editing. */
    @Test
    public void theBookingFormPicksASavedPassenger() throws Exception {
        String mail = "pick" + System.nanoTime() + "@mail.example";
        register(mail, "secret12");
        String sid = AccountBonusesTest.tag(post("auth", "auth_client=1&client_login=" + enc(mail) + "&client_password=secret12"), "sid_guest");
        // The passenger is added on the server only, so the app can learn of it only through the
        // login below.
        post("client_edit", "sid_guest=" + sid + "&add_client_pas[name]=Olga&add_client_pas[surname]=Lungu");
        logIn(mail, "secret12");
        // Login reads the saved passengers into the local store; the list must not be built before
        // that.
        waitFor("the saved passengers read at login", () -> !GlobalContext.get().getMyPassengersDb().getItems().isEmpty());
        // Built directly in order mode, as the booking form would open it, rather than reached
        // through the office.
        AccountActivityInsideMyPassengers list = Robolectric.buildActivity(AccountActivityInsideMyPassengers.class, AccountActivityInsideMyPassengers
                .createIntent(RuntimeEnvironment.getApplication(), AccountActivityInsideMyPassengers.OPENED_FROM_ORDER)).setup().get();
        assertEquals("Olga Lungu", lineText(list));
        android.view.View line = ((RecyclerView) list.findViewById(R.id.settings_list_view)).getChildAt(0);
        // In this mode the right icon still opens the passenger for editing without closing the
        // list.
        tap(line, R.id.additional_right_icon_image);
        assertEquals("Lungu", ((EditTextSpecialHint) nextStarted(AccountActivityChangePassengerView.class).findViewById(R.id.line_2_edit_text)).getTextETF());
        tap(line, R.id.main_item_layout);
        assertTrue(list.isFinishing());
        // Tapping the line closes the list and returns the passenger's index, 0 as the only one;
        // -1 would mean no index was sent.
        assertEquals(0, shadowOf(list).getResultIntent().getIntExtra(NewOrderActivityNew.CHOSEN_PASSENGER_ID_FROM_DB, -1));
    }

    /** The list screen recreates itself when a passenger changed; this is the new one, once the server's list is in. */
    static AccountActivityInsideMyPassengers returnTo(AccountActivityInsideMyPassengers list, Activity edit) {
        returnTo(list, edit, null);
        // After recreation the new instance is reached only through the shadow's private
        // controller field.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(list), "controller");
        AccountActivityInsideMyPassengers again = (AccountActivityInsideMyPassengers) controller.get();
        // The same instance would mean the screen did not recreate, and the rows below would be
        // stale.
        assertNotSame(list, again);
        BaseViewModel model = ReflectionHelpers.callInstanceMethod(again, "getViewModel");
        // The server reply arrives asynchronously; rows are read only after the view model holds a
        // Success.
        waitFor("the list read from the server", () -> model.getClientResult().getValue() instanceof ResultEntity.Success);
        return again;
    }

    /**
     * Returns only the first row's text, after waiting until at least one row is laid out.
     */
    static String lineText(Activity list) {
        RecyclerView lines = list.findViewById(R.id.settings_list_view);
        waitFor("a line", () -> lines.getChildCount() > 0);
        return ((TextView) lines.getChildAt(0).findViewById(R.id.item_text)).getText().toString();
    }
}
