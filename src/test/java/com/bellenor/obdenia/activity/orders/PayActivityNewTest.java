/*
 * Drives the bus booking and payment screens end to end: a search leads through seat choice and
 * the passenger form to a new order, My orders then opens the detail and pay screens in turn, and
 * the payment page's Pay is done by posting its form to localhost directly. A second test switches
 * an order's currency, accepts the terms alert and checks the total that the server's page bills.
 * Screens are taken one after another from the started-activity queue, so each nextStarted call
 * has to come in the order the app starts them.
 */
package com.bellenor.obdenia.activity.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bellenor.obdenia.BookingTestBase;
import com.bellenor.obdenia.activity.ChangeCurrencyAlertActivity;
import com.bellenor.obdenia.activity.order.NewOrderActivityNew;
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew;
import com.bellenor.obdenia.activity.order.PayWebActivityNew;
import com.bellenor.obdenia.activity.seats.SelectSeatsBusActivity;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.common.SharedPrefDb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import md.svs.app.R;

public class PayActivityNewTest extends BookingTestBase {

    /** From the search results, two bus seats, two passengers, the order, the payment page; the order is bought, shown as paid in My orders, its seats taken. */
    @Test
    public void aNewOrderIsPaidOnThePaymentPageAndItsSeatsAreTaken() throws Exception {
        // Exact-date bus search in EUR between bus("1") and bus("4") on DATE; the same billet is
        // searched again at the end to look at the seat plan after payment.
        OrderBillet search = OrderBillet.Companion.create(ApiCurrency.EUR, ApiEnums.ApiTrans.BUS, bus("1"), bus("4"), DATE, null, null, null,
                ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE, null, false, false, false, false, false, null);
        buyFirst(searchResults(search));
        SelectSeatsBusActivity seatScreen = nextStarted(SelectSeatsBusActivity.class);
        // Keeps the labels of the two seats tapped, so the last check can look for them among the
        // seats still offered.
        List<String> seats = tapFreeSeats(seatScreen.getWindow().getDecorView(), 2);
        tapBlue(seatScreen, R.id.button_mid_view);
        NewOrderActivityNew form = nextStarted(NewOrderActivityNew.class);
        // One passenger block per chosen seat; fillPassenger with index 1 needs the second block
        // to exist.
        waitFor("the passengers' blocks", () -> ((ViewGroup) form.findViewById(R.id.content_root)).getChildCount() == 2);
        fillPassenger(form, 0, "Ion", "Lupu");
        fillPassenger(form, 1, "Ana", "Lupu");
        Intent created = submit(form);
        // The created order's info, used later to read its status from the server.
        OrderInfo info = created.getParcelableExtra(OrdersActivity.ORDER_INFO_TAG);

        // Opening My orders with the created-order intent starts the detail, which in turn starts
        // the pay screen; both are taken from the queue in that order.
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class, created).setup().get();
        OrderDetailActivityNew detail = nextStarted(OrderDetailActivityNew.class);
        PayActivityNew pay = nextStarted(PayActivityNew.class);
        tapPay(pay);

        PayWebActivityNew web = nextStarted(PayWebActivityNew.class);
        WebView page = (WebView) find(web.getWindow().getDecorView(), v -> v instanceof WebView);
        // Posts the page's form as the user's Pay would and gets back the redirect target without
        // loading it.
        String back = pressPay(shadowOf(page).getLastLoadedUrl());
        // Hands that target to the page's own WebViewClient as a page start, as a real WebView
        // would on following the redirect, before the pay screen's result is read.
        shadowOf(page).getWebViewClient().onPageStarted(page, back, null);
        returnResult(pay, web);
        // the detail finished when it opened the pay screen: the pay screen's result goes nowhere, and
        // My orders, under it, gets the detail's result as it comes back to the front
        assertTrue(pay.isFinishing() && detail.isFinishing());
        returnResult(orders, detail);
        // The server has to record the purchase, status "buy", before the list is checked for the
        // paid label.
        assertEquals("buy", serverOrder(info).getStatus());
        waitFor("the order shown as paid", () -> viewWithText(orders.getWindow().getDecorView(), 0, orders.getString(R.string.booking_status_paid_new)) != null);

