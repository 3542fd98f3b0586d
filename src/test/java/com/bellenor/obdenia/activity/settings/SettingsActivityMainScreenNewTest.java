/*
 * Walks the settings screen opened from the home screen's third bottom-bar button and checks that
 * region, currency and language choices are stored and change what the app does next.
 * openSettings, row and value are package-level helpers: row looks up a settings list entry by the
 * start of its label, and value reads the text shown beside that label. Each picker is built
 * separately from the screen that opened it, so every test hands the picker's result back with
 * receiveResult. Picking a region restarts the app through the splash and the intro. Picking a
 * currency changes the prices of a later search, and picking a language changes the FAQ text.
 */
package com.bellenor.obdenia.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.Main.MainActivity;
import com.bellenor.obdenia.activity.introduction.IntroEduActivity;
import com.bellenor.obdenia.activity.SettingsActivityRegion;
import com.bellenor.obdenia.activity.account.AccountActivityChooseLanguage;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.base.FaqActivity;
import com.bellenor.obdenia.activity.orders.SettingsActivityCurrencyNewForPayment;
import com.bellenor.obdenia.activity.calendarnew.CalendarViewActivityCustomed;
import com.bellenor.obdenia.activity.search.AcActivityNew;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;
import com.bellenor.obdenia.activity.search.SearchResultActivity;
import com.bellenor.obdenia.common.GlobalContext;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import md.svs.app.R;

/** The bottom bar's settings button, and the region and currency chosen there. */
public class SettingsActivityMainScreenNewTest extends AppTestBase {

