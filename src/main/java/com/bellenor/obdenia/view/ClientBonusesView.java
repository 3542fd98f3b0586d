/*
 * Shows a list of bonuses in a ListView inside a FrameLayout. Only the Activity constructor stores
 * the list and calls setupUI; the other constructors leave the view uninflated. The inner adapter
 * reads the shared bonusList field directly, and setupUI sets the ListView's height from the list.
 */
package com.bellenor.obdenia.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bellenor.obdenia.api.ListBonus;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.KtKt;

import java.util.ArrayList;
import java.util.List;

import md.svs.app.R;

public class ClientBonusesView extends FrameLayout {
    /**
     * This list is shared with BonusListAdapter. It is set only by the Activity constructor, and
     * setupUI replaces a null value with an empty list.
     */
    private List<ListBonus> bonusList;

    public ClientBonusesView(Context context) {
        super(context);
    }

    public ClientBonusesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClientBonusesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClientBonusesView(Activity activity, List<ListBonus> bonusList) {
        super(activity);
        this.bonusList = bonusList;
        setupUI(activity);
    }

    /**
     * The adapter holds no copy of the data: its count, items and rows all come straight from the
     * outer bonusList.
     */
    private class BonusListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return bonusList.size();
        }

        @Override
        public Object getItem(int position) {
            return bonusList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // New rows are built with the application context from GlobalContext, not the
                // activity; recycled rows are refilled through setBonusInfo.
                convertView = new BonusListItem(GlobalContext.get().getAndroidContext(), bonusList.get(position));
            } else {
                ((BonusListItem) convertView).setBonusInfo(bonusList.get(position));
            }
            return convertView;
        }
    }

    private void setupUI(Activity activity) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.bonuses_view, this, true);

        // Replacing null with an empty list keeps getCount and getListHeight from receiving null.
        if (bonusList == null) {
            bonusList = new ArrayList<>();
        }
        ListView listView = findViewById(R.id.bonusesListView);
        BonusListAdapter adapter = new BonusListAdapter();
        listView.setAdapter(adapter);

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The height is written into the ListView's existing layout params and is computed by
        // KtKt.getListHeight from the activity and the whole list.
        params.height = KtKt.getListHeight(activity, bonusList);
    }
}
