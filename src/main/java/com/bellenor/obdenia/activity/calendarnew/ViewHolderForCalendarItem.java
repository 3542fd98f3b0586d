/*
 * Holds one RecyclerView item, a FrameLayout whose CalendarMonthView child is looked up once in
 * the constructor and kept in a package-visible field, so later access to it needs no further view
 * search.
 */
package com.bellenor.obdenia.activity.calendarnew;

import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import md.svs.app.R;

public class ViewHolderForCalendarItem extends RecyclerView.ViewHolder {
    private final static String TAG = "ViewHolderForCalendarIt";
    CalendarMonthView calendarMonthView;

    public ViewHolderForCalendarItem(@NonNull FrameLayout frameLayout) {
        super(frameLayout);
        Log.d(TAG, "1_1_1ViewHolderForCalendarItem: Constructor");
        calendarMonthView = frameLayout.findViewById(R.id.calendar_month_item_layout);
    }
}
