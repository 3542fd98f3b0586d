package com.bellenor.obdenia.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bellenor.obdenia.BookingTestBase;
import com.bellenor.obdenia.activity.alerts.AlertInfoStyle;
import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.activity.orders.OrdersActivity;
import com.bellenor.obdenia.api.ApiEnums;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import md.svs.app.R;

public class NewOrderActivityNewTest extends BookingTestBase {

    /** J10: two passengers and the contacts filled in make an order whose total the server computed. */
    @Test
    public void twoPassengersAndContactsMakeAnOrder() throws Exception {
        NewOrderActivityNew form = orderForm(chosenTrip(ApiEnums.ApiTrans.BUS, bus("1"), bus("4")), 2);
        fillPassenger(form, 0, "Ion", "Popescu");
        fillPassenger(form, 1, "Ana", "Popescu");
        Intent orders = submit(form);
        assertEquals(OrdersActivity.class.getName(), orders.getComponent().getClassName());
        OrderInfo order = orders.getParcelableExtra(OrdersActivity.ORDER_INFO_TAG);
        assertEquals(80000, order.getPriceTotal().getPriceE3());
    }

    /** A passenger without a name is refused by the form's own check, before any order is made. */
    @Test
    public void aMissingNameIsRefused() throws Exception {
        NewOrderActivityNew form = orderForm(chosenTrip(ApiEnums.ApiTrans.BUS, bus("1"), bus("4")), 1);
        fillPassenger(form, 0, "", "Popescu");
        Intent alert = submit(form);
        assertEquals(AlertInfoStyle.class.getName(), alert.getComponent().getClassName());
        assertEquals(form.getString(R.string.fill_all_required_fields), alert.getStringExtra("ALERT_TEXT"));
    }
}
