package com.bellenor.obdenia.activity.search;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.comments.CommentsActivity;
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
import org.robolectric.shadows.ShadowLog;

import md.svs.app.R;

public class ExploreTest extends AppTestBase {

    static ApiAutocomplete.ApiSuggestionBus city(String id, String name) {
        return new ApiAutocomplete.ApiSuggestionBus(LocPoint.INVALID, "", new ApiPlaces.ApiCityId(id), name, "", null, null, null, null, null);
    }

    static SearchResultActivity results(String fromId, String from, String toId, String to, DateTime day) {
        OrderBillet billet = OrderBillet.Companion.create(GlobalContext.get().getSharedPrefDb().getValidCurrency(), ApiEnums.ApiTrans.ALL,
                city(fromId, from), city(toId, to), day.toDate(), null, null, null, ApiEnums.ApiSearchPeriod.PERIOD_EXACT_DATE, null,
                false, false, false, false, false, null);
        return Robolectric.buildActivity(SearchResultActivity.class,
                SearchResultActivity.createIntent(RuntimeEnvironment.getApplication(), billet)).setup().get();
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println(indent + v.getResources().getResourceEntryName(v.getId() == View.NO_ID ? android.R.id.text1 : v.getId()) + ": " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
    }

    @Test
    public void explore() {
        ShadowLog.stream = System.out;
        DateTime monday = DateTime.now().plusDays(1);
        while (monday.getDayOfWeek() != 1) monday = monday.plusDays(1);
        SearchResultActivity res = results("1", "Chișinău", "5", "Odesa", monday);
        RecyclerView list = res.findViewById(R.id.search_result_list_view);
        waitFor("trips", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ROWS " + list.getAdapter().getItemCount());
        dump(list, "");
        res.findViewById(R.id.sort_4_button).performClick();
        SearchResultsFiltersActivity filters = nextStarted(SearchResultsFiltersActivity.class);
        System.out.println("FILTERS");
        dump(filters.getWindow().getDecorView(), "");
        filters.backButtonAction();
        shadowOf(res).receiveResult(shadowOf(res).getNextStartedActivityForResult().intent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        View row = list.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.search_results_list_item_line_3).performClick();
        CommentsActivity comments = nextStarted(CommentsActivity.class);
        RecyclerView rv = comments.findViewById(R.id.rvComments);
        waitFor("comments", () -> rv.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("COMMENTS");
        dump(comments.getWindow().getDecorView(), "");
        row.findViewById(R.id.details).performClick();
        SearchResultActivityRouteDescription detail = nextStarted(SearchResultActivityRouteDescription.class);
        long end = System.currentTimeMillis() + 6000;
        waitFor("detail", () -> System.currentTimeMillis() > end);
        System.out.println("DETAIL");
        dump(detail.getWindow().getDecorView(), "");
    }
}
