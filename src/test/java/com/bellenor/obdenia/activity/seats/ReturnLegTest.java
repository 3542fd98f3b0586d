/*
 * Drives a round-trip bus booking through the screens, from the results of a two-way search to the
 * order form. The forward leg takes the first trip and one seat. Next then opens a second results
 * screen titled for the way back, where the first trip is bought again. On the return seat plan,
 * two seats for one passenger are refused with a dialog and no new screen. Once one of those seats
 * is tapped off, Next opens the order form with a single passenger block holding both directions.
 */
package com.bellenor.obdenia.activity.seats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellenor.obdenia.BookingTestBase;
import com.bellenor.obdenia.activity.order.NewOrderActivityNew;
import com.bellenor.obdenia.activity.search.SearchResultActivity;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.common.OrderBillet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;

import md.svs.app.R;

public class ReturnLegTest extends BookingTestBase {

    /** A two-way search: forward trip and seat, the return trips, a return seat, then one form with both directions. */
    @Test
    public void bothLegsReachTheOrderForm() {
        // 3L makes the product long arithmetic: 3 * 24 * 3600 * 1000 = 259,200,000 ms, three days
        // after DATE.
        Date back = new Date(DATE.getTime() + 3L * 24 * 3600 * 1000);
        // Built through the Kotlin companion with bus stops "1" and "4", the forward DATE and the
        // return date back; the booleans and nulls are passed as they stand.
        OrderBillet billet = OrderBillet.Companion.create(ApiCurrency.EUR, ApiEnums.ApiTrans.BUS, bus("1"), bus("4"), DATE, back, null, null,
                ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE, ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE, false, true, false, false, false, null);
        buyFirst(searchResults(billet));
        SelectSeatsBusActivity seats = nextStarted(SelectSeatsBusActivity.class);
        tapFreeSeats(seats.getWindow().getDecorView(), 1);
        tapBlue(seats, R.id.button_mid_view);

        SearchResultActivity backResults = nextStarted(SearchResultActivity.class);
        waitFor("the return title", () -> viewWithText(backResults.getWindow().getDecorView(), 0,
                backResults.getString(R.string.fj_result_title_journeys_back)) != null);
        buyFirst(backResults);
        SelectSeatsBusActivity backSeats = nextStarted(SelectSeatsBusActivity.class);
        // two return seats for one passenger: refused until they match
        List<String> two = tapFreeSeats(backSeats.getWindow().getDecorView(), 2);
        tapBlue(backSeats, R.id.button_mid_view);
        // The refusal is read from the newest dialog's standard message view.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(backSeats.getString(R.string.seats_count_error), message.getText().toString());
        // Nothing was started, so the refused Next left the seat screen in place.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The dialog is dismissed first so the seat plan underneath takes the next tap.
        ShadowDialog.getLatestDialog().dismiss();
        // Tapping the second picked seat again frees it, leaving one seat for the one passenger.
        seat(backSeats.getWindow().getDecorView(), two.get(1)).findViewById(R.id.seatButton).performClick();
        // Idling runs the work the click posted before Next is checked again.
        shadowOf(Looper.getMainLooper()).idle();
        tapBlue(backSeats, R.id.button_mid_view);

        NewOrderActivityNew form = nextStarted(NewOrderActivityNew.class);
        ViewGroup passengers = form.findViewById(R.id.content_root);
        waitFor("the passenger's block", () -> passengers.getChildCount() == 1);
        ViewGroup routes = passenger(form, 0).findViewById(R.id.routes_layer);
        // One route block per direction, both under the single passenger.
        assertEquals(2, routes.getChildCount());
        // The return block's titles are the forward block's titles swapped, so its from and to are
        // reversed.
        assertEquals(text(routes.getChildAt(0), R.id.direction_title_2), text(routes.getChildAt(1), R.id.direction_title_1));
        assertEquals(text(routes.getChildAt(0), R.id.direction_title_1), text(routes.getChildAt(1), R.id.direction_title_2));
    }
}
