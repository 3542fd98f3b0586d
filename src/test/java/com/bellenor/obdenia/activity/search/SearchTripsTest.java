/*
 * Robolectric tests of the search flow. Home starts the autocomplete activity for the city pair
 * and then the calendar for the date, and each result is fed back by hand. The search button then
 * starts the results screen, and its first row is checked against route 10. Other tests check the
 * calendar's month count for a range and that favourites in the saved bus history survive a new
 * entry. chooseDay finds and taps a day cell by its tag.
 */
package com.bellenor.obdenia.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.BookingTestBase;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.calendarnew.CalendarViewActivityCustomed;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.common.FjParamsDb;
import com.bellenor.obdenia.common.GlobalContext;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import md.svs.app.R;

/** From the home screen a user picks two cities and a date, searches, and sees the trips. */
public class SearchTripsTest extends BookingTestBase {

    @Test
    public void searchBetweenTwoCitiesListsTheTripsWithTimesAndPrices() {
        SearchActivityMainScreen home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), true, null)).setup().get();
        // The from field's inner edit button starts the autocomplete for a result.
        home.findViewById(R.id.field_direction_from).findViewById(R.id.button_edit_text).performClick();
        Intent acIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        AcActivityNew ac = Robolectric.buildActivity(AcActivityNew.class, acIntent).setup().get();
        pick(ac, R.id.layoutFrom, "Chi");
        pick(ac, R.id.layoutTo, "Buc");
        // After both cities are picked, the autocomplete finishes itself.
        assertTrue(ac.isFinishing());
        shadowOf(home).receiveResult(acIntent, shadowOf(ac).getResultCode(), shadowOf(ac).getResultIntent());
        // The short idle lets home queue the calendar start that follows the city result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        Intent calIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        CalendarViewActivityCustomed cal = Robolectric.buildActivity(CalendarViewActivityCustomed.class, calIntent).setup().get();
        chooseDay(cal, DateTime.now().plusDays(1));
        shadowOf(home).receiveResult(calIntent, shadowOf(cal).getResultCode(), shadowOf(cal).getResultIntent());

        // The texts are kept so a fresh home screen can be compared with them.
        String from = ((EditTextSpecialHint) home.findViewById(R.id.field_direction_from)).getTextETF().toString();
        String to = ((EditTextSpecialHint) home.findViewById(R.id.field_direction_to)).getTextETF().toString();
        home.findViewById(R.id.button_mid_view).findViewById(R.id.main_button).performClick();
        SearchResultActivity results = nextStarted(SearchResultActivity.class);
        RecyclerView list = results.findViewById(R.id.search_result_list_view);
        waitFor("trips", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(0);
        // route 10 of the server's data: Chișinău 07:00 - București 17:30, 40 EUR
        assertEquals(1, list.getAdapter().getItemCount());
        // The patterns accept either clock format: 7:00 or 07:00, and 17:30 or 5:30.
        assertTrue(text(row, R.id.search_res_item_line_2_elem_1_1).matches("0?7:00.*"));
        assertTrue(text(row, R.id.search_res_item_line_2_elem_1_2).matches("(17|0?5):30.*"));
        assertEquals("40 EUR", text(row, R.id.search_res_item_line_3_elem_2_1));

        // the next start of home fills the pair in from the search history
        SearchActivityMainScreen again = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), true, null)).setup().get();
        // Checking the prefix rules out two empty texts passing the comparison.
        assertTrue(from.startsWith("Chi"));
        assertEquals(from, ((EditTextSpecialHint) again.findViewById(R.id.field_direction_from)).getTextETF().toString());
        assertEquals(to, ((EditTextSpecialHint) again.findViewById(R.id.field_direction_to)).getTextETF().toString());
    }

    /** The calendar lists each month its range touches, also when the range ends on an earlier day of the month than it starts. */
    @Test
    public void theCalendarListsEachMonthOfItsRange() {
        // Example: from the 20th of next month to the 5th of the month after covers two months,
        // and it ends on an earlier day of the month than it starts.
        DateTime from = DateTime.now().plusMonths(1).withDayOfMonth(20), to = from.plusMonths(1).withDayOfMonth(5);
        CalendarViewActivityCustomed cal = Robolectric.buildActivity(CalendarViewActivityCustomed.class, CalendarViewActivityCustomed.createIntent(
                RuntimeEnvironment.getApplication(), "", from, from, to, false, false, null, 0, "")).setup().get();
        assertEquals(2, ((RecyclerView) cal.findViewById(R.id.calendar_recycler_view)).getAdapter().getItemCount());
    }

    /** Searches kept as favourites stay, in front, when a new search goes into the history. */
    @Test
    public void favouriteSearchesStayWhenANewSearchIsSaved() {
        FjParamsDb db = GlobalContext.get().getFjParamsDb(ApiEnums.ApiTrans.BUS);
        FjParamsDb.SavedFjParam first = search("1", "4"), second = search("2", "5");
        db.add(first);
        db.add(second);
        // Counting existing favourites first keeps the test independent of earlier state; the next
        // two positions are taken to be the two searches just added.
        int favourites = db.getFavItemsCount();
        db.addToFavorites(favourites);
        db.addToFavorites(favourites + 1);
        db.add(search("1", "5"));
        // The third add keeps both favourites, and they sit in front of the list.
        assertEquals(favourites + 2, db.getFavItemsCount());
        List<FjParamsDb.SavedFjParam> kept = db.getItems().subList(0, favourites + 2);
        assertTrue(kept.contains(first) && kept.contains(second));
    }

    private static FjParamsDb.SavedFjParam search(String from, String to) {
        return new FjParamsDb.SavedFjParam(bus(from), bus(to), false);
    }

    static void chooseDay(Activity calendar, DateTime day) {
        RecyclerView months = calendar.findViewById(R.id.calendar_recycler_view);
        // Months from now to the day: a February day when now is December of the year before gives
        // 12 + 2 − 12 = 2. Math.max clamps earlier months to 0.
        int position = Math.max(0, (day.getYear() - DateTime.now().getYear()) * 12 + day.getMonthOfYear() - DateTime.now().getMonthOfYear());
        months.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View month = months.getLayoutManager().findViewByPosition(position);
        DateTime first = day.withDayOfMonth(1).withTimeAtStartOfDay();
        // The grid starts on the Monday on or before the 1st, since Joda numbers Monday 1. A month
        // starting on a Wednesday (3) starts two days earlier.
        DateTime gridStart = first.minusDays(first.getDayOfWeek() - 1);
        // Cells are tagged with their offset from the grid start: with the 1st on a Wednesday, the
        // 10th is 2 + 9 = 11. findViewWithTag uses equals, so the tag must be an Integer.
        month.findViewWithTag(Days.daysBetween(gridStart, day.withTimeAtStartOfDay()).getDays()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tapped day must set RESULT_OK on the calendar.
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
    }
}
