/*
 * Shows a full-screen, vertically scrolling list of month grids in which the user picks one day
 * between a back limit and a forward limit, or picks the open-date option. createIntent packs the
 * title, selected date, limits, allowed week days, tag and alert message as extras.
 * initParamsFromIntent reads them back in onCreate before the recycler is built. Every exit
 * returns the launching intent, with its extras plus the result fields: back cancels, while the
 * open-date button and a day click both finish with RESULT_OK.
 */
package com.bellenor.obdenia.activity.calendarnew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.search.CustomRecyclerView;
import com.bellenor.obdenia.utils.CommonUtils;

import java.util.ArrayList;

import md.svs.app.R;

import org.joda.time.DateTime;

public class CalendarViewActivityCustomed extends BaseActivityNew implements ArrayAdapterForCalendar.CalendarAdapterInterface {


    /**
     * Sent back in every result so that a caller with several calendars can tell which one
     * answered.
     */
    public static final String CALENDAR_TAG_INT = "CALENDAR_TAG_INT";

    public static final String EXACT_DATE = "EXACT_DATE";
    public static final String DATE_CALENDAR_STRING = "DATE_CALENDAR_STRING";
    public static final String DATE_CALENDAR_DATETIME = "DATE_CALENDAR_DATETIME";

    /**
     * Put in DATE_CALENDAR_STRING when no day was picked.
     */
    public static final String ZERO_DATE = "01-01-1900";

    public static final String ALERT_MESSAGE = "ALERT_MESSAGE";

    public static final String OPEN_DATE = "OPEN_DATE";

    public static final String TO_SHOW_OPEN_DATE_BUTTON = "TO_SHOW_OPEN_DATE_BUTTON";

    public static final String OPEN_DATE_IS_CHOSEN = "OPEN_DATE_IS_CHOSEN";

    public static final String AVAILABLE_WEEK_DAYS = "AVAILABLE_WEEK_DAYS";

    public static final String DATE_BACK_LIMIT = "DATE_BACK_LIMIT";
    public static final String DATE_FORWARD_LIMIT = "DATE_FORWARD_LIMIT";

    public static final String DATE_SELECTED = "DATE_SELECTED";

    /**
     * Marker in the week-day list meaning no week-day restriction; the adapter checks for it.
     */
    public static int ALL_DAYS_AVAILABLE = -1;
    public static int NO_AVAILABLE_DAYS = 10;


    DateTime dateTimeBackLimit, dateTimeForwardLimit, selectedDateTime;

    boolean toShowOpenDateButton;

    boolean openDateIsChosen = false;

    private String calendarTitle;


    private ArrayList<Integer> availableWeekDays;

    int calendarTag = 0;

    public String alertMessage = "";

    CustomRecyclerView calendarRecyclerView;


   /**
    * DateTime values go in as Serializable extras and are cast back in initParamsFromIntent.
    */
   public static Intent createIntent(Context context, String calendarTitle, DateTime selectedDateTime, DateTime dateTimeBackLimit,DateTime dateTimeForwardLimit,boolean toShowOpenDateButton,boolean openDateIsChosen,ArrayList<Integer> arrayList,int calendarTag,String alertMessage) {

       Intent intent = new Intent(context, CalendarViewActivityCustomed.class);
       intent.putExtra("CALENDAR_TITLE", calendarTitle);
       intent.putExtra(DATE_SELECTED, selectedDateTime);
       intent.putExtra(DATE_BACK_LIMIT, dateTimeBackLimit);
       intent.putExtra(DATE_FORWARD_LIMIT, dateTimeForwardLimit);
       intent.putExtra(TO_SHOW_OPEN_DATE_BUTTON, toShowOpenDateButton);
       intent.putIntegerArrayListExtra(AVAILABLE_WEEK_DAYS,arrayList);
       intent.putExtra(CALENDAR_TAG_INT, calendarTag);
       intent.putExtra(ALERT_MESSAGE, alertMessage);
       intent.putExtra(OPEN_DATE_IS_CHOSEN,openDateIsChosen);
       return intent;
   }




    @Override
    public void initialActivityConfig() {
        this.hideRightSocialButton(true);
        this.hideTopLogo(true);
        this.hideBottomBarLayout(true);
        this.hideTopBackgroundPart(true);
        this.hideAdditionalMiddleMargin(true);
    }

