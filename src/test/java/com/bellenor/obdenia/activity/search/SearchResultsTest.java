/*
 * Robolectric tests of the search results screen. Helpers build an exact-date, all-transport
 * OrderBillet, start SearchResultActivity with it, and wait for the list to hold the trips. The
 * tests sort by departure and apply filters through the filters activity's result. They also check
 * the not-found alert, the update dialog, and sharing the search and the app. Finally they call
 * the static filter and sort methods of SearchResultActivityMethods directly. The static helpers
 * here are also used by TripDetailTest.
 */
package com.bellenor.obdenia.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.alerts.AlertInfoStyle;
import com.bellenor.obdenia.activity.alerts.AlertSocialButtonsStyle;
import com.bellenor.obdenia.activity.settings.SettingsActivityMainScreenNew;
import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiPlaces;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.lib.location.LocPoint;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import md.svs.app.R;

/** Browse, sort and filter the found trips; the not-found answer; share the search and the app. */
public class SearchResultsTest extends AppTestBase {

    /**
     * Only the id and the display name vary; the location is invalid and the other suggestion
     * fields are empty or null.
     */
    static ApiAutocomplete.ApiSuggestionBus city(String id, String name) {
        return new ApiAutocomplete.ApiSuggestionBus(LocPoint.INVALID, "", new ApiPlaces.ApiCityId(id), name, "", null, null, null, null, null);
    }

    /** The results screen as home opens it for an exact-date search of all transport. */
    static SearchResultActivity results(String fromId, String from, String toId, String to, DateTime day) {
        // PERIOD_EXACT_DATE limits the search to the given day, and the price is in the stored
        // valid currency; the flags are all false and the optional fields null.
        OrderBillet billet = OrderBillet.Companion.create(GlobalContext.get().getSharedPrefDb().getValidCurrency(), ApiEnums.ApiTrans.ALL,
                city(fromId, from), city(toId, to), day.toDate(), null, null, null, ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE, null,
                false, false, false, false, false, null);
        return Robolectric.buildActivity(SearchResultActivity.class,
                SearchResultActivity.createIntent(RuntimeEnvironment.getApplication(), billet)).setup().get();
    }

    /**
     * Returns the first date strictly after today on the given Joda weekday, where 1 is Monday and
     * 7 is Sunday. For example, on a Monday, next(1) gives the Monday a week later and never
     * today.
     */
    static DateTime next(int weekday) {
        DateTime day = DateTime.now().plusDays(1);
        while (day.getDayOfWeek() != weekday) day = day.plusDays(1);
        return day;
    }

