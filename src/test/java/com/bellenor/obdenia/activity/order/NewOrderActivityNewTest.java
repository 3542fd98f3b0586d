package com.bellenor.obdenia.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellenor.obdenia.BookingTestBase;
import com.bellenor.obdenia.activity.account.AccountActivityEntrance;
import com.bellenor.obdenia.activity.account.AccountActivityInsideMyPassengers;
import com.bellenor.obdenia.activity.account.AccountActivityInsideOffice;
import com.bellenor.obdenia.activity.account.AccountActivityPreEntrance;
import com.bellenor.obdenia.activity.alerts.AlertInfoStyle;
import com.bellenor.obdenia.activity.orders.OrderFixture;
import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.activity.orders.OrdersActivity;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiNewOrder;
import com.bellenor.obdenia.common.CommonDb;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.view.NewOrderPassengerNew;
import com.google.common.collect.ImmutableList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import md.svs.app.R;

public class NewOrderActivityNewTest extends BookingTestBase {

    /** Two passengers and the contacts filled in make an order whose total the server computed. */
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

    /** Each passenger's chosen services go to the order under keys of their own. */
    @Test
    public void everyPassengersServicesAreSent() {
        Map<String, String> params = new HashMap<>();
        new ApiNewOrder.ApiNewOrderParam(ImmutableList.of(), ImmutableList.of(), ImmutableList.of("7,8", "9"),
                "+37369000000", "", "ion@example.com", "", ApiCurrency.EUR, "", false).addParams(params, false);
        assertEquals(Arrays.asList("7", "8", "9"), Arrays.asList(params.get("services[0]"), params.get("services[1]"), params.get("services[2]")));
    }