        buyFirst(searchResults(search));
        SelectSeatsBusActivity again = nextStarted(SelectSeatsBusActivity.class);
        List<String> nowFree = new ArrayList<>();
        // A seat counts as free only if its button still has a click listener; the list is cleared
        // on each poll so a partly drawn plan leaves no stale entries.
        waitFor("the seat plan", () -> {
            nowFree.clear();
            for (View v : views(again.getWindow().getDecorView()))
                if (v.getId() == R.id.seat_background_layout && v.findViewById(R.id.seatButton).hasOnClickListeners()) nowFree.add(seatNumber(v));
            return !nowFree.isEmpty();
        });
        // Neither seat bought above may be offered again; on failure the message shows both lists.
        assertTrue(nowFree + " holds " + seats, Collections.disjoint(nowFree, seats));
    }

    /** In another currency: the user picks UAH among the order's currencies, accepts the terms the app shows for it, and the server's payment page bills the order in UAH. */
    @Test
    public void anotherCurrencyIsPaidAfterItsTermsAreAccepted() throws Exception {
        // Books one passenger on the server twelve days ahead, without going through the booking
        // screens.
        OrderFixture.Booked booked = OrderFixture.INSTANCE.book("1", "4", org.joda.time.LocalDate.now().plusDays(12), new String[] {"Ion"}, true);
        // With the third argument true, the detail goes straight on to start the pay screen, which
        // the next line takes.
        Robolectric.buildActivity(OrderDetailActivityNew.class,
                OrderDetailActivityNew.createIntent(RuntimeEnvironment.getApplication(), booked.getInfo(), true, false, null)).setup();
        PayActivityNew pay = nextStarted(PayActivityNew.class);
        tap(pay, R.id.currency_choice);
        // Picks the UAH row by the app's own text for that currency, so the choice follows
        // whatever label SharedPrefDb gives it.
        pickRow(pay, nextStarted(SettingsActivityCurrencyNewForPayment.class),
                SharedPrefDb.getCurrencyText(GlobalContext.get(), ApiCurrency.UAH).toString());
        tapPay(pay);

        // After the currency change, Pay opens the terms alert first; the payment page starts only
        // once its answer is returned.
        ChangeCurrencyAlertActivity terms = nextStarted(ChangeCurrencyAlertActivity.class);
        tap(terms, R.id.checkbox_agreement);
        tap(terms, R.id.to_pay_button_alert);
        returnResult(pay, terms);
        PayWebActivityNew web = nextStarted(PayWebActivityNew.class);
        String url = shadowOf((WebView) find(web.getWindow().getDecorView(), v -> v instanceof WebView)).getLastLoadedUrl();
        // The payment page URL itself has to carry currency=UAH.
        assertEquals("UAH", Uri.parse(url).getQueryParameter("currency"));
        // Expected total: the price in thousandths divided by 1000, times 45, with two decimals
        // and a dot from Locale.ROOT; a priceE3 of 40000 gives 40.0 × 45 = "1800.00 UAH".
        String total = String.format(Locale.ROOT, "%.2f UAH", booked.getOrder().getPrice().getPriceE3() / 1000.0 * 45);
        // Fetches the page the WebView was given and checks that the billed total appears in its
        // HTML.
        try (InputStream page = new URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains(total));
        }
    }

    /**
     * Climbs from the time-left block to the first ancestor holding the pay button, clicks its
     * button layer, then runs the queued main-thread work so the next screen has been started.
     */
    private static void tapPay(PayActivityNew pay) {
        View payButton = pay.findViewById(R.id.payment_time_left_layout);
        while (payButton.findViewById(R.id.button_mid_view) == null) payButton = (View) payButton.getParent();
        payButton.findViewById(R.id.button_mid_view).findViewById(R.id.button_layer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the user's Pay on the payment page sends (its form's fields), and where the page then goes. */
    private static String pressPay(String pageUrl) throws Exception {
        Uri uri = Uri.parse(pageUrl);
        // The body is confirm=1 followed by each query parameter of the page URL as a form field,
        // values percent-encoded; for a page ending ?order=7&currency=UAH it is
        // confirm=1&order=7&currency=UAH. A repeated key contributes only its first value.
        StringBuilder form = new StringBuilder("confirm=1");
        for (String k : uri.getQueryParameterNames()) form.append('&').append(k).append('=').append(Uri.encode(uri.getQueryParameter(k)));
        HttpURLConnection post = (HttpURLConnection) new URL("https://localhost/pay").openConnection();
        // Redirects are not followed, so the 302 and its Location can be read here and handed to
        // the WebView instead of being fetched.
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, post.getResponseCode());
        // The Location header is the URL the page goes to next.
        return post.getHeaderField("Location");
    }
}
