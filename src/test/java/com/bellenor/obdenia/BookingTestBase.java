package com.bellenor.obdenia;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiPlaces;
import com.bellenor.obdenia.api.GetRoutesResponse;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.repo.Repo;

import org.koin.java.KoinJavaComponent;

import java.time.LocalDate;
import java.time.ZoneId;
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
        OrderBillet billet = OrderBillet.Companion.create(ApiCurrency.EUR, trans, from, to, DATE, null, null, null,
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

    /** Taps the seat with this number on the seat plan shown under root. */
    protected static boolean tapSeat(View root, String number) {
        View label = viewWithText(root, R.id.seatNumberSmallLeft, number);
        if (label == null) label = viewWithText(root, R.id.seatNumber, number);
        if (label == null) return false;
        ((View) label.getParent()).findViewById(R.id.seatButton).performClick();
        return true;
    }

    /** The first view under root, of the given id, whose text is the given one. */
    protected static View viewWithText(View root, int id, String text) {
        if (root.getId() == id && root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = viewWithText(g.getChildAt(i), id, text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
