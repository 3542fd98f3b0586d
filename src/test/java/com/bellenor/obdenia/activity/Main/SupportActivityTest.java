/*
 * Drives the home screen's support icon and its about lines. On the support screen, the FAQ entry
 * opens the FAQ screen, and the chat entry opens a web screen with JavaScript on. The licences
 * line opens the licences page, and the version line shows the app version.
 */
package com.bellenor.obdenia.activity.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.WebViewOpenSourceActivity;
import com.bellenor.obdenia.activity.base.FaqActivity;
import com.bellenor.obdenia.activity.base.WebViewActivityNew;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import md.svs.app.R;

/** The home screen's support icon and about lines: FAQ, online chat, licences, version. */
public class SupportActivityTest extends AppTestBase {

    /**
     * The licences screen is passed in as a WebViewActivityNew, so the chat and licences screens
     * share this view id and one helper reads the page each loaded.
     */
    private static String loaded(WebViewActivityNew screen) {
        WebView web = screen.findViewById(R.id.customersAgreementView);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void supportAndAboutOpenTheFaqTheChatAndTheLicences() {
        SearchActivityMainScreen home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), true, null)).setup().get();
        // The support icon on the home screen opens the support screen.
        tap(home, R.id.info_right_button_2);
        SupportActivity support = nextStarted(SupportActivity.class);
        // The support screen's left button is labelled with the back text.
        assertEquals(support.getString(R.string.button_back), ((TextView) support.findViewById(R.id.back_left_button)).getText().toString());
        tap(support, R.id.tvFaq);
        nextStarted(FaqActivity.class);
        // The support screen is still live after starting the FAQ, so the chat entry is tapped on
        // the same instance.
        tap(support, R.id.tvOnlineChat);
        WebViewActivityNew chat = nextStarted(WebViewActivityNew.class);
        assertEquals("https://me.inboost.ai/web/examplehelper", loaded(chat));
        assertTrue(((WebView) chat.findViewById(R.id.customersAgreementView)).getSettings().getJavaScriptEnabled());

        // The home screen is also still live behind the screens started above, so its about line
        // can be tapped directly.
        tap(home, R.id.line_6_layout_text_btn);
        WebViewOpenSourceActivity licences = nextStarted(WebViewOpenSourceActivity.class);
        assertEquals(WebViewOpenSourceActivity.LICENCES_PAGE, loaded(licences));
        String version = ((TextView) home.findViewById(R.id.line_5_layout_text)).getText().toString();
        // Only the prefix is fixed, because the website text that follows it is not pinned; the
        // whole text goes into the failure message.
        assertTrue(version, version.startsWith("Version 3.3.151. Website: "));
    }
}
