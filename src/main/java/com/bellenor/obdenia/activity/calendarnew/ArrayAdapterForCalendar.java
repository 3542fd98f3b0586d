/*
 * Supplies a RecyclerView with one month grid per calendar month, from the month of minDate
 * through the month of maxDate, and passes day clicks upward. Each bound CalendarMonthView gets
 * the shared chosen date, limits and week-day set through setParams, then redraws itself with
 * adjustData. A click in a month view reaches calendarDayWasClicked. That method records the new
 * chosen date, rebinds the month that held the previous one and hands the date to the
 * CalendarAdapterInterface listener.
 */
package com.bellenor.obdenia.activity.calendarnew;

import android.content.Context;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.search.CustomRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import md.svs.app.R;

import org.joda.time.DateTime;
import org.joda.time.Months;
import org.joda.time.MutableDateTime;

public class ArrayAdapterForCalendar extends RecyclerView.Adapter<ViewHolderForCalendarItem> implements CalendarMonthView.CalendarMonthViewListener {

    private static final String TAG = "ArrayAdapterForCalendar";


    private final Context context;

    /**
     * Receives every accepted date; the calendar activity in this package passes itself here and
     * finishes when called.
     */
    CalendarAdapterInterface listener;

    protected HashMap<String,String> additionalImagesDictionary;

    private boolean allWeekDaysAvailable;

    /**
     * Joda day-of-week numbers (Monday 1 to Sunday 7) the user may pick; every bound month view
     * holds this same set by reference.
     */
    private final HashSet<Integer> availableWeekDays;



    int testilkaNum = 12;

    ArrayList<DateTime> dateTimeMonths = new ArrayList<>();

    DateTime chosenDate, minDate, maxDate;

    DateTime previousChosenDateTime;

    /**
     * True until the first click; while it is true, month views highlight no day even though
     * chosenDate is set.
     */
    boolean notToChooseAnyDayOnInit;

    public ArrayAdapterForCalendar(Context context,
                                   ArrayList<String> logoUrls,
                                   HashMap<String, SpannableString> topTexts,
                                   HashMap<String, SpannableString> leftTexts,
                                   HashMap<String, SpannableString> rightTexts,
                                   HashMap<String, SpannableString> bottomTexts,
                                   HashMap<String, SpannableString> bottomRightTexts,
                                   HashMap<String, String> additionalImagesDictionary,
                                   HashMap<String, ArrayList<SpannableString>> infoLeftTexts,
                                   HashMap<String, ArrayList<SpannableString>> infoRightTexts,
                                   DateTime chosenDate, DateTime maxDate, DateTime minDate,CustomRecyclerView calendarRecyclerView, CalendarAdapterInterface listener,
                                   ArrayList<Integer> availableWeekDaysInput, boolean notToChooseAnyDayOnInit){


        this.listener = listener;

        this.chosenDate = chosenDate;

        this.minDate = minDate;
        this.maxDate = maxDate;

        previousChosenDateTime = chosenDate;



        this.context = context;

        // Counts whole months between the first days of both months, inclusive: minDate in March
        // and maxDate in May gives 2 + 1 = 3 items. If maxDate's month is earlier, the count is
        // zero or below and the list stays empty.
        int monthDif = Months.monthsBetween(minDate.withDayOfMonth(1).withTimeAtStartOfDay(),maxDate.withDayOfMonth(1).withTimeAtStartOfDay()).getMonths() + 1;

        // one item per month, starting at the first day of the month of minDate
        MutableDateTime tempMinDate = this.minDate.toMutableDateTime();
        // Only the day is reset, so every stored month keeps minDate's time of day and zone;
        // adding months to the 1st never runs past a month's end.
        tempMinDate.setDayOfMonth(1);

        for (int i = 0; i < monthDif; i++) {

            dateTimeMonths.add(tempMinDate.toDateTime());

            tempMinDate.addMonths(1);

        }


        this.additionalImagesDictionary = additionalImagesDictionary;

        // Copied into a set for contains checks; a list holding ALL_DAYS_AVAILABLE turns the
        // week-day test off completely.
        availableWeekDays = new HashSet<>(availableWeekDaysInput);

        allWeekDaysAvailable = availableWeekDaysInput.contains(CalendarViewActivityCustomed.ALL_DAYS_AVAILABLE);

        this.notToChooseAnyDayOnInit = notToChooseAnyDayOnInit;

    }

    @Override
    public ViewHolderForCalendarItem onCreateViewHolder(ViewGroup parent, int viewType) {

        FrameLayout myView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.calendar_recycler_item, parent, false);

        Log.d(TAG, "1_1_1onCreateViewHolder: OnCreateViewHolder");

        return new ViewHolderForCalendarItem(myView);
    }




    @Override
    public void onBindViewHolder(ViewHolderForCalendarItem holder, int position) {

        Log.d(TAG, "1_1_1onBindViewHolder: ");

        DateTime currentDateTime = dateTimeMonths.get(position);

        // Recycled holders still carry the last month they showed, so every parameter is pushed
        // again before adjustData rebuilds the grid.
        holder.calendarMonthView.setParams(this,currentDateTime,chosenDate,minDate,maxDate,availableWeekDays,allWeekDaysAvailable,notToChooseAnyDayOnInit);

        holder.calendarMonthView.adjustData();

    }







    @Override
    public int getItemCount() {
        return dateTimeMonths.size();
    }

    /**
     * Matches on month and year only; when no item matches, position 0 is returned, so that item
     * is the one rebound.
     */
    public int getPositionOfItemWithDate(DateTime dateTime){

        for (int i = 0; i < dateTimeMonths.size(); i++) {

            if(dateTimeMonths.get(i).getMonthOfYear() ==  dateTime.getMonthOfYear() && dateTimeMonths.get(i).getYear() ==  dateTime.getYear()){
                return i;
            }

        }

        return 0;

    }

    @Override
    public void calendarDayWasClicked(DateTime dateTime) {


        // Cleared so that later binds show the highlight.
        notToChooseAnyDayOnInit = false;

        Log.d(TAG, "1_1_1calendarDayWasClicked: click ");
        chosenDate = dateTime;

        // chosenDate is updated first so the rebound old month loses its highlight; the clicked
        // month has already redrawn itself in dayPressedAction.
        notifyItemChanged(getPositionOfItemWithDate(previousChosenDateTime));

        previousChosenDateTime = dateTime;

        listener.dateWasChosen(dateTime);


    }


    public interface CalendarAdapterInterface{

        void dateWasChosen(DateTime dateTime);

    }


}
