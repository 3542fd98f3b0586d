package com.bellenor.obdenia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.DatePickerViewActivity;
import com.bellenor.obdenia.activity.account.AccountActivityChooseCitizen;
import com.bellenor.obdenia.activity.account.AccountActivityChooseDocType;
import com.bellenor.obdenia.activity.order.NewOrderActivityNew;
import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.activity.search.SearchResultActivity;
import com.bellenor.obdenia.activity.seats.SelectSeatsBusActivity;
import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiPlaces;
import com.bellenor.obdenia.api.GetRoutesResponse;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.repo.Repo;

import com.bellenor.obdenia.view.NewOrderPassengerNew;

import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import md.svs.app.R;

/**
 * Helpers of the booking tests: a trip found as the results screen finds it (get_routes through
 * the app's Repo), the billet the results screen hands on, and taps on views found by their text.
 */
public abstract class BookingTestBase extends AppTestBase {
    /** A week ahead, when every route of the server's data runs. */
    protected static final Date DATE = Date.from(LocalDate.now().plusDays(7).atStartOfDay(ZoneId.systemDefault()).toInstant());

    protected static ApiAutocomplete.ApiSuggestion bus(String pointId) {
        return new ApiAutocomplete.ApiSuggestionBus(null, "", new ApiPlaces.ApiCityId(pointId), "", "", "", "", "", "", "");
    }

    protected static ApiAutocomplete.ApiSuggestion train(String stationId) {
        return new ApiAutocomplete.ApiSuggestionTrain(null, "", new ApiPlaces.ApiTrainStationId(stationId), "", "");
    }

    /** The billet with the first journey that get_routes finds, as the results screen's buy button makes it. */
    protected static OrderBillet chosenTrip(ApiEnums.ApiTrans trans, ApiAutocomplete.ApiSuggestion from, ApiAutocomplete.ApiSuggestion to) throws Exception {
        return chosenTrip(trans, from, to, DATE);
    }

