/*
 * Robolectric tests that open a trip from the Chișinău–Odesa results using the SearchResultsTest
 * helpers. The first test waits until the detail screen shows its stops and discounts and checks
 * the texts. It then shares the trip and continues to seat selection with the same link. The
 * second test opens the carrier's reviews, switches the language filter to all, and opens a
 * review's rating popup.
 */
package com.bellenor.obdenia.activity.search;

import static com.bellenor.obdenia.activity.search.SearchResultsTest.allText;
import static com.bellenor.obdenia.activity.search.SearchResultsTest.chisinauOdesa;
import static com.bellenor.obdenia.activity.search.SearchResultsTest.row;
import static com.bellenor.obdenia.activity.search.SearchResultsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.comments.CommentsActivity;
import com.bellenor.obdenia.activity.seats.SelectSeatsBusActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import md.svs.app.R;

/** A found trip's detail (stops, refund rules, discounts, luggage), sharing the trip, the carrier's reviews. */
public class TripDetailTest extends AppTestBase {

    @Test
    public void theDetailOfABusTripShowsItsStopsAndRulesAndContinuesToTheSeats() {
        SearchResultActivity res = chisinauOdesa();
        // The row's details view starts the route description screen.
        row(res, 0).findViewById(R.id.details).performClick();
        SearchResultActivityRouteDescription detail = nextStarted(SearchResultActivityRouteDescription.class);
        View root = detail.getWindow().getDecorView();
        // route 20 runs Bălți 06:00 - Chișinău North 08:45 - Odesa Privoz 13:15; get_all_routes gives its stops, get_discount its fares
        waitFor("the stops and discounts", () -> allText(root).contains("Privoz bus station") && allText(root).contains("Senior 65+"));
        // The tall layout lays out every text before they are collected.
        root.measure(0, 0);
        root.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = allText(root);
        assertTrue(shown.contains("Bălți bus station"));
        assertTrue(shown.contains("Child under 12"));
        assertTrue(shown.contains("Extra suitcase 20 kg: 5.00 EUR"));
        assertTrue(shown.contains("less than 12 h  before departure - no refund"));

        // Clearing earlier starts makes the next started activity the share chooser.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(detail, R.id.info_right_button);
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The deeplink carries the from and to city ids, 1 and 5, followed by the date.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://app.example/deeplink?city_from=1&city_to=5&date_from="));

        detail.findViewById(R.id.button_mid_view).findViewById(R.id.main_button).performClick();
        Intent seats = shadowOf(detail).getNextStartedActivity();
        assertEquals(SelectSeatsBusActivity.class.getName(), seats.getComponent().getClassName());
        // The seats screen gets the share link under the "share.extra" key.
        assertEquals(send.getStringExtra(Intent.EXTRA_TEXT), seats.getStringExtra("share.extra"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen: the language choice is touched where it shows
    public void theCarriersReviewsLoadInTheCurrentLanguageOrAll() {
        SearchResultActivity res = chisinauOdesa();
        // The row's third line opens the carrier's comments.
        row(res, 0).findViewById(R.id.search_results_list_item_line_3).performClick();
        CommentsActivity comments = nextStarted(CommentsActivity.class);
        RecyclerView list = comments.findViewById(R.id.rvComments);
        // Prut Express has reviews in Russian and Ukrainian only, none in English
        waitFor("the first page", () -> comments.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        assertEquals(0, list.getAdapter().getItemCount());
        drawOnPhone(comments);
        // Touched on the drawn phone screen, where the choice shows.
        touch(comments, R.id.tvLangAll);
        waitFor("all reviews", () -> list.getAdapter().getItemCount() == 2);
        // The layout binds the rows so the text search finds them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(withText(list, "Все чудово, дякую водієві."));

        // a tap on a review's rating shows its four ratings (Sergiu's: carrier 4, vehicle 3, staff 4, price 5)
        list.getChildAt(0).findViewById(R.id.vClicker).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("3.0", ((TextView) popup.getContentView().findViewById(R.id.tvRatingVehicle)).getText().toString());
    }
}
