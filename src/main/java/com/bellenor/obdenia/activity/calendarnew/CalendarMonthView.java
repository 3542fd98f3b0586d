/*
 * Draws one month as a fixed grid of six weeks by seven days that starts on a Monday, and turns a
 * tap on an allowed cell into a chosen date. The constructor inflates the layout and collects the
 * 42 day TextViews, tagging each with its grid index. Callers must then call setParams and after
 * it adjustData. There, initTime computes the 42 dates, fillDaysWithData colours them and places
 * the chosen-day background, and initCurrentMonthName writes the heading. A tap looks up the
 * cell's date by its tag, checks range and week day, notifies the CalendarMonthViewListener and
 * redraws.
 */
package com.bellenor.obdenia.activity.calendarnew;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

import md.svs.app.R;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.MutableDateTime;

public class CalendarMonthView extends ConstraintLayout {

    private static final String TAG = "CalendarMonthView";



    private boolean allWeekDaysAvailable;

    /**
     * Joda day-of-week numbers allowed for selection; ignored when allWeekDaysAvailable is true.
     */
    private HashSet<Integer> availableWeekDays;

    private ConstraintLayout layout;

    /**
     * Any instant in the month to draw; the adapter passes the 1st of the month.
     */
    DateTime centerDateTime;
    TextView currentMonthText;
    CalendarMonthViewListener listener;

    static final int DAYS_IN_CALENDAR_ELEMENT = 42;
    /**
     * Row-major order: six week rows of seven columns, Monday first. A cell's index here equals
     * its tag and its index in currentCalendarItemArray.
     */
    static final ArrayList<Integer> dayTextViewIds = new ArrayList<>(Arrays.asList(R.id.day_1_1,R.id.day_1_2,R.id.day_1_3,R.id.day_1_4,R.id.day_1_5,R.id.day_1_6,R.id.day_1_7,
            R.id.day_2_1,R.id.day_2_2,R.id.day_2_3,R.id.day_2_4,R.id.day_2_5,R.id.day_2_6,R.id.day_2_7,
            R.id.day_3_1,R.id.day_3_2,R.id.day_3_3,R.id.day_3_4,R.id.day_3_5,R.id.day_3_6,R.id.day_3_7,
            R.id.day_4_1,R.id.day_4_2,R.id.day_4_3,R.id.day_4_4,R.id.day_4_5,R.id.day_4_6,R.id.day_4_7,
            R.id.day_5_1,R.id.day_5_2,R.id.day_5_3,R.id.day_5_4,R.id.day_5_5,R.id.day_5_6,R.id.day_5_7,
            R.id.day_6_1,R.id.day_6_2,R.id.day_6_3,R.id.day_6_4,R.id.day_6_5,R.id.day_6_6,R.id.day_6_7));

    final ArrayList<TextView> dayTextViews = new ArrayList<>(DAYS_IN_CALENDAR_ELEMENT);

    private Context mContext;

    /**
     * Dates shown by the cells, index for index with dayTextViews; replaced on each initTime.
     */
    ArrayList<DateTime> currentCalendarItemArray = new ArrayList<>(DAYS_IN_CALENDAR_ELEMENT);

    ImageView chosenDateBackground;


    DateTime minDate = null;
    DateTime maxDate = null;
    DateTime chosenDate = null;
    boolean notToChooseAnyDayOnInit = false;

    public final static int COLOR_FOR_CENTER_MONTH = R.color.intro_text_color;
    public final static int COLOR_FOR_SIDE_MONTHS = R.color.gray_text_disabled;

    public final static int COLOR_FOR_CHOSEN_DAY_TEXT = R.color.text_white;


    /**
     * Joda's number for Sunday; days of the week run from 1 (Monday) to 7.
     */
    public static final int SUNDAY_NUM = 7;

    public CalendarMonthView(Context context) {
        this(context,null);
    }

    public CalendarMonthView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CalendarMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        Log.d(TAG, "1_1_1CalendarMonthView: Constructor");


        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflater returns the root it was given, so layout and this
        // are the same object.
        layout = (ConstraintLayout) inflater.inflate(R.layout.calendar_month_item, this, true);

        initTextViews();

