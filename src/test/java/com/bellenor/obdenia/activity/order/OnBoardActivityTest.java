package com.bellenor.obdenia.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import md.svs.app.R;

public class OnBoardActivityTest extends BookingTestBase {

    /** J11: pay on board: the phone is checked, a wrong SMS code refused and the right one typed in, the order is reserved to pay on board and the order screen says so. */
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
        String code = smsCode("+79165550111");
        ((EditText) onboard.findViewById(R.id.input_code)).setText(code.equals("1111") ? "2222" : "1111");
        tap(onboard, R.id.info_button);
        TextView error = onboard.findViewById(R.id.phone_error);
        waitFor("the wrong code refused", () -> error.isShown() && error.getText().toString().equals("Wrong code, please try again"));
        assertFalse(onboard.isFinishing());
        ((EditText) onboard.findViewById(R.id.input_code)).setText(code);
        tap(onboard, R.id.info_button);
        waitFor("the check of the code", onboard::isFinishing);
        returnResult(form, onboard);

        waitFor("the order", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent orders = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrdersActivity.class.getName(), orders.getComponent().getClassName());
        OrderInfo info = orders.getParcelableExtra(OrdersActivity.ORDER_INFO_TAG);
        ApiGetOrder.ApiOrder order = serverOrder(info);
        assertEquals("reserve_ok", order.getStatus());
        assertEquals("+79165550111", order.getPhone());

        Robolectric.buildActivity(OrdersActivity.class, orders).setup();
        nextStarted(OrderDetailActivityNew.class);
        OnBoardActivity success = nextStarted(OnBoardActivity.class);
        waitFor("the success screen", () -> viewWithText(success.getWindow().getDecorView(), R.id.info_alert_text,
                success.getString(R.string.payment_onboard_success)) != null);
    }

    /** The last code the server sent by SMS to this phone. */
    static String smsCode(String phone) throws Exception {
        try (InputStream in = new URL("https://localhost/outbox").openStream()) {
            String code = null;
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n"))
                if (line.startsWith(phone + ": ")) code = line.substring(phone.length() + 2).split(" ")[0];
            return code;
        }
    }
}
