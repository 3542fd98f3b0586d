/*
 * Runs air searches through the app's own screens and checks what the results offer. One test
 * walks home's air tab, the passengers picker, autocomplete and calendar; each is started for a
 * result, built from that intent and has its answer handed back by hand. It then follows the
 * flight to its list of partner sites and the browser link of the cheaper one. The other test
 * builds a round-trip billet directly and checks that the outward and return flights share one row
 * and one price, with both legs' times in the detail.
 */
package com.bellenor.obdenia.activity.search;

import static com.bellenor.obdenia.activity.search.SearchResultsTest.allText;
import static com.bellenor.obdenia.activity.search.SearchResultsTest.row;
import static com.bellenor.obdenia.activity.search.SearchResultsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.DeepLinkActivityNew;
import com.bellenor.obdenia.activity.calendarnew.CalendarViewActivityCustomed;
import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiPlaces;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.lib.location.LocPoint;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import md.svs.app.R;

/** A flight found from home (with the air tab, its passengers and class) is bought on one of the partner sites that sell it. */
public class AirPartnersTest extends AppTestBase {

    /**
     * An airport suggestion that carries only an IATA code and a city name; the location is
     * LocPoint.INVALID and the other texts are empty.
     */
    static ApiAutocomplete.ApiSuggestionAir airport(String iata, String city) {
        return new ApiAutocomplete.ApiSuggestionAir(LocPoint.INVALID, "", new ApiPlaces.ApiAirportId(iata), city, city, "", city, city, "");
    }

