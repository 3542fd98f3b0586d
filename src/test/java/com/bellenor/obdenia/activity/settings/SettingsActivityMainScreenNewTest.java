package com.bellenor.obdenia.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.Main.MainActivity;
import com.bellenor.obdenia.activity.SettingsActivityRegion;
import com.bellenor.obdenia.activity.account.AccountActivityChooseLanguage;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.base.FaqActivity;
import com.bellenor.obdenia.activity.orders.SettingsActivityCurrencyNewForPayment;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;
import com.bellenor.obdenia.common.GlobalContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import md.svs.app.R;

/** J26: the bottom bar's settings button, and the region and currency chosen there. */
public class SettingsActivityMainScreenNewTest extends AppTestBase {

    static SettingsActivityMainScreenNew openSettings() {
        SearchActivityMainScreen home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), true, null)).setup().get();
        tap(home, R.id.base_view_button_3);
        return nextStarted(SettingsActivityMainScreenNew.class);
    }

    /** The list row whose label starts with the text: tapped, or only found. */
    static View row(Activity screen, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = find(screen.findViewById(R.id.settings_list_view), label);
        assertNotNull("no row " + label, row);
        return row;
    }

    private static View find(View v, String label) {
        if (v.getId() == R.id.main_item_layout
                && ((TextView) v.findViewById(R.id.item_text)).getText().toString().startsWith(label)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String value(Activity screen, String label) {
        return ((TextView) row(screen, label).findViewById(R.id.list_item_additional_info)).getText().toString();
    }

    @Test
    public void chosenRegionIsKeptAndTheServerSettingsFollowIt() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivityMainScreenNew settings = openSettings();
        assertEquals("Other countries", value(settings, "Region"));
        row(settings, "Region").performClick();
        SettingsActivityRegion region = nextStarted(SettingsActivityRegion.class);
        tap(region, R.id.btn_region_belarus);

        // the app starts again on the region's server
        nextStarted(MainActivity.class);
        assertEquals(SettingsActivityRegion.REGION_ID_BELARUS, GlobalContext.get().getChoosenRegion(app));
        assertEquals(app.getString(R.string.app_api_base_belarus), GlobalContext.get().SERVER_URL);
        assertEquals("booking-by.example/booking", GlobalContext.get().SERVER_URL_FOR_BOOKING);
        assertEquals("Belarus", value(openSettings(), "Region"));
    }

    @Test
    public void chosenCurrencyIsShownAndUsed() {
        SettingsActivityMainScreenNew settings = openSettings();
        row(settings, "Currency").performClick();
        SettingsActivityCurrencyNewForPayment picker = nextStarted(SettingsActivityCurrencyNewForPayment.class);
        row(picker, "UAH").performClick();
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("UAH", value(settings, "Currency"));
        assertEquals("UAH", GlobalContext.get().getSharedPrefDb().getValidCurrency().getId());
    }

    @Test
    public void chosenLanguageIsShownAndAsksTheServerInIt() {
        SettingsActivityMainScreenNew settings = openSettings();
        assertEquals("English", value(settings, "Language"));
        row(settings, "Language").performClick();
        AccountActivityChooseLanguage picker = nextStarted(AccountActivityChooseLanguage.class);
        ((EditTextSpecialHint) picker.findViewById(R.id.line_1_edit_text)).getEditText().setText("rom");
        row(picker, "Română").performClick();
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("Română", value(openSettings(), "Language"));
        SearchActivityMainScreen home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), true, null)).setup().get();
        tap(home, R.id.line_1_layout_text);
        RecyclerView faq = nextStarted(FaqActivity.class).findViewById(R.id.settings_list_view);
        waitFor("the FAQ list", () -> faq.getAdapter() != null && faq.getChildCount() > 0);
        assertEquals("Cum rezerv un bilet?",
                ((TextView) faq.getChildAt(0).findViewById(R.id.main_button_textview)).getText().toString());
    }
}
