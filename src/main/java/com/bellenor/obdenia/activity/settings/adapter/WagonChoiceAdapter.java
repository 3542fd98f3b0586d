/*
 * Binds each wagon of a train-seats response into a selectable row and highlights the row whose
 * position equals activeWagon. The wagon list is taken from the response once, at construction.
 * The active index is mutable state shared by every row's click handler. A tap on a different row
 * stores the new index, passes that position to the listener, and then rebinds all rows so that
 * both the old and the new selection redraw.
 */
package com.bellenor.obdenia.activity.settings.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.comments.CommentsPopupKt;
import com.bellenor.obdenia.activity.seats.WagonChoiceRecycleInterface;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.TrainSeatsResponse;
import com.bellenor.obdenia.api.WagonResponse;

import java.util.List;

import md.svs.app.R;

public class WagonChoiceAdapter extends RecyclerView.Adapter<ViewHolderVagonChoice> {

    /**
     * Adapter position of the highlighted wagon, not its printed wagon number; only a row click
     * changes it after construction.
     */
    private int activeWagon;
    private final List<WagonResponse> wagons;
    private final WagonChoiceRecycleInterface listener;

    public WagonChoiceAdapter(WagonChoiceRecycleInterface listener, TrainSeatsResponse trainSeatsResponse, int activeWagon) {
        this.listener = listener;
        // Both getItemCount and onBindViewHolder index this list by adapter position.
        this.wagons = trainSeatsResponse.getWagons();
        this.activeWagon = activeWagon;
    }

    @Override
    public ViewHolderVagonChoice onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the inflater ignores the layout parameters declared on the XML root,
        // so the row gets default parameters from the RecyclerView.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vagon_choice_layout_new, null, false);
        return new ViewHolderVagonChoice(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolderVagonChoice holder, final int position) {

        WagonResponse result = wagons.get(position);

        // A null entry skips all binding, so the holder keeps whatever it showed from its last
        // bind.
        if (result != null) {
            String vagonClass = result.getWagonClass();
            String availableSeatsQuantity = result.getFreeSeats();
            String wagonNumber = result.getWagonNumber();
            try {
                // Trims the wagon number; a null number becomes an empty label.
                wagonNumber = String.format("%s", wagonNumber != null ? wagonNumber.trim() : "");
                holder.wagonNumber.setText(wagonNumber);
                if (result.getApiWagonType() == ApiEnums.ApiVagonType.UNSUPPORTED) {
                    holder.vagon_type.setText(result.getWagonTypeDesc());
                } else {
                    holder.vagon_type.setText(result.getWagonTypeDesc());
                }
                holder.vagon_class.setText(vagonClass);
                // The label is the printIntE3 output of the price value, a space, then the
                // currency.
                holder.vagon_price.setText(String.format("%s %s", ApiUtils.printIntE3(result.getApiPrice().getPriceE3()), result.getApiPrice().getCurrency()));
                holder.vagon_amount_of_seats.setText(availableSeatsQuantity);
                // The position is stored as a tag because one listener shape serves every row and
                // reads back which row was tapped.
                holder.contentLayout.setTag(position);
                holder.contentLayout.setOnClickListener(view -> {
                    // Tapping the row that is already active does nothing, so the listener is not
                    // called again.
                    if ((int) view.getTag()!= activeWagon) {
                        activeWagon = (int) view.getTag();
                        listener.onWagonPressed((int) view.getTag());
                        // activeWagon has already been overwritten at this point, so the old index
                        // is lost and every row is refreshed to clear the previous highlight.
                        for (int i = 0; i < getItemCount(); i++) {
                            notifyItemChanged(i);
                        }
                    }
                });
                RelativeLayout.LayoutParams layoutParamsWagon = (RelativeLayout.LayoutParams) holder.wagonImage.getLayoutParams();
                RelativeLayout.LayoutParams layoutParamsNumber = (RelativeLayout.LayoutParams) holder.wagonNumber.getLayoutParams();
                // The active badge is 33dp square with no top margin. An inactive badge is 27dp
                // with a 6dp top margin, so 6 + 27 ends at the same 33dp line. Text size is 16
                // versus 14, and the image margins are 12/16dp versus 10/22dp.
                if (position == activeWagon) {
                    holder.wagonImage.setChecked(true);
                    holder.wagonNumber.setChecked(true);
                    holder.wagonNumber.setTextSize(16);
                    layoutParamsWagon.setMargins(CommentsPopupKt.dpToPx(12), CommentsPopupKt.dpToPx(16),  0, 0);
                    layoutParamsNumber.setMargins(0, 0,0, 0);
                    layoutParamsNumber.height = CommentsPopupKt.dpToPx(33);
                    layoutParamsNumber.width = CommentsPopupKt.dpToPx(33);
                } else {
                    holder.wagonImage.setChecked(false);
                    holder.wagonNumber.setChecked(false);
                    holder.wagonNumber.setTextSize(14);
                    layoutParamsWagon.setMargins(CommentsPopupKt.dpToPx(10), CommentsPopupKt.dpToPx(22), 0, 0);
                    layoutParamsNumber.setMargins(0, CommentsPopupKt.dpToPx(6),0, 0);
                    layoutParamsNumber.height = CommentsPopupKt.dpToPx(27);
                    layoutParamsNumber.width = CommentsPopupKt.dpToPx(27);
                }
                // The parameter objects were changed in place, so setting them again is what
                // triggers a new layout pass with those values.
                holder.wagonImage.setLayoutParams(layoutParamsWagon);
                holder.wagonNumber.setLayoutParams(layoutParamsNumber);
            } catch (Exception e) {
                Log.e("okh", "err", e);
            }

        }
    }

    @Override
    public int getItemCount() {
        return wagons.size();
    }
}
