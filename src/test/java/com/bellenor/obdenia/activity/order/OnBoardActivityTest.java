/*
 * Drives the pay-on-board flow of the booking form against the test server and checks what it
 * reserves. One test fills the form, confirms the phone by SMS code on OnBoardActivity, hands that
 * screen's result back to the form and follows the created order through OrdersActivity to its
 * success screen. Another first books two orders on one phone straight through the repo, then
 * opens OnBoardActivity alone and expects the server's refusal. A third counts the SMS receivers
 * registered while the screen lives. smsCode reads the server's outbox, so it works only once the
 * server has sent a code for that phone.
 */
package com.bellenor.obdenia.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bellenor.obdenia.BookingTestBase;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.activity.orders.OrdersActivity;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.GetRoutesResponse;
import com.bellenor.obdenia.api.RouteItem;
import com.bellenor.obdenia.repo.Repo;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import md.svs.app.R;

public class OnBoardActivityTest extends BookingTestBase {

    /** Pay on board: the phone is checked, a wrong SMS code refused and the right one typed in, the order is reserved to pay on board and the order screen says so. */
    @Test
    public void aPhoneCheckedByItsSmsCodeReservesTheOrder() throws Exception {
        NewOrderActivityNew form = orderForm(chosenTrip(ApiEnums.ApiTrans.BUS, bus("1"), bus("4")), 1);
        fillPassenger(form, 0, "Vasile", "Rusu");
        fillContacts(form);
        tap(form, R.id.button_onboard);

        OnBoardActivity onboard = nextStarted(OnBoardActivity.class);
        type(onboard.findViewById(R.id.phone_edit_text), "9165550111");
        tap(onboard, R.id.info_button);
        waitFor("the code screen", () -> onboard.findViewById(R.id.input_code) != null);
        // The typed digits go in without the +7 prefix, but the outbox and the stored order hold
        // the full number, so the code is looked up under the full form.
        String code = smsCode("+79165550111");
        ((EditText) onboard.findViewById(R.id.input_code)).setText(code.equals("1111") ? "2222" : "1111");
        tap(onboard, R.id.info_button);
        TextView error = onboard.findViewById(R.id.phone_error);
        waitFor("the wrong code refused", () -> error.isShown() && error.getText().toString().equals("Wrong code, please try again"));
        // A refused code must keep the screen open for another try.
        assertFalse(onboard.isFinishing());
        ((EditText) onboard.findViewById(R.id.input_code)).setText(code);
        tap(onboard, R.id.info_button);
        // The screen finishing is the sign the code was accepted.
        waitFor("the check of the code", onboard::isFinishing);
        // Only once the form gets this screen's result does it reserve the order and start the
        // orders screen awaited below.
        returnResult(form, onboard);

        waitFor("the order", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent orders = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrdersActivity.class.getName(), orders.getComponent().getClassName());
        OrderInfo info = orders.getParcelableExtra(OrdersActivity.ORDER_INFO_TAG);
        ApiGetOrder.ApiOrder order = serverOrder(info);
        assertEquals("reserve_ok", order.getStatus());
        assertEquals("+79165550111", order.getPhone());

        // Opening the orders screen with the order goes on to the detail, and the detail opens
        // OnBoardActivity again to show the success text.
        Robolectric.buildActivity(OrdersActivity.class, orders).setup();
        nextStarted(OrderDetailActivityNew.class);
        OnBoardActivity success = nextStarted(OnBoardActivity.class);
        waitFor("the success screen", () -> viewWithText(success.getWindow().getDecorView(), R.id.info_alert_text,
                success.getString(R.string.payment_onboard_success)) != null);
    }

    /** A phone that already has two unpaid bookings to pay on board is refused: the busy screen gives the server's reason. */
    @Test
    public void aPhoneWithUnpaidOnBoardBookingsIsRefused() throws Exception {
        Repo repo = KoinJavaComponent.get(Repo.class);
        // Nine days ahead; the same date is used in the search and in both orders, so they land on
        // the same trip.
        String date = LocalDate.now().plusDays(9).toString();
        Map<String, String> search = new HashMap<>();
        search.put("id_from", "1");
        search.put("id_to", "4");
        search.put("date", date);
        search.put("trans", "bus");
        search.put("v", "2.0");
        // Calls the suspending repo method from Java by blocking on it and passing the
        // continuation by hand.
        GetRoutesResponse routes = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repo.routes(search, c));
        RouteItem trip = routes.getItemList().get(0);
        // Two bookings match the count in the refusal text; seat i gives each a different free
        // seat of the same trip.
        for (int i = 0; i < 2; i++) {
            Map<String, String> order = new HashMap<>();
            order.put("interval_id[0]", trip.getIntervalId());
            order.put("seat[0][0]", trip.getFreeSeats().getSeats().get(i).getItem());
            order.put("date[0]", date);
            order.put("name[0]", "Petru");
            order.put("surname[0]", "Ursu");
            order.put("birth_date[0]", "1980-01-01");
            order.put("doc_type[0]", "1");
            order.put("doc_number[0]", "XY" + i);
            order.put("citizenship[0]", "MD");
            order.put("phone", "+79165550222");
            order.put("email", "petru@example.md");
            // Every order carries the same phone, so after the loop that phone holds the bookings
            // the screen is expected to refuse.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repo.newOrderReserve(order, null, null, true, null, c));
        }

        OnBoardActivity onboard = Robolectric.buildActivity(OnBoardActivity.class,
                OnBoardActivity.Companion.getOnboard(RuntimeEnvironment.getApplication(), false)).setup().get();
        type(onboard.findViewById(R.id.phone_edit_text), "9165550222");
        tap(onboard, R.id.info_button);
        waitFor("the busy screen", () -> viewWithText(onboard.getWindow().getDecorView(), R.id.info_alert_text,
                "This phone already has 2 unpaid bookings to pay on board") != null);
        // A refused phone must keep the screen open.
        assertFalse(onboard.isFinishing());
    }

    /** The screen's SMS code listener goes with the screen. */
    @Test
    public void theSmsListenerEndsWithTheScreen() {
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        ActivityController<OnBoardActivity> onboard = Robolectric.buildActivity(OnBoardActivity.class,
                OnBoardActivity.Companion.getOnboard(RuntimeEnvironment.getApplication(), true)).setup();
        // Setting up the screen registers exactly one receiver for the SMS retriever's action, and
        // destroying it must leave none.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sms).size());
        onboard.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sms).isEmpty());
    }

    /** The last code the server sent by SMS to this phone. */
    static String smsCode(String phone) throws Exception {
        // Reads the whole outbox as text, one line per SMS in the form "phone: code ...".
        try (InputStream in = new URL("https://localhost/outbox").openStream()) {
            String code = null;
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n"))
                if (line.startsWith(phone + ": ")) code = line.substring(phone.length() + 2).split(" ")[0];
            return code;
        }
    }
}