    protected static OrderBillet chosenTrip(ApiEnums.ApiTrans trans, ApiAutocomplete.ApiSuggestion from, ApiAutocomplete.ApiSuggestion to, Date date) throws Exception {
        OrderBillet billet = OrderBillet.Companion.create(ApiCurrency.EUR, trans, from, to, date, null, null, null,
                ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE, null, false, false, false, false, false, null);
        Map<String, String> params = new HashMap<>();
        billet.addParams(params);
        params.put("v", "2.0");
        Repo repo = KoinJavaComponent.get(Repo.class);
        GetRoutesResponse routes = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repo.routes(params, c));
        List<ApiGetRoutes.ApiJourney> journeys = new ApiGetRoutes.ApiGetRoutesResultSimple(routes).getJourneys();
        assertFalse("no trip found", journeys.isEmpty());
        return billet.copyWithAddedJourney(journeys.get(0), false);
    }

    /** The results screen of a search, as the home screen opens it. */
    protected static SearchResultActivity searchResults(OrderBillet search) {
        return Robolectric.buildActivity(SearchResultActivity.class,
                SearchResultActivity.createIntent(RuntimeEnvironment.getApplication(), search)).setup().get();
    }

    /** Taps the price ("buy") of the first trip the results screen lists. */
    protected static void buyFirst(SearchResultActivity results) {
        RecyclerView list = results.findViewById(R.id.search_result_list_view);
        waitFor("trips", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.search_results_list_item_line_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The seat screen of the billet's trip, as the results screen opens it. */
    protected static SelectSeatsBusActivity seatScreen(OrderBillet billet) {
        return Robolectric.buildActivity(SelectSeatsBusActivity.class, billet.getIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** The order form the bus seat screen opens once that many free seats of the billet's trip are picked. */
    protected static NewOrderActivityNew orderForm(OrderBillet billet, int seats) {
        SelectSeatsBusActivity seatScreen = seatScreen(billet);
        tapFreeSeats(seatScreen.getWindow().getDecorView(), seats);
        tapBlue(seatScreen, R.id.button_mid_view);
        NewOrderActivityNew form = nextStarted(NewOrderActivityNew.class);
        ViewGroup passengers = form.findViewById(R.id.content_root);
        waitFor("the passengers' blocks", () -> passengers.getChildCount() == seats);
        return form;
    }

    /** Taps the app's blue button of this id (its inner button takes the taps). */
    protected static void tapBlue(Activity activity, int id) {
        activity.findViewById(id).findViewById(R.id.main_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static NewOrderPassengerNew passenger(NewOrderActivityNew form, int i) {
        return (NewOrderPassengerNew) ((ViewGroup) form.findViewById(R.id.content_root)).getChildAt(i);
    }

    /** Fills a passenger as a user does, the date, citizenship and document type through their pickers. */
    protected static void fillPassenger(NewOrderActivityNew form, int i, String name, String surname) {
        NewOrderPassengerNew p = passenger(form, i);
        type(p.editName, name);
        type(p.editSurname, surname);
        type(p.documentNumberETF, "AB" + (100000 + i));
        p.btnBirthDay.findViewById(R.id.button_edit_text).performClick();
        DatePickerViewActivity date = nextStarted(DatePickerViewActivity.class);
        ((DatePicker) date.findViewById(R.id.calendar_view_table)).updateDate(1990, 2, 5);
        tap(date, R.id.button_ok);
        returnResult(form, date);
        p.citizenETF.findViewById(R.id.button_edit_text).performClick();
        pickRow(form, nextStarted(AccountActivityChooseCitizen.class), "Afghanistan");
        p.documentTypeETF.findViewById(R.id.button_edit_text).performClick();
        pickRow(form, nextStarted(AccountActivityChooseDocType.class), "Travel passport");
    }

    /** Fills the contacts, accepts the terms and taps Book; gives the screen the form then opens. */
    protected static Intent submit(NewOrderActivityNew form) {
        fillContacts(form);
        tapBlue(form, R.id.button_mid_view);
        waitFor("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void fillContacts(NewOrderActivityNew form) {
        type(form.findViewById(R.id.line_1_edit_text), "9161234567");
        type(form.findViewById(R.id.line_2_edit_text), "ion@example.md");
        View agree = form.findViewById(R.id.checkbox_agreement_line_layout).findViewById(R.id.checkBoxCustomed);
        waitFor("the terms", agree::isShown);
        agree.findViewById(R.id.button_checkbox).performClick();
    }

    /** Whether the loader's overlay, which takes every touch, covers the screen once laid out at a phone's size. */
    protected static boolean blocked(Activity screen) {
        drawOnPhone(screen);
        return screen.findViewById(R.id.fake_view_to_block_touches).isShown();
    }

    /** The order as the server now holds it. */
    protected static ApiGetOrder.ApiOrder serverOrder(OrderInfo info) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", info.getOrderId());
        params.put("security", info.getSecurity());
        params.put("lang", "en");
        Repo repo = KoinJavaComponent.get(Repo.class);
        return new ApiGetOrder.ApiOrder(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repo.order(params, c)));
    }

    /** Taps the list row showing this text, then hands the list's answer back to the caller. */
    protected static void pickRow(Activity caller, Activity list, String text) {
        View row = viewWithText(list.getWindow().getDecorView(), 0, text);
        assertNotNull("no row " + text, row);
        while (row.getTag(R.id.BUTTON_TAG) == null) row = (View) row.getParent();
        row.performClick();
        returnResult(caller, list);
    }

    /** Taps n free seats of the seat plan shown under root, one after another; gives their numbers. */
    protected static List<String> tapFreeSeats(View root, int n) {
        List<String> chosen = new ArrayList<>();
        while (chosen.size() < n) waitFor("a free seat", () -> {
            View seat = freeSeat(root, chosen);
            if (seat == null) return false;
            chosen.add(seatNumber(seat));
            seat.findViewById(R.id.seatButton).performClick();
            return true;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return chosen;
    }

    /** The number of the seat whose layout this is. */
    protected static String seatNumber(View seat) {
        TextView number = seat.findViewById(R.id.seatNumber);
        return number.getText().toString();
    }

    /** The seat layout of the plan under root showing this number. */
    protected static View seat(View root, String number) {
        return find(root, v -> v.getId() == R.id.seat_background_layout && number.equals(seatNumber(v)));
    }

    private static View freeSeat(View root, List<String> chosen) {
        return find(root, v -> v.getId() == R.id.seat_background_layout && v.findViewById(R.id.seatButton).hasOnClickListeners() && !chosen.contains(seatNumber(v)));
    }

    /** The first shown view under root, of the given id (0: any), whose text is the given one. */
    protected static View viewWithText(View root, int id, String text) {
        return find(root, v -> (id == 0 || v.getId() == id) && v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown());
    }
}