        initChosenDateView();


    }




    public static boolean isSameDate(DateTime dateTime1, DateTime dateTime2){
        return dateTime1.getYear() == dateTime2.getYear() && dateTime1.getMonthOfYear() == dateTime2.getMonthOfYear() && dateTime1.getDayOfMonth() == dateTime2.getDayOfMonth();
    }

    /**
     * Calendar months count from 0, hence month - 1; the name follows the device default locale.
     */
    public static String getMonthNameShort123(int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, month - 1);
        return cal.getDisplayName(Calendar.MONTH,Calendar.LONG_STANDALONE, Locale.getDefault());
    }

   public static String getMonthNameShort(int month) {


       // Only the month matters; the fixed year and day just make a valid date to format. The
       // pattern "LLLL" gives the full stand-alone month name in the app's current locale.
       LocalDate localDate = new LocalDate(2000,month,1);


       return new SimpleDateFormat("LLLL",GlobalContext.get().getCurrentLocale()).format(localDate.toDate());

    }


    /**
     * Returns the week day of the previous month's last day, which sets how many leading cells the
     * grid takes from that month.
     */
    public int getDayOfWeekOfPreviousMonth(){


        // day of week of the last day of the previous month
        MutableDateTime startOfMonth = centerDateTime.toMutableDateTime();
        startOfMonth.addMonths(-1);
        startOfMonth.setDayOfMonth(startOfMonth.dayOfMonth().getMaximumValue());


        return startOfMonth.getDayOfWeek();
    }


    /**
     * Pins every edge of the background to the chosen cell, so it sits centred behind that cell.
     */
    public void setChosenDateBackground(int positionOfTextView){
        chosenDateBackground.setVisibility(VISIBLE);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) chosenDateBackground.getLayoutParams();

        params.leftToLeft = dayTextViewIds.get(positionOfTextView);
        params.rightToRight = dayTextViewIds.get(positionOfTextView);
        params.topToTop = dayTextViewIds.get(positionOfTextView);
        params.bottomToBottom = dayTextViewIds.get(positionOfTextView);
        params.startToStart = dayTextViewIds.get(positionOfTextView);
        params.endToEnd = dayTextViewIds.get(positionOfTextView);
        chosenDateBackground.setLayoutParams(params);


    }


    public void setMinDate(DateTime dateTime){
        minDate = dateTime;
    }

    public void setMaxDate(DateTime dateTime){
        maxDate = dateTime;
    }

    public void setChosenDate(DateTime dateTime){
        chosenDate = dateTime;
    }



    /**
     * initTime must run first, since fillDaysWithData reads the dates it builds; all three assume
     * setParams has already set centerDateTime and the limits.
     */
    public void adjustData(){

        initTime();

        fillDaysWithData();

        initCurrentMonthName();
    }

    public void setCenterDateTime(DateTime dateTime){

        centerDateTime = dateTime;

    }

    public void initTextViews(){

        currentMonthText = layout.findViewById(R.id.month_text);

        for (int i = 0; i < DAYS_IN_CALENDAR_ELEMENT; i++) {

            TextView dayTextView = layout.findViewById(dayTextViewIds.get(i));

            dayTextView.setTag(i);//set iterator number - N-thDay as tag

            dayTextView.setOnClickListener(view -> {
                dayPressedAction(view);
            });

            dayTextViews.add(dayTextView);

        }
    }

    public void initChosenDateView(){
        chosenDateBackground = layout.findViewById(R.id.chosenDateBackground);

    }


    public void initCurrentMonthName(){

        String monthName = CommonUtils.capitalizeFirstLetter(getMonthNameShort(centerDateTime.getMonthOfYear())) + " " + centerDateTime.getYear();


        currentMonthText.setText(monthName);
    }



    public void setListener(CalendarMonthViewListener calendarMonthViewListener){
        listener = calendarMonthViewListener;
    }


    public void dayPressedAction(View view){

        // The tag set in initTextViews is the cell's grid index.
        int nDayItem = (Integer) view.getTag();

        DateTime dayTime = currentCalendarItemArray.get(nDayItem);

        // Cells sit at midnight. Comparing with minDate less one day admits minDate's own day even
        // when minDate has a time of day. A cell must fall strictly before maxDate, so a maxDate
        // at exactly midnight excludes its own day.
        if(dayTime.isAfter(minDate.minusDays(1)) && dayTime.isBefore(maxDate))
            if(allWeekDaysAvailable || availableWeekDays.contains(dayTime.getDayOfWeek())){

                chosenDate = dayTime;
                listener.calendarDayWasClicked(dayTime);
                // Redrawn here because the adapter rebinds only the month that held the previous
                // choice.
                fillDaysWithData();
            }
    }


    public void fillDaysWithData(){

        // Hidden first so that it stays hidden when the chosen date is not in this grid.
        chosenDateBackground.setVisibility(INVISIBLE);

        for (int i = 0; i < DAYS_IN_CALENDAR_ELEMENT; i++) {

            DateTime currentDate = currentCalendarItemArray.get(i);

            TextView currentTextView = dayTextViews.get(i);

            // The month check stops the chosen day from being highlighted in the spill-over cells
            // of a neighbouring month's grid; notToChooseAnyDayOnInit turns the highlight off
            // entirely.
            if(isSameDate(chosenDate,currentDate) && chosenDate.getMonthOfYear() == centerDateTime.getMonthOfYear() && !notToChooseAnyDayOnInit ){

                currentTextView.setTextColor(ContextCompat.getColor(mContext,COLOR_FOR_CHOSEN_DAY_TEXT));

                setChosenDateBackground(i);

            }

            else{

                // Dark text goes only to days of this month that lie inside the limits and fall on
                // an allowed week day; all other cells, neighbouring-month cells included, are
                // greyed.
                if(currentDate.getMonthOfYear() == centerDateTime.getMonthOfYear() && currentDate.isAfter(minDate.minusDays(1)) && currentDate.isBefore(maxDate)
                && (allWeekDaysAvailable || availableWeekDays.contains(currentDate.getDayOfWeek())))
                    currentTextView.setTextColor(ContextCompat.getColor(mContext,COLOR_FOR_CENTER_MONTH));
                else
                    currentTextView.setTextColor(ContextCompat.getColor(mContext,COLOR_FOR_SIDE_MONTHS));
            }

            currentTextView.setText(String.valueOf(currentDate.getDayOfMonth()));

        }



    }

    /**
     * Builds 42 consecutive midnight dates, starting at the Monday on or before the 1st of the
     * month.
     */
    public void initTime(){

        currentCalendarItemArray = new ArrayList<>(DAYS_IN_CALENDAR_ELEMENT);

        MutableDateTime dateTimeToAdd = centerDateTime.toMutableDateTime();

        int dayOfWeekOfPreviousMonth = getDayOfWeekOfPreviousMonth();


        // the grid starts on a Monday: either the 1st of this month or the last days of the previous one
        if(dayOfWeekOfPreviousMonth == SUNDAY_NUM) {
            dateTimeToAdd.setDayOfMonth(1);
            dateTimeToAdd.setMillisOfDay(0);
        }
        else {

            dateTimeToAdd = centerDateTime.toMutableDateTime();
            dateTimeToAdd.addMonths(-1);

            // Steps back from the previous month's last day to its Monday: if that last day is the
            // 30th and a Wednesday (3), the grid starts on the 30 - 2 = 28th.
            dateTimeToAdd.setDayOfMonth(dateTimeToAdd.dayOfMonth().getMaximumValue() - (dayOfWeekOfPreviousMonth - 1));
            dateTimeToAdd.setMillisOfDay(0);

        }


        // 42 cells always cover the whole month, since at most six leading days plus 31 days is
        // 37; the remaining cells come from the next month.
        for (int i = 0; i < DAYS_IN_CALENDAR_ELEMENT; i++) {


             DateTime dateTimeWRongDayLight = dateTimeToAdd.toDateTime();

            currentCalendarItemArray.add(dateTimeWRongDayLight);


            dateTimeToAdd.addDays(1);

        }


    }


    /**
     * Replaces the whole drawing state without redrawing; the week-day set is stored by reference.
     */
    public void setParams(CalendarMonthViewListener calendarMonthViewListener, DateTime centerDateTime, DateTime chosenDate, DateTime minDate, DateTime maxDate, HashSet<Integer> availableWeekDays, boolean allWeekDaysAvailable, boolean notToChooseAnyDayOnInit){

        listener = calendarMonthViewListener;

        this.centerDateTime = centerDateTime;

        this.chosenDate = chosenDate;

        this.minDate = minDate;

        this.maxDate = maxDate;

        this.availableWeekDays = availableWeekDays;

        this.allWeekDaysAvailable = allWeekDaysAvailable;

        this.notToChooseAnyDayOnInit = notToChooseAnyDayOnInit;

    }

    public interface CalendarMonthViewListener {

        void calendarDayWasClicked(DateTime dateTime);

    }

}