    @Test
    public void theFlightsPriceOpensThePartnerSite() {
        SearchActivityMainScreen home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), true, null)).setup().get();
        tap(home, R.id.tab_3_button);
        // the passengers line: two adults in business class
        tap(home, R.id.amount_of_passengers_text);
        // The passengers line starts the picker for a result; the picker is built from that same
        // intent so its answer can be matched back.
        Intent paxIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        SearchMainScreenPlanePassengersActivity pax = Robolectric.buildActivity(SearchMainScreenPlanePassengersActivity.class, paxIntent).setup().get();
        // One tap on plus on the first line, then business class; with the single adult the picker
        // starts from, the line reads "2 adults, business class".
        tap(pax, R.id.amount_line_1_numbers_layout_plus);
        tap(pax, R.id.business_type_text);
        pax.findViewById(R.id.accept_button).findViewById(R.id.main_button).performClick();
        // Robolectric does not deliver results by itself, so each picker's result code and intent
        // are passed back to home here.
        shadowOf(home).receiveResult(paxIntent, shadowOf(pax).getResultCode(), shadowOf(pax).getResultIntent());
        assertEquals("2 adults, business class", ((TextView) home.findViewById(R.id.amount_of_passengers_text)).getText().toString());
        // The from field opens autocomplete for a result, and both ends are picked on that one
        // screen.
        home.findViewById(R.id.field_direction_from).findViewById(R.id.button_edit_text).performClick();
        Intent acIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        AcActivityNew ac = Robolectric.buildActivity(AcActivityNew.class, acIntent).setup().get();
        pick(ac, R.id.layoutFrom, "Chi");
        pick(ac, R.id.layoutTo, "Buc");
        shadowOf(home).receiveResult(acIntent, shadowOf(ac).getResultCode(), shadowOf(ac).getResultIntent());
        // Advances the main looper 200 ms; only after that is the calendar's start request there
        // to be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent calIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        CalendarViewActivityCustomed cal = Robolectric.buildActivity(CalendarViewActivityCustomed.class, calIntent).setup().get();
        // Three days ahead; the same date is expected again in the partner link.
        DateTime day = DateTime.now().plusDays(3);
        SearchTripsTest.chooseDay(cal, day);
        shadowOf(home).receiveResult(calIntent, shadowOf(cal).getResultCode(), shadowOf(cal).getResultIntent());
        home.findViewById(R.id.button_mid_view).findViewById(R.id.main_button).performClick();

        SearchResultActivity res = nextStarted(SearchResultActivity.class);
        // Collects the request parameters that the search billet produces; business class has to
        // go out as service_class B.
        Map<String, String> asked = new HashMap<>();
        ((OrderBillet) res.getIntent().getParcelableExtra(SearchResultActivityBaseClass.BILLET_EXTRA)).addParams(asked);
        assertEquals("B", asked.get("service_class"));
        RecyclerView list = res.findViewById(R.id.search_result_list_view);
        // flight 9U101 Chișinău 07:10 - Bucharest 08:20, 90 EUR a seat, sold by SkyTickets at the fare and FlyCheap 5 % below
        waitFor("flights", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View flight = row(res, 0);
        assertTrue(allText(flight).contains("Henri Coandă International Airport"));
        // The row's price line opens the partner sites.
        flight.findViewById(R.id.search_results_list_item_line_4).performClick();

        DeepLinkActivityNew partners = nextStarted(DeepLinkActivityNew.class);
        View sites = partners.findViewById(R.id.scrollViewContent);
        assertTrue(allText(sites).contains("SkyTickets"));
        // The parent of the FlyCheap name is that site's row, which holds its price button.
        Button price = ((View) withText(sites, "FlyCheap").getParent()).findViewById(R.id.textPriceButton);
        // 5 % below 90 EUR is 85.50 a seat, and two seats make 171.00.
        assertEquals("171.00 EUR", price.getText().toString()); // two seats
        price.performClick();
        // The price button hands off to the browser with a plain view intent.
        Intent browser = shadowOf(partners).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The link carries the flight number joined to the chosen date and the passenger counts:
        // two adults, no children, no infants.
        assertEquals("https://flycheap.example/deal?flights=9U101@" + day.toString("yyyy-MM-dd") + "&adt=2&chd=0&inf=0", browser.getDataString());
    }

    /** A return flight is grouped with the outward one: one row per pair, both legs in it, one price for both; its detail shows both legs' times. */
    @Test
    public void aRoundTripListsEachPairOfFlightsInOneRow() {
        // The return flight is two days after the outward one.
        DateTime out = DateTime.now().plusDays(4), back = out.plusDays(2);
        // A round-trip air billet in the stored valid currency, with exact dates both ways and the
        // passengers object given.
        OrderBillet billet = OrderBillet.Companion.create(GlobalContext.get().getSharedPrefDb().getValidCurrency(), ApiEnums.ApiTrans.AIR,
                airport("KIV", "Chisinau"), airport("OTP", "Bucharest"), out.toDate(), back.toDate(), null, null,
                ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE, ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE, false, true, false, false, false,
                new ApiGetRoutes.ApiPassengersAir(1, 0, 0, false));
        SearchResultActivity res = Robolectric.buildActivity(SearchResultActivity.class,
                SearchResultActivity.createIntent(RuntimeEnvironment.getApplication(), billet)).setup().get();
        RecyclerView list = res.findViewById(R.id.search_result_list_view);
        // Waits for any row first and then requires exactly one, so a second row fails the test
        // instead of being waited out.
        waitFor("flights", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        String shown = allText(row(res, 0));
        // The outward 07:10, the return 06:30 and the single price of 180 EUR all have to be in
        // the one row.
        assertTrue(shown, shown.contains("07:10") && shown.contains("06:30") && shown.contains("180 EUR"));
        row(res, 0).findViewById(R.id.details).performClick();
        // the detail lists the return flight 9U102 (18:30 - 19:40) from the times the server gave
        String detail = allText(nextStarted(SearchResultActivityRouteDescription.class).getWindow().getDecorView());
        // The detail uses a 12-hour clock: 18:30 reads 06:30 PM and 19:40 reads 07:40 PM.
        assertTrue(detail, detail.contains("06:30 PM") && detail.contains("07:40 PM"));
    }
}
