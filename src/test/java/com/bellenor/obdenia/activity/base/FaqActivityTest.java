/*
 * Opens the FAQ from the home screen and checks that it lists the server's questions and that a
 * question expands to its answer and collapses again.
 */
package com.bellenor.obdenia.activity.base;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import md.svs.app.R;

public class FaqActivityTest extends AppTestBase {

    /** The home screen's FAQ line opens the FAQ, which lists the server's questions for the app's language. */
    @Test
    public void faqFromHomeShowsTheServersQuestions() {
        SearchActivityMainScreen home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), true, null)).setup().get();
        tap(home, R.id.line_1_layout_text);
        FaqActivity faq = nextStarted(FaqActivity.class);

        RecyclerView list = faq.findViewById(R.id.settings_list_view);
        // The questions load asynchronously, so this waits for both the adapter and a laid-out
        // row.
        waitFor("the FAQ list", () -> list.getAdapter() != null && list.getChildCount() > 0);
        // The six questions come from the server, not from app resources.
        assertEquals(6, list.getAdapter().getItemCount());
        TextView title = list.getChildAt(0).findViewById(R.id.main_button_textview);
        assertEquals("How do I book a ticket?", title.getText().toString());

        // a question opens to its answer and closes again
        View answer = list.getChildAt(0).findViewById(R.id.content_layout);
        assertEquals(View.GONE, answer.getVisibility());
        // Each tap on the question row toggles its answer, from gone to visible and back.
        list.getChildAt(0).findViewById(R.id.button_layout).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        list.getChildAt(0).findViewById(R.id.button_layout).performClick();
        assertEquals(View.GONE, answer.getVisibility());
    }
}