    /** Chișinău - Odesa on a Monday: the bus of route 20 (08:45, services conditioner and music) and the train of route 30 (19:30). */
    static SearchResultActivity chisinauOdesa() {
        SearchResultActivity res = results("1", "Chișinău", "5", "Odesa", next(1));
        RecyclerView list = res.findViewById(R.id.search_result_list_view);
        // The condition needs exactly two rows, the bus and the train, so callers can index both
        // positions.
        waitFor("trips", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return res;
    }

    /**
     * The 1080 by 20000 layout gives every row room to bind; findViewByPosition returns null for a
     * row that is not laid out.
     */
    static View row(SearchResultActivity res, int position) {
        RecyclerView list = res.findViewById(R.id.search_result_list_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Matches a TextView whose whole text equals the given string, not one that merely contains
     * it.
     */
    static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    /** All texts under the view, one a line. */
    static String allText(View v) {
        StringBuilder sb = new StringBuilder();
        // A newline ends each text, so a contains check on a phrase without a newline cannot match
        // across two views.
        for (View t : views(v)) if (t instanceof TextView) sb.append(((TextView) t).getText()).append('\n');
        return sb.toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080 x 1920 screen: the filters are drawn, and Back is touched where it shows
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sortingByDepartureFlipsAndAFilterNarrowsTheList() {
        SearchResultActivity res = chisinauOdesa();
        drawOnPhone(res); // the first trip shows whole on the screen, from its departure time down to its price
        View first = ((RecyclerView) res.findViewById(R.id.search_result_list_view)).getLayoutManager().findViewByPosition(0);
        // Both the departure time and the price must lie inside the drawn phone screen.
        assertTrue(onPhoneScreen(first.findViewById(R.id.search_res_item_line_2_elem_1_1)) && onPhoneScreen(first.findViewById(R.id.search_res_item_line_3_elem_2_1)));
        // The pattern accepts 08:45 or 8:45 with any suffix, so it passes on both 12- and 24-hour
        // clocks.
        assertTrue(text(row(res, 0), R.id.search_res_item_line_2_elem_1_1).matches("0?8:45.*"));
        // the list comes in the server's order; a tap on "departure" shows the latest first, a second tap flips it
        tap(res, R.id.sort_1_layout);
        // One tap puts the 19:30 train first; 19:30 or 7:30 covers either clock format.
        assertTrue(text(row(res, 0), R.id.search_res_item_line_2_elem_1_1).matches("(19|0?7):30.*"));
        tap(res, R.id.sort_1_layout);
        assertTrue(text(row(res, 0), R.id.search_res_item_line_2_elem_1_1).matches("0?8:45.*"));

        tap(res, R.id.sort_4_button);
        ShadowActivity.IntentForResult request = shadowOf(res).getNextStartedActivityForResult();
        // The requested filters activity is built from the intent it was started with, so its Back
        // button can produce a real result.
        SearchResultsFiltersActivity filters = Robolectric.buildActivity(SearchResultsFiltersActivity.class, request.intent).setup().get();
        drawOnPhone(filters); // the price and hour sliders draw their 0..100 positions
        // The Music label's parent row holds the checkbox, and only the bus offers music.
        View music = (View) withText(filters.findViewById(R.id.layer_4_layout), "Music").getParent();
        music.findViewById(R.id.button_checkbox).performClick();
        touch(filters, R.id.back_left_button); // Back applies the filters
        // The result is delivered back by hand, and the idle that follows lets the list apply the
        // filter.
        shadowOf(res).receiveResult(request.intent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = res.findViewById(R.id.search_result_list_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(text(row(res, 0), R.id.search_res_item_line_2_elem_1_1).matches("0?8:45.*"));
    }

    @Test
    public void aDateWithoutTripsShowsTheNotFoundAnswer() {
        // route 20 Bălți - Odesa runs on Mondays, Wednesdays and Fridays only
        SearchResultActivity res = results("2", "Bălți", "5", "Odesa", next(2));
        // No trips run on the Tuesday, so the results screen starts the info alert instead of
        // filling the list.
        AlertInfoStyle alert = nextStarted(AlertInfoStyle.class);
        assertTrue(text(alert.getWindow().getDecorView(), R.id.info_alert_text).startsWith("No trips found on"));
    }

    @Test
    public void anOutdatedAppIsToldToUpdateInsteadOfTheTrips() {
        // A minimum version of 99.0 makes the search answer with the update error. The finally
        // block clears the property so later tests in the same JVM search normally.
        System.setProperty("bookingserver.min_app_version", "99.0");
        try {
            SearchResultActivity res = results("1", "Chișinău", "4", "București", next(3));
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(res.getString(R.string.error_update_2), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
            RecyclerView.Adapter<?> rows = ((RecyclerView) res.findViewById(R.id.search_result_list_view)).getAdapter();
            // Either no adapter or an empty one: no trips are shown behind the dialog.
            assertTrue(rows == null || rows.getItemCount() == 0);
        } finally {
            System.clearProperty("bookingserver.min_app_version");
        }
    }

    @Test
    public void theShareButtonSendsTheSearchLink() {
        DateTime monday = next(1);
        SearchResultActivity res = chisinauOdesa();
        // Clearing earlier starts makes the next started activity the share chooser.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(res, R.id.info_right_button);
        Intent chooser = shadowOf(res).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The link is the from id, the to id and the date as dd.MM.yyyy, for example /1/5/
        // followed by the Monday.
        assertEquals("https://site-c.example/1/5/" + monday.toString("dd.MM.yyyy"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen: the share choice is touched where it shows
    public void theAppIsSharedFromTheSocialButtonsAlert() {
        SettingsActivityMainScreenNew settings = Robolectric.buildActivity(SettingsActivityMainScreenNew.class,
                SettingsActivityMainScreenNew.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // info_right_button on settings starts the social buttons alert for a result.
        tap(settings, R.id.info_right_button);
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        AlertSocialButtonsStyle alert = Robolectric.buildActivity(AlertSocialButtonsStyle.class, request.intent).setup().get();
        drawOnPhone(alert);
        touch(alert, R.id.share_app_layout);
        // Once the alert's result reaches settings, settings starts a chooser whose wrapped send
        // intent holds the store link.
        shadowOf(settings).receiveResult(request.intent, shadowOf(alert).getResultCode(), shadowOf(alert).getResultIntent());
        Intent send = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=md.svs.app", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The rules the list rests on: price, hour and service filters over the found trips, and the sort of ids by a value. */
    @Test
    public void filterAndSortRules() {
        SearchResultActivity res = chisinauOdesa();
        // With the initial params nothing is filtered out, as the first assertion shows.
        SearchFilterParamsClass params = SearchResultActivityMethods.getInitialFiltersParams(res, res.resultItemArray);
        ArrayList<Integer> ids = res.idArray;
        // The server's order is not fixed here, so the bus is found by its 8 o'clock departure and
        // the train is the other index.
        int bus = res.resultItemArray.get(0).getStartDate().getHourOfDay() == 8 ? 0 : 1, train = 1 - bus;
        assertEquals(Arrays.asList(0, 1), SearchResultActivityMethods.getPostFilteredIdArray(params, ids, res.resultItemArray, res.resultItemArrayBack));

        // Capping the price at the bus's start price (getPriceE3) leaves only the bus.
        params.setMaxSetPrice(res.resultItemArray.get(bus).getStartPrice().getPriceE3());
        assertEquals(Arrays.asList(bus), SearchResultActivityMethods.getPostFilteredIdArray(params, ids, res.resultItemArray, res.resultItemArrayBack));
        params.setMaxSetPrice(params.getMaxDefaultPrice());
        // A minimum hour of 19 leaves only the 19:30 train; the line after resets it to 0.
        params.setDepartureMinHour(19);
        assertEquals(Arrays.asList(train), SearchResultActivityMethods.getPostFilteredIdArray(params, ids, res.resultItemArray, res.resultItemArrayBack));
        params.setDepartureMinHour(0);
        HashMap<String, Boolean> services = params.getServicesCheckboxesValue();
        // The services map is changed in place, so checking conditioner keeps only the bus, which
        // offers it.
        services.put("conditioner", true);
        assertEquals(Arrays.asList(bus), SearchResultActivityMethods.getPostFilteredIdArray(params, ids, res.resultItemArray, res.resultItemArrayBack));

        HashMap<Integer, Long> values = new HashMap<>();
        values.put(1, 50L);
        values.put(2, 20L);
        values.put(3, 50L);
        ArrayList<Integer> some = new ArrayList<>(Arrays.asList(3, 1, 2, 4));
        // Id 4 has no value and is dropped. Ascending gives 2 (20), then 1 and 3 (both 50). The
        // descending result is the exact reverse, ties included.
        assertEquals(Arrays.asList(2, 1, 3), SearchResultActivityMethods.getSortedHashMapInteger(some, values, false, true));
        assertEquals(Arrays.asList(3, 1, 2), SearchResultActivityMethods.getSortedHashMapInteger(some, values, true, true));
    }
}