    /** The form's own checks refuse a passenger without a name, then an invoice without the payer's name; no order is made. */
    @Test
    public void aMissingNameIsRefused() throws Exception {
        NewOrderActivityNew form = orderForm(chosenTrip(ApiEnums.ApiTrans.BUS, bus("1"), bus("4")), 1);
        fillPassenger(form, 0, "", "Popescu");
        Intent alert = submit(form);
        assertEquals(AlertInfoStyle.class.getName(), alert.getComponent().getClassName());
        assertEquals(form.getString(R.string.fill_all_required_fields), alert.getStringExtra("ALERT_TEXT"));

        // named now, but an invoice is asked for without the payer's name
        type(passenger(form, 0).editName, "Mihai");
        form.findViewById(R.id.content_layout_layer_5).findViewById(R.id.checkBoxCustomed).findViewById(R.id.button_checkbox).performClick();
        tapBlue(form, R.id.button_mid_view);
        waitFor("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        alert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(form.getString(R.string.fill_all_required_fields), alert.getStringExtra("ALERT_TEXT"));
    }

    /** The student discount and an extra suitcase make the total the form shows and the server charges: 40 less 20 %, plus 5. */
    @Test
    public void aDiscountAndASuitcaseMakeTheTotal() throws Exception {
        NewOrderActivityNew form = orderForm(chosenTrip(ApiEnums.ApiTrans.BUS, bus("1"), bus("4")), 1);
        fillPassenger(form, 0, "Dan", "Ciobanu");
        passenger(form, 0).findViewById(R.id.discount_line).performClick();
        pickRow(form, nextStarted(DiscountsActivity.class), "Student");
        passenger(form, 0).findViewById(R.id.tvAdd).performClick();
        BaggageActivity baggage = nextStarted(BaggageActivity.class);
        View suitcase = viewWithText(baggage.getWindow().getDecorView(), R.id.tvTitle, "Extra suitcase");
        while (suitcase.findViewById(R.id.ivPlus) == null) suitcase = (View) suitcase.getParent();
        suitcase.findViewById(R.id.ivPlus).performClick();
        waitFor("the suitcase's price", () -> ((TextView) baggage.findViewById(R.id.tvPriceValue)).getText().toString().equals("5 EUR"));
        tap(baggage, R.id.tvAdd);
        returnResult(form, baggage);

        TextView book = form.findViewById(R.id.button_mid_view).findViewById(R.id.main_button);
        waitFor("the total on the button", () -> book.getText().toString().endsWith(" 37 EUR"));
        OrderInfo order = submit(form).getParcelableExtra(OrdersActivity.ORDER_INFO_TAG);
        assertEquals(37000, order.getPriceTotal().getPriceE3());
    }

    /** A promo code is checked before it counts: an expired one is refused, a valid one lowers the server's total by 5 EUR. */
    @Test
    public void aPromoCodeIsCheckedAndLowersTheTotal() throws Exception {
        NewOrderActivityNew form = orderForm(chosenTrip(ApiEnums.ApiTrans.BUS, bus("1"), bus("4")), 1);
        fillPassenger(form, 0, "Radu", "Munteanu");
        View promo = form.findViewById(R.id.content_layout_layer_6);
        TextView result = form.findViewById(R.id.promo_result_text);
        ((EditText) promo.findViewById(R.id.promo_edit_text)).setText("OLDCODE");
        promo.findViewById(R.id.button_promo).findViewById(R.id.main_button).performClick();
        waitFor("the refusal", () -> result.isShown() && result.getText().toString().equals("The promo code OLDCODE is not valid"));
        ((EditText) promo.findViewById(R.id.promo_edit_text)).setText("MINUS5");
        promo.findViewById(R.id.button_promo).findViewById(R.id.main_button).performClick();
        waitFor("the promo accepted", () -> result.isShown() && result.getText().toString().equals("-5.00 EUR"));
        OrderInfo order = submit(form).getParcelableExtra(OrdersActivity.ORDER_INFO_TAG);
        assertEquals(35000, order.getPriceTotal().getPriceE3());
    }

    /** "My passengers": a saved passenger picked from the list fills the passenger's block. */
    @Test
    public void aSavedPassengerFillsTheBlock() throws Exception {
        NewOrderActivityNew form = orderForm(chosenTrip(ApiEnums.ApiTrans.BUS, bus("1"), bus("4")), 1);
        GlobalContext.get().getMyPassengersDb().addNewPassenger(new CommonDb.UserInfo("", "Elena", "Rotaru", "",
                new DateTime(1985, 4, 2, 0, 0, DateTimeZone.UTC), ApiEnums.ApiDocType.TRAVEL_PASSPORT, "CD123456",
                TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC, null, ApiEnums.ApiGender.FEMALE, "+373", "69123456", "elena@example.md", ""), false, true);
        NewOrderPassengerNew p = passenger(form, 0);
        p.findViewById(R.id.header_text_right).performClick();
        pickRow(form, nextStarted(AccountActivityInsideMyPassengers.class), "Elena Rotaru");
        assertEquals("Elena", p.editName.getTextETF());
        assertEquals("Rotaru", p.editSurname.getTextETF());
        assertEquals("CD123456", p.documentNumberETF.getTextETF());
    }

    /** A client who never gave a birth date (the server sends 0000-00-00), logged in from the account tab, finds passenger 1's birth date blank to fill, not 28.11.0002. */
    @Test
    public void aClientsUnsetBirthDateIsLeftBlank() throws Exception {
        logInNew(Robolectric.buildActivity(AccountActivityPreEntrance.class,
                AccountActivityPreEntrance.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get());
        nextStarted(AccountActivityInsideOffice.class);
        NewOrderPassengerNew p = passenger(orderForm(chosenTrip(ApiEnums.ApiTrans.BUS, bus("1"), bus("4")), 1), 0);
        assertEquals("", p.btnBirthDay.getTextETF());
    }

    /** The loader's overlay is gone once the form's loads have ended: for a guest, then for the client who logs in from the form's bonus offer and whose bonus the form then loads. */
    @Test
    public void theOverlayIsGoneOnceTheLoadsEnd() throws Exception {
        NewOrderActivityNew form = orderForm(chosenTrip(ApiEnums.ApiTrans.BUS, bus("1"), bus("4")), 1);
        View terms = form.findViewById(R.id.checkbox_agreement_line_layout).findViewById(R.id.checkBoxCustomed);
        waitFor("the terms", terms::isShown);
        assertFalse(blocked(form));

        form.findViewById(R.id.dis_line_3).performClick();
        AccountActivityPreEntrance pre = nextStarted(AccountActivityPreEntrance.class);
        logInNew(pre);
        returnResult(form, pre);
        View bonus = form.findViewById(R.id.active_bonuses);
        waitFor("the client's bonus", bonus::isShown);
        assertFalse(blocked(form));
    }

    /** A newly registered client logs in on the log-in screen the account router opens; its answer goes back to the router. */
    private static void logInNew(AccountActivityPreEntrance pre) throws Exception {
        String mail = "form" + System.nanoTime() + "@example.md";
        OrderFixture.INSTANCE.register(mail, "secret12");
        AccountActivityEntrance entrance = nextStarted(AccountActivityEntrance.class);
        type(entrance.findViewById(R.id.etMail), mail);
        type(entrance.findViewById(R.id.etPwd), "secret12");
        waitFor("the login button", entrance.findViewById(R.id.btnAction)::isEnabled);
        tap(entrance, R.id.btnAction);
        returnResult(pre, entrance);
    }
}