    public void initParamsFromIntent(){

        dateTimeBackLimit = (DateTime) getIntent().getSerializableExtra(DATE_BACK_LIMIT);

        dateTimeForwardLimit = (DateTime) getIntent().getSerializableExtra(DATE_FORWARD_LIMIT);

        selectedDateTime = (DateTime) getIntent().getSerializableExtra(DATE_SELECTED);

        calendarTag = getIntent().getIntExtra(CALENDAR_TAG_INT, 0);

        toShowOpenDateButton = getIntent().getBooleanExtra(TO_SHOW_OPEN_DATE_BUTTON,false);

        calendarTitle = getIntent().getStringExtra("CALENDAR_TITLE");

        alertMessage = getIntent().getStringExtra(ALERT_MESSAGE);

        // When true, the adapter is told to highlight no day on opening.
        openDateIsChosen = getIntent().getBooleanExtra(OPEN_DATE_IS_CHOSEN,false);

        availableWeekDays = getIntent().getIntegerArrayListExtra(AVAILABLE_WEEK_DAYS);

        // no restriction given: every week day can be chosen
        if (availableWeekDays == null || availableWeekDays.isEmpty()){
            availableWeekDays = new ArrayList<>();
            availableWeekDays.add(ALL_DAYS_AVAILABLE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);

         initParamsFromIntent();

         thisBaseViewMidScroll.setVisibility(View.GONE);


         middlePartLayoutRoot.setVisibility(View.VISIBLE);
         // Inflated without attaching, then added by hand to the base activity's middle container,
         // whose scrolling version is hidden just above.
         middlePartView = LayoutInflater.from(this).inflate(R.layout.activity_calendar_view_customed,middlePartLayoutRoot,false);
         middlePartLayoutRoot.addView(middlePartView);


         FrameLayout bottomLayout = findViewById(R.id.bottom_part_layout);

         bottomLayout.setBackground(GC.getDrawableByRId(R.drawable.white_background));


        if(calendarTitle != null && !calendarTitle.isEmpty())
            setActivityTitle(calendarTitle);
         else
            setActivityTitle(getString(R.string.search_calendar_title));


         moveActivityTitleToLeft();

         TextView openDateButton = findViewById(R.id.button_open_date_single);

         if(toShowOpenDateButton)
            openDateButton.setVisibility(View.VISIBLE);
         else
             openDateButton.setVisibility(View.GONE);

         openDateButton.setOnClickListener(view -> openDateWasChosen());


        setListenerBackLeftButton(v -> backWasPressed());


        createCalendarRecycler();

        // The alert is shown only for a non-empty message.
        if(alertMessage!= null && !alertMessage.isEmpty()){

            openInfoAlertWithAutoClose(0, alertMessage, null, 3);
        }

    }


    public void createCalendarRecycler(){

        calendarRecyclerView = middlePartView.findViewById(R.id.calendar_recycler_view);

        setArrayAdapterForCalendar();

    }



    public void setArrayAdapterForCalendar() {

       calendarRecyclerView.setBackground(CommonUtils.getTransparentDrawable(this));

       // The unused text and image maps are passed as null. The forward limit goes into the
       // maxDate slot and the back limit into the minDate slot, following the constructor's order.
       final ArrayAdapterForCalendar aa = new ArrayAdapterForCalendar(this, null, null, null, null, null, null, null, null, null,selectedDateTime,dateTimeForwardLimit,dateTimeBackLimit,calendarRecyclerView, this,availableWeekDays,openDateIsChosen);

        calendarRecyclerView.setAdapter(aa);

        calendarRecyclerView.setItemViewCacheSize(4);

        calendarRecyclerView.setNestedScrollingEnabled(false);

        calendarRecyclerView.setLayoutManager(new LinearLayoutManager(this));

       // Position 0 is the month of the back limit.
       scrollToTop();

   }

    @Override
    public void scrollToTop() {
        calendarRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Every exit reuses the launching intent, so the caller gets its own extras back along with
     * these; EXACT_DATE is false in every result.
     */
    public void backWasPressed() {

        Intent intent = getIntent();

        intent.putExtra(EXACT_DATE, false);
        intent.putExtra(DATE_CALENDAR_STRING,ZERO_DATE);
        intent.putExtra(OPEN_DATE, false);
        intent.putExtra(CALENDAR_TAG_INT, calendarTag);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        backWasPressed();
    }


    /**
     * Returns RESULT_OK with OPEN_DATE true and the placeholder date string instead of a day.
     */
    public void openDateWasChosen() {

        Intent intent = getIntent();
        intent.putExtra(EXACT_DATE, false);
        intent.putExtra(DATE_CALENDAR_STRING,ZERO_DATE);
        intent.putExtra(OPEN_DATE, true);
        intent.putExtra(CALENDAR_TAG_INT,calendarTag);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void dateWasChosen(DateTime dateTime) {


        // Unpadded day-month-year: day 5 of month 3 gives "5-3-" followed by the year.
        String dayString = dateTime.getDayOfMonth() + "-" + dateTime.getMonthOfYear() + "-" + dateTime.getYear();


        Intent intent = getIntent();
        intent.putExtra(EXACT_DATE, false);
        intent.putExtra(DATE_CALENDAR_STRING,dayString);
        // The full DateTime is returned alongside the string.
        intent.putExtra(DATE_CALENDAR_DATETIME,dateTime);
        intent.putExtra(OPEN_DATE, false);
        intent.putExtra(CALENDAR_TAG_INT, calendarTag);
        setResult(RESULT_OK, intent);
        finish();

    }
}
