package com.bellenor.obdenia.activity.search;

import static com.bellenor.obdenia.activity.search.SearchResultsTest.allText;
import static com.bellenor.obdenia.activity.search.SearchResultsTest.row;
import static com.bellenor.obdenia.activity.search.SearchResultsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.DeepLinkActivityNew;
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

import md.svs.app.R;

/** J09: a flight found for two passengers is bought on one of the partner sites that sell it. */
public class AirPartnersTest extends AppTestBase {

    static ApiAutocomplete.ApiSuggestionAir airport(String iata, String city) {
        return new ApiAutocomplete.ApiSuggestionAir(LocPoint.INVALID, "", new ApiPlaces.ApiAirportId(iata), city, city, "", city, city, "");
    }

    @Test
    public void theFlightsPriceOpensThePartnerSite() {
        DateTime day = DateTime.now().plusDays(3);
        OrderBillet billet = OrderBillet.Companion.create(GlobalContext.get().getSharedPrefDb().getValidCurrency(), ApiEnums.ApiTrans.AIR,
                airport("KIV", "Chisinau"), airport("OTP", "Bucharest"), day.toDate(), null, null, null, ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE,
                null, false, false, false, false, false, new ApiGetRoutes.ApiPassengersAir(2, 0, 0, false));
        SearchResultActivity res = Robolectric.buildActivity(SearchResultActivity.class,
                SearchResultActivity.createIntent(RuntimeEnvironment.getApplication(), billet)).setup().get();
        RecyclerView list = res.findViewById(R.id.search_result_list_view);
        // flight 9U101 Chișinău 07:10 - Bucharest 08:20, 90 EUR a seat, sold by SkyTickets at the fare and FlyCheap 5 % below
        waitFor("flights", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(res, 0).findViewById(R.id.search_results_list_item_line_4).performClick();

        DeepLinkActivityNew partners = nextStarted(DeepLinkActivityNew.class);
        View sites = partners.findViewById(R.id.scrollViewContent);
        assertTrue(allText(sites).contains("SkyTickets"));
        View flyCheap = (View) withText(sites, "FlyCheap").getParent();
        Button price = flyCheap.findViewById(R.id.textPriceButton);
        assertEquals("171.00 EUR", price.getText().toString());
        price.performClick();
        Intent browser = shadowOf(partners).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://flycheap.example/deal?flights=9U101@" + day.toString("yyyy-MM-dd") + "&adt=2&chd=0&inf=0", browser.getDataString());
    }
}
