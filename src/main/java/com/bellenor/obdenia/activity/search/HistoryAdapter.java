/*
 * Adapts an FjParamsDb item list, stored favourites first and then history, to a sectioned
 * DragSortListView that shows history first. Each non-empty section gets a header row before it
 * and a divider row after it. getItemInd converts list positions to db indexes for getItem,
 * getView, drop and remove. Each mutation goes to the db and is followed by notifyDataSetChanged.
 * Row favourite toggles change the db, and fill-button clicks go to HistoryAdapterInterface.
 */
package com.bellenor.obdenia.activity.search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.common.FjParamsDb;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.view.FjParamRow;
import com.mobeta.android.dslv.DragSortListView;

import md.svs.app.R;

public class HistoryAdapter extends BaseAdapter implements FjParamRow.IFjParamRowCallbacks, DragSortListView.DropListener, DragSortListView.RemoveListener {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_DIVIDER = 2;

    private final FjParamsDb db;
    private final LayoutInflater inflater;
    public Context thisContext;
    public Activity thisActivity;
    HistoryAdapterInterface historyAdapterInterface;

    public HistoryAdapter(Context ctx, Activity activ, HistoryAdapterInterface historyAdapterInterface, ApiEnums.ApiTrans apiTrans) {

        inflater = LayoutInflater.from(ctx);
        db = GlobalContext.get().getFjParamsDb(apiTrans);
        thisActivity = activ;
        thisContext = ctx;
        this.historyAdapterInterface = historyAdapterInterface;
    }

    /**
     * Maps a list position to a db index by skipping the first header, then the history divider
     * and favourites header. With 2 favourites and 3 history items, positions 1–3 map to indexes
     * 2–4 and positions 6–7 map to 0–1. It is meaningful only for item positions.
     */
    int getItemInd(int position1) {
        int position = position1 - 1;
        if (db.getHistItemsCount() > 0 && position >= db.getHistItemsCount()) position -= 2;

        if (position < db.getHistItemsCount()) return db.getFavItemsCount() + position;
        else return position - db.getHistItemsCount();
    }

    @Override
    public int getCount() {
        // Each non-empty section adds two rows (header and divider); with 2 favourites and 3
        // history items the count is 5 + 2 + 2 = 9.
        return db.getItems().size() + (db.getFavItemsCount() > 0 ? 2 : 0) + (db.getHistItemsCount() > 0 ? 2 : 0);
    }

    public int getSecondSeparatorPosition() {
        // Position of the favourites header when history exists (history count + 2), otherwise -1.
        return db.getHistItemsCount() > 0 ? db.getHistItemsCount() + 2 : -1;
    }

    @Override
    public FjParamsDb.SavedFjParam getItem(int position) {
        return db.getItems().get(getItemInd(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers sit at position 0 and, when history exists, after the history divider.
        if (position == 0 || (db.getHistItemsCount() > 0 && position == db.getHistItemsCount() + 2))
            return VIEW_TYPE_HEADER;

        // Dividers follow the last history row and end the list when favourites exist; if only
        // history exists, its divider is the last position.
        if ((db.getHistItemsCount() > 0 && position == db.getHistItemsCount() + 1) || (db.getFavItemsCount() > 0 && position + 1 == getCount()))
            return VIEW_TYPE_DIVIDER;

        return VIEW_TYPE_ITEM;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only data rows are selectable, so headers and dividers ignore taps.
        return getItemViewType(position) == VIEW_TYPE_ITEM;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View v = convertView;
        // With three view types, the list recycles convertView only within its own type, so the
        // casts on the tag or the view are safe per branch.
        if (type == VIEW_TYPE_HEADER) {
            TextView tv;

            if (v == null) {
                v = inflater.inflate(R.layout.fj_param_list_separator, parent, false);
                tv = v.findViewById(R.id.text);
                v.setTag(tv);
            } else {
                tv = (TextView) v.getTag();
            }
            // Position 0 is the history header only when history exists; otherwise it heads the
            // favourites.
            tv.setText(position == 0 && db.getHistItemsCount() > 0 ? R.string.fj_param_history : R.string.fj_param_favorites);
            return v;
        } else if (type == VIEW_TYPE_DIVIDER) {
            if (v == null) {
                v = inflater.inflate(R.layout.btn_card_shadow, parent, false);
            }
            // The final divider gets the card-shadow height, and the history divider gets the
            // border padding.
            v.getLayoutParams().height = thisContext.getResources().getDimensionPixelSize(position + 1 == getCount() ? R.dimen.card_shadow_height : R.dimen.card_out_vert_padding_wt_border);
            v.requestLayout();
            return v;
        } else {
            FjParamRow row;

            if (v == null) {
                row = new FjParamRow(thisActivity);

                v = row;
                v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.setIFjParamRowCallbacks(this);
            } else {
                row = (FjParamRow) v;
            }

            int itemInd = getItemInd(position);
            FjParamsDb.SavedFjParam i = db.getItems().get(itemInd);

            // The tag holds the db index that onFavoriteChange reads back.
            row.setTag(itemInd);
            row.setSavedFjParam(i, itemInd < db.getFavItemsCount());

            int nextItemInd = itemInd + 1;
            // Uses the bottom card background for the last row of each section: the end of the
            // whole list or the last favourite.
            row.setBackgroundResource((nextItemInd == db.getItems().size() || nextItemInd == db.getFavItemsCount()) ? R.drawable.btn_card_bottom_wt_divider_normal : R.drawable.btn_card_center_wt_divider_normal);
            // A drag handle appears only on favourites, and only when there are at least two to
            // reorder.
            row.setHandleVisible(itemInd < db.getFavItemsCount() && db.getFavItemsCount() > 1);
            return v;
        }
    }

    @Override
    public void onFavoriteChange(FjParamRow row, boolean isFav) {
        int i = (Integer) row.getTag();
        if (isFav) db.addToFavorites(i);
        else db.removeFromFavorites(i);
        notifyDataSetChanged();
    }

    @Override
    public void onBtnFillClick(FjParamRow row) {
        FjParamsDb.SavedFjParam savedFjParam = row.getSavedFjParam();
        historyAdapterInterface.onHistoryButtonClick(savedFjParam);
    }


    @Override
    public void drop(int from, int to) {
        // Both positions are converted to db indexes before moving.
        db.move(getItemInd(from), getItemInd(to));
        notifyDataSetChanged();
    }

    @Override
    public void remove(int which) {
        db.removeAt(getItemInd(which));
        notifyDataSetChanged();
    }

    public boolean canMoveItem(int position) {
        // Matches the handle rule in getView: only favourite rows move, and only when more than
        // one favourite exists.
        return getItemViewType(position) == VIEW_TYPE_ITEM && getItemInd(position) < db.getFavItemsCount() && db.getFavItemsCount() > 1;
    }
}
