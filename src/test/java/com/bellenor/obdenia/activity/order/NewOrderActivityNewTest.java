package com.bellenor.obdenia.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bellenor.obdenia.BookingTestBase;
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
        type(form.findViewById(R.id.line_1_edit_text), "69123456");
        type(form.findViewById(R.id.line_2_edit_text), "ion@example.md");
        View agree = form.findViewById(R.id.checkbox_agreement_line_layout).findViewById(R.id.checkBoxCustomed);
        waitFor("the terms", agree::isShown);
        agree.performClick();
        for (int i = 0; i < 2; i++) { com.bellenor.obdenia.view.NewOrderPassengerNew p = passenger(form, i);
            for (com.bellenor.obdenia.activity.account.view.EditTextSpecialHint e : new com.bellenor.obdenia.activity.account.view.EditTextSpecialHint[]{p.editName, p.editSurname, p.editMiddlename, p.btnBirthDay, p.citizenETF, p.documentTypeETF, p.documentNumberETF, p.btnDocExpireDate})
                System.out.println("DBG f " + e.getResources().getResourceEntryName(e.getId()) + " vis=" + e.getVisibility() + " '" + e.getTextETF() + "'");
            System.out.println("DBG gender vis " + p.genderRButton.getVisibility()); }
        System.out.println("DBG phone '" + ((com.bellenor.obdenia.activity.account.view.EditTextSpecialHint) form.findViewById(R.id.line_1_edit_text)).getTextETF() + "'");
        tapBlue(form, R.id.button_mid_view);

        Intent orders = null;
        waitFor("the order", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        orders = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("DBG " + orders.getExtras());
        assertEquals(OrdersActivity.class.getName(), orders.getComponent().getClassName());
        OrderInfo order = orders.getParcelableExtra(OrdersActivity.ORDER_INFO_TAG);
        assertEquals(80000, order.getPriceTotal().getPriceE3());
    }
}