    /**
     * Builds the home screen and taps its third bottom-bar button, then returns the settings
     * screen that tap started.
     */
    static SettingsActivityMainScreenNew openSettings() {
        SearchActivityMainScreen home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), true, null)).setup().get();
        tap(home, R.id.base_view_button_3);
        return nextStarted(SettingsActivityMainScreenNew.class);
    }

    /** The list row whose label starts with the text: tapped, or only found. */
    static View row(Activity screen, String label) {
        // Idling first lets the list bind its rows, which the search below needs.
        shadowOf(Looper.getMainLooper()).idle();
        // Matches on a prefix of the row text, so a label such as "Region" still finds a row whose
        // text goes on past it.
        View row = find(screen.findViewById(R.id.settings_list_view), v -> v.getId() == R.id.main_item_layout
                && ((TextView) v.findViewById(R.id.item_text)).getText().toString().startsWith(label));
        // The missing label goes into the failure message.
        assertNotNull("no row " + label, row);
        return row;
    }

    /**
     * Reads the additional-info text of the row, the current choice shown beside the label.
     */
    static String value(Activity screen, String label) {
        return ((TextView) row(screen, label).findViewById(R.id.list_item_additional_info)).getText().toString();
    }

    @Test
    public void chosenRegionIsKeptAndTheServerSettingsFollowIt() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivityMainScreenNew settings = openSettings();
        // Before any choice, the region row shows "Other countries".
        assertEquals("Other countries", value(settings, "Region"));
        row(settings, "Region").performClick();
        SettingsActivityRegion region = nextStarted(SettingsActivityRegion.class);
        tap(region, R.id.btn_region_belarus);

        // the app starts again on the region's server, and its splash goes on to the intro of a first run
        nextStarted(MainActivity.class);
        nextStarted(IntroEduActivity.class);
        // After the restart, GlobalContext holds the Belarus region id and both server URLs set
        // for it.
        assertEquals(SettingsActivityRegion.REGION_ID_BELARUS, GlobalContext.get().getChoosenRegion(app));
        assertEquals(app.getString(R.string.app_api_base_belarus), GlobalContext.get().SERVER_URL);
        assertEquals("booking-by.example/booking", GlobalContext.get().SERVER_URL_FOR_BOOKING);
        // A freshly opened settings screen reads the stored region back.
        assertEquals("Belarus", value(openSettings(), "Region"));
    }

    /** In the Belarus region the home screen has no air tab, and BYN is the only currency offered. */
    @Test
    public void belarusHidesTheAirTabAndOffersOnlyItsCurrency() {
        // The region is set directly, before the home screen is built, so the screen sees it when
        // it is created.
        GlobalContext.get().chooseRegion(RuntimeEnvironment.getApplication(), SettingsActivityRegion.REGION_ID_BELARUS);
        SearchActivityMainScreen home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), true, null)).setup().get();
        // tab_3 is the air tab this test expects hidden, while tab_2 stays shown.
        assertEquals(View.GONE, home.findViewById(R.id.tab_3_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tab_2_layout).getVisibility());
        tap(home, R.id.base_view_button_3);
        SettingsActivityMainScreenNew settings = nextStarted(SettingsActivityMainScreenNew.class);
        row(settings, "Currency").performClick();
        SettingsActivityCurrencyNewForPayment picker = nextStarted(SettingsActivityCurrencyNewForPayment.class);
        // The currency list holds exactly one entry, and the next line fails unless that entry is
        // BYN.
        assertEquals(1, ((RecyclerView) picker.findViewById(R.id.settings_list_view)).getAdapter().getItemCount());
        row(picker, "BYN");
    }

    @Test
    public void chosenCurrencyIsShownAndUsed() {
        SettingsActivityMainScreenNew settings = openSettings();
        row(settings, "Currency").performClick();
        SettingsActivityCurrencyNewForPayment picker = nextStarted(SettingsActivityCurrencyNewForPayment.class);
        row(picker, "UAH").performClick();
        // Hands the picker's result code and intent back to settings, against the intent settings
        // started for a result.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("UAH", value(settings, "Currency"));
        // The choice is also kept in the shared preferences store as the valid currency.
        assertEquals("UAH", GlobalContext.get().getSharedPrefDb().getValidCurrency().getId());

        // a search now shows its prices in the chosen currency: route 10 of the server's data,
        // Chișinău - București, 40 EUR at 45 UAH a euro
        SearchActivityMainScreen home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), true, null)).setup().get();
        home.findViewById(R.id.field_direction_from).findViewById(R.id.button_edit_text).performClick();
        // The autocomplete screen is built from the intent the from field started for a result.
        Intent acIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        AcActivityNew ac = Robolectric.buildActivity(AcActivityNew.class, acIntent).setup().get();
        // Stations are chosen by typing the start of their names.
        pick(ac, R.id.layoutFrom, "Chi");
        pick(ac, R.id.layoutTo, "Buc");
        shadowOf(home).receiveResult(acIntent, shadowOf(ac).getResultCode(), shadowOf(ac).getResultIntent());
        // Advancing the clock by 200 ms runs the work the home screen scheduled after getting the
        // route, which must have started the calendar that the next line reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent calIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        Activity cal = Robolectric.buildActivity(CalendarViewActivityCustomed.class, calIntent).setup().get();
        RecyclerView months = cal.findViewById(R.id.calendar_recycler_view);
        // The trip day is tomorrow at midnight, and first is the first day of its month.
        DateTime day = DateTime.now().plusDays(1).withTimeAtStartOfDay(), first = day.withDayOfMonth(1);
        // Month page 0 is used when tomorrow falls in the current month, otherwise page 1. On the
        // 31st of a month, for example, tomorrow lies on page 1.
        months.scrollToPosition(day.getMonthOfYear() == DateTime.now().getMonthOfYear() ? 0 : 1);
        shadowOf(Looper.getMainLooper()).idle();
        months.getLayoutManager().findViewByPosition(day.getMonthOfYear() == DateTime.now().getMonthOfYear() ? 0 : 1)
                .findViewWithTag(Days.daysBetween(first.minusDays(first.getDayOfWeek() - 1), day).getDays()).performClick();
        shadowOf(home).receiveResult(calIntent, shadowOf(cal).getResultCode(), shadowOf(cal).getResultIntent());
        home.findViewById(R.id.button_mid_view).findViewById(R.id.main_button).performClick();
        RecyclerView list = nextStarted(SearchResultActivity.class).findViewById(R.id.search_result_list_view);
        waitFor("trips", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        // 40 EUR at 45 UAH a euro gives 1800. Plain, no-break and narrow no-break spaces are
        // removed before comparing, since the formatted price may contain them.
        assertEquals("1800UAH", ((TextView) list.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.search_res_item_line_3_elem_2_1)).getText().toString().replaceAll("[\\s\u00a0\u202f]", ""));
    }

    @Test
    public void chosenLanguageIsShownAndAsksTheServerInIt() {
        SettingsActivityMainScreenNew settings = openSettings();
        // The default language row shows English.
        assertEquals("English", value(settings, "Language"));
        row(settings, "Language").performClick();
        AccountActivityChooseLanguage picker = nextStarted(AccountActivityChooseLanguage.class);
        ((EditTextSpecialHint) picker.findViewById(R.id.line_1_edit_text)).getEditText().setText("rom");
        row(picker, "Română").performClick();
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // A new settings screen shows the stored language.
        assertEquals("Română", value(openSettings(), "Language"));
        SearchActivityMainScreen home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), true, null)).setup().get();
        // This home-screen line opens the FAQ screen.
        tap(home, R.id.line_1_layout_text);
        RecyclerView faq = nextStarted(FaqActivity.class).findViewById(R.id.settings_list_view);
        waitFor("the FAQ list", () -> faq.getAdapter() != null && faq.getChildCount() > 0);
        // The first FAQ entry comes back in Romanian, the language just chosen.
        assertEquals("Cum rezerv un bilet?",
                ((TextView) faq.getChildAt(0).findViewById(R.id.main_button_textview)).getText().toString());
    }
}
