/*
 * Abstract base screen for a list of search results: it holds an id list plus per-id maps of
 * result data, inflates the result list and a bottom loading view into the middle area, and wires
 * the list to a SearchResultArrayAdapter. onCreate must run before setArrayAdapter or scrollToTop,
 * because it finds the list view they use. The adapter gets filteredIdArray and the item maps as
 * the same objects. When the adapter nears the end of what it shows, it calls back
 * reachedEndOfThePage, which refreshes the list and shows the loader for a fixed delay.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.settings.adapter.AdapterInterface;
import com.bellenor.obdenia.api.ApiGetRoutes;

import java.util.ArrayList;
import java.util.HashMap;

import md.svs.app.R;

public abstract class SearchResultActivityBaseClass extends BaseActivityNew implements AdapterInterface, PagesSearchUpdateInterface
{
    /**
     * Sort mode constants; sortingType below uses the same values.
     */
    public static final int SORTING_BY_TIME            = 0;
    public static final int SORTING_BY_RATING          = 1;
    public static final int SORTING_BY_PRICE           = 2;

    protected final HashMap<String, String> textDictionary = new HashMap<>();;

    private CustomRecyclerView searchResultListView;
    SearchResultArrayAdapter searchResultArrayAdapter;

    /**
     * The maps below are keyed by integer result id; the adapter looks up resultItemArray and
     * resultItemArrayBack with the entries of filteredIdArray.
     */
    final ArrayList<Integer> idArray;
    ArrayList<Integer> gotFilteredIdArray = new ArrayList<>();
    final HashMap<Integer, String> durationArray;
    final HashMap<Integer, Long> priceArray;
    final HashMap<Integer, Long> departureTimeArray;
    final HashMap<Integer, Long> ratingArray;
    final HashMap<Integer, SearchResultsItemClass> resultItemArray;
    /**
     * Return-leg items; the adapter shows them only for AIR results, and only when this map is
     * non-empty.
     */
    final HashMap<Integer, SearchResultsItemClass> resultItemArrayBack;
    final HashMap<Integer, ApiGetRoutes.ApiJourney> journeyItemArray;


    /**
     * Ids in display order. The adapter keeps this same list object, so changing it in place and
     * notifying the adapter changes what is shown, while assigning a new list would leave the
     * adapter on the old one.
     */
    protected ArrayList<Integer> filteredIdArray = new ArrayList<>();
    boolean sortingInverted = false;
    /**
     * Starts at SORTING_BY_PRICE, not inverted.
     */
    int sortingType = 2;    //0 = time, 1 = rating, 2 = price

    int numberOfItemsToShowInitial = 1000;

    public SearchResultActivityBaseClass()
    {
        idArray = new ArrayList<>();
        durationArray = new HashMap<>();
        priceArray = new HashMap<>();
        departureTimeArray = new HashMap<>();
        ratingArray = new HashMap<>();
        resultItemArray = new HashMap<>();
        resultItemArrayBack = new HashMap<>();
        journeyItemArray = new HashMap<>();
    }

    /**
     * Recreated on each call with the no-argument constructor, so it posts to the calling thread's
     * looper, which is the main thread during binding.
     */
    Handler handlerForRunnableUpdate;
    /**
     * Called from the adapter's onBindViewHolder after it raised its item count. The refresh is
     * posted rather than run directly because RecyclerView rejects notifyDataSetChanged while it
     * is binding or laying out. The loader then hides after SECONDS_TO_LOAD * MILLISEC_IN_SEC,
     * which is 2 * 1000 = 2000 ms.
     */
    @Override
    public void reachedEndOfThePage()
    {
        handlerForRunnableUpdate = new Handler();
        Runnable r = () -> searchResultArrayAdapter.notifyDataSetChanged();
        handlerForRunnableUpdate.post(r);
        showBottomLoader();
        handlerLoaderHide = new Handler();
        int milisec = SECONDS_TO_LOAD * MILLISEC_IN_SEC;
        Runnable r2 = () -> hideBottomLoader();
        handlerLoaderHide.postDelayed(r2, milisec);
    }

    //Views for sorting
    ImageView sortingImage1;
    ImageView sortingImage2;
    ImageView sortingImage3;
    RelativeLayout sortingLayout1;
    RelativeLayout sortingLayout2;
    RelativeLayout sortingLayout3;
    TextView sortingText1;
    TextView sortingText2;
    TextView sortingText3;
    public ImageView sortingButton4;

    View routesLoadingWithText;
    /**
     * Public mutable statics: changing them alters the loader delay for every instance.
     */
    public static int SECONDS_TO_LOAD = 2;
    public static int MILLISEC_IN_SEC = 1000;
    Handler handlerLoaderHide;
    /**
     * Both this and hideBottomLoader need routesLoadingWithText, which onCreate inflates, so
     * neither may run before onCreate.
     */
    public void showBottomLoader(){
        setFakeTouchViewTransparent();
        setLoaderHidden();
        showLoader();
        routesLoadingWithText.setVisibility(View.VISIBLE);
    }

    public void hideBottomLoader(){
        hideLoader();
        routesLoadingWithText.setVisibility(View.GONE);
    }

    @Override
    public void initialActivityConfig()
    {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(false);
    }

    /**
     * Builds a fresh adapter over the current filteredIdArray and maps, so its page count restarts
     * at the adapter's initial 20. The activity passes itself as click handler, context and page
     * listener. This needs searchResultListView, which onCreate sets.
     */
    public void setArrayAdapter()
    {
        searchResultArrayAdapter = new SearchResultArrayAdapter(this, this, filteredIdArray, resultItemArray, journeyItemArray, resultItemArrayBack, this);
        searchResultListView.setAdapter(searchResultArrayAdapter);

        // Keeps up to 10 off-screen item views bound, so scrolling back a short way does not
        // rebind them.
        searchResultListView.setItemViewCacheSize(10);
        searchResultListView.setNestedScrollingEnabled(false);
        searchResultListView.setLayoutManager(new LinearLayoutManager(this));
        scrollToTop();

    }

    /**
     * Looks up the sorting views inside middlePartView, so it must run after onCreate has inflated
     * that view.
     */
    public void createSortingLayout(){
        View thisLayout = middlePartView.findViewById(R.id.settings_search_mid_part_layout);
        sortingButton4 = thisLayout.findViewById(R.id.sort_4_button);
        sortingImage1 = thisLayout.findViewById(R.id.sort_1_icon);
        sortingImage2 = thisLayout.findViewById(R.id.sort_2_icon);
        sortingImage3 = thisLayout.findViewById(R.id.sort_3_icon);
        sortingText1 = thisLayout.findViewById(R.id.sort_1_title);
        sortingText2 = thisLayout.findViewById(R.id.sort_2_title);
        sortingText3 = thisLayout.findViewById(R.id.sort_3_title);
        sortingLayout1 = thisLayout.findViewById(R.id.sort_1_layout);
        sortingLayout2 = thisLayout.findViewById(R.id.sort_2_layout);
        sortingLayout3 = thisLayout.findViewById(R.id.sort_3_layout);
    }

    @Override
    public void scrollToTop()
    {
        searchResultListView.smoothScrollToPosition(0);
    }

    @Override
    public Context getThisContext()
    {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //scroll view
        thisBaseViewMidScroll.setVisibility(View.GONE);
        // The base scroll view is hidden, and middlePartLayoutRoot holds both the result part and
        // the loader instead.
        middlePartLayoutRoot.setVisibility(View.VISIBLE);
        middlePartView = LayoutInflater.from(this).inflate(R.layout.search_result_middle_part_layout, thisMidContentLayout, false);
        // Inflated with no parent, so it gets layout params only when added to
        // middlePartLayoutRoot; the casts below rely on that root producing RelativeLayout params.
        routesLoadingWithText = LayoutInflater.from(this).inflate(R.layout.layout_loading_view_with_text, null, false );
        middlePartLayoutRoot.addView(middlePartView);
        middlePartLayoutRoot.addView(routesLoadingWithText);

        RelativeLayout.LayoutParams searchFrameLay = (RelativeLayout.LayoutParams) middlePartView.getLayoutParams();
        RelativeLayout.LayoutParams frameLayoutText = (RelativeLayout.LayoutParams) routesLoadingWithText.getLayoutParams();
        // Pins the loader to the bottom centre and places the result part above the view with id
        // loading_view_with_text_layout, so the list does not run under the loader.
        frameLayoutText.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.loading_view_with_text_layout);
        frameLayoutText.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.loading_view_with_text_layout);
        searchFrameLay.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.main_content_layout);
        searchFrameLay.addRule(RelativeLayout.ABOVE,R.id.loading_view_with_text_layout);

        // Order matters here: middlePartView must exist before the sorting and list lookups.
        createSortingLayout();
        searchResultListView = middlePartView.findViewById(R.id.search_result_list_view);

        button1Active();
    }
}
