/*
 * RecyclerView adapter that shows results in pages. It binds each position by looking up its id in
 * the shared id list and then in the item maps, and caps the visible count at numberOfItemsToShow.
 * When binding reaches the last shown row, it raises that count by ELEMENTS_TO_EXTEND and calls
 * reachedEndOfThePage. The listener then posts the refresh that makes RecyclerView read
 * getItemCount again.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.settings.adapter.AdapterInterface;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetRoutes;

import java.util.ArrayList;
import java.util.HashMap;

import md.svs.app.R;

public class SearchResultArrayAdapter extends RecyclerView.Adapter<ViewHolderSearchResults>
{
    private final AdapterInterface searchActivityInterface;

    /**
     * Same list object the activity passes in; its order is the display order.
     */
    private final ArrayList<Integer> idArray;
    private final HashMap<Integer, SearchResultsItemClass> resultItemArray;
    private final HashMap<Integer, SearchResultsItemClass> resultItemArrayBack;


    private static final String TAG = "SearchResultArrayAdapte";

    private ArrayList<Boolean> shownElements;
    int ELEMENTS_TO_EXTEND = 20;    //How many elements to add on end
    int ELEMENTS_TO_EDGE = 2;       //How many elements before end of list, to reach extend, extend N elements more
    int numberOfItemsToShow = 20;   //Initial number of items


    public Context thisContext;
    PagesSearchUpdateInterface pagesSearchUpdateListener;


    public SearchResultArrayAdapter(AdapterInterface searchActivityInterface, Context context, ArrayList<Integer> idArray,
                                    HashMap<Integer, SearchResultsItemClass> resultItemArray, HashMap<Integer, ApiGetRoutes.ApiJourney> journeyItemArray, HashMap<Integer, SearchResultsItemClass> resultItemArrayBack,PagesSearchUpdateInterface pagesSearchUpdateListener)
    {
        this.searchActivityInterface = searchActivityInterface;
        this.idArray = idArray;
        this.resultItemArray = resultItemArray;
        this.thisContext = context;
        this.resultItemArrayBack = resultItemArrayBack;
        this.pagesSearchUpdateListener = pagesSearchUpdateListener;

    }

    public int getNumberOfItemsToShow() {
        return numberOfItemsToShow;
    }

    public void setNumberOfItemsToShow(int numberOfItemsToShow) {
        this.numberOfItemsToShow = numberOfItemsToShow;
    }

    @NonNull
    @Override
    public ViewHolderSearchResults onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_results_list_item, parent, false);
        return new ViewHolderSearchResults(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderSearchResults holder, int position)
    {
        // The id is stored as a string tag on the buttons so the shared click lambdas can read
        // which result was tapped; the second argument, 0 or 1, tells the two buttons apart.
        holder.setButtonTag(R.id.BUTTON_TAG, String.valueOf(idArray.get(position)));
        holder.setButtonOnClickListener(
                v -> searchActivityInterface.listViewButtonClick((String) v.getTag(R.id.BUTTON_TAG), 0),
                    v -> searchActivityInterface.listViewButtonClick((String) v.getTag(R.id.BUTTON_TAG), 1));
        holder.setItemHeader(thisContext, resultItemArray.get(idArray.get(position)));
        holder.setItemTimeLines(thisContext, resultItemArray.get(idArray.get(position)));
        holder.setTransfersIcons(thisContext, resultItemArray.get(idArray.get(position)));
        holder.setItemBottom(thisContext, resultItemArray.get(idArray.get(position)));

        // Return-leg views are filled only for AIR results, and only when a return map is present
        // and non-empty.
        if (resultItemArrayBack != null && !resultItemArrayBack.isEmpty() && resultItemArray.get(idArray.get(position)).getTransportType().equals(ApiEnums.ApiTrans.AIR)){
            holder.setAirBackLayoutVisible();
            holder.setItemHeaderBack(thisContext, resultItemArrayBack.get(idArray.get(position)));
            holder.setItemTimeLinesBack(thisContext, resultItemArrayBack.get(idArray.get(position)));
            holder.setTransfersIconsBack(thisContext, resultItemArrayBack.get(idArray.get(position)));
            Log.i("Air","air back");
        }

        // Fires on the last shown row. With 20 shown, position 19 gives 20 - 19 = 1 < 2, so the
        // count becomes 19 + 20 = 39; position 18 gives 2 and does not fire. getItemCount then
        // clamps the count, for example to 30 when there are 30 ids. Once the count equals
        // idArray.size(), no more pages are requested.
        if ((numberOfItemsToShow - position) < ELEMENTS_TO_EDGE && numberOfItemsToShow != idArray.size())
        {
            numberOfItemsToShow = position + ELEMENTS_TO_EXTEND;
            pagesSearchUpdateListener.reachedEndOfThePage();
        }

    }

    @Override
    public int getItemCount() {

        // Clamping writes the field, so a shorter list lowers the count for good: after shrinking
        // to 5 ids and growing to 50, only 5 show until binding position 4 extends the count to
        // 24. An empty list yields 0.
        if (numberOfItemsToShow > idArray.size())
            numberOfItemsToShow = idArray.size();

        return numberOfItemsToShow;
    }


}
