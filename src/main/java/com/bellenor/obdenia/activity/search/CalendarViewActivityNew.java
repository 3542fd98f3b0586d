/*
 * A date-picker screen that reads a back limit, a forward limit and a selected date (all
 * "dd-MM-yyyy" strings) plus button titles from the launching intent, and shows a CalendarView
 * bounded by those dates. The chosen date goes back to the caller in the result intent under
 * DATE_CALENDAR, with EXACT_DATE telling a calendar pick (false) from the open-date button (true,
 * with ZERO_DATE). Below SDK LOW_VERSION_FOR_CALENDAR, the calendar is restyled and a confirm
 * button is shown. The result is preset to the incoming date, and taps only update it until
 * confirm finishes the screen. On newer SDKs a tap finishes at once. Both back paths return
 * RESULT_CANCELED.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.utils.TimeConverterUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import md.svs.app.R;

public class CalendarViewActivityNew extends BaseActivityNew {
    /**
     * Intent extra keys; the date extras are "dd-MM-yyyy" strings parsed by getDateStringToLong.
     */
    public final static String DATE_BACK_LIMIT = "DATE_BACK_LIMIT";
    public final static String DATE_FORWARD_LIMIT = "DATE_FORWARD_LIMIT";
    public final static String DATE_SELECTED = "DATE_SELECTED";
    /**
     * SDK threshold that picks the older-API layout, the visible confirm button, the deferred min
     * date and the no-auto-finish behaviour; it is a mutable static, so changing it affects every
     * check in this class.
     */
    public static int LOW_VERSION_FOR_CALENDAR = 23;
    public final static String DATE_CALENDAR = "DATE_CALENDAR";
    /**
     * Date string returned with EXACT_DATE true by the open-date button instead of a real pick.
     */
    public final static String ZERO_DATE = "01-01-1900";
    /**
     * The button is shown only when this extra equals the string "true"; onCreate passes it
     * through requireNonNull, so a launch without it throws.
     */
    public final static String TO_SHOW_OPEN_DATE_BUTTON = "TO_SHOW_OPEN_DATE_BUTTON";
    public final static String CONFIRM_BUTTON_TITLE = "CONFIRM_BUTTON_TITLE";
    public final static String OPEN_DATE_TITLE = "OPEN_DATE_TITLE";
    public final static String EXACT_DATE = "EXACT_DATE";
    public final static String CALENDAR_TITLE = "CALENDAR_TITLE";

    /**
     * Set once from the intent in onCreate and read again by resizeViewsAfterWindowChangedFocus.
     */
    String dateBackLimit;
    String dateForwardLimit;
    String selectedDate;
    CalendarView calendarView;


    @Override
    public void initialActivityConfig() {
        hideRightSocialButton(true);
        hideTopLogo(true);
        hideBottomBarLayout(true);
        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);
    }

    /**
     * Parses with a fixed English-locale "dd-MM-yyyy" pattern in the device's default time zone
     * and returns epoch milliseconds; an unparsable string is logged and yields 0.
     */
    private static long getDateStringToLong(String stringdate) {
        DateFormat formatter;
        Date date = null;
        formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        try {
            date = formatter.parse(stringdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            return date.getTime();
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("ORDER_KNOW", "Start " + getClass().getSimpleName());

        dateBackLimit = getIntent().getStringExtra(DATE_BACK_LIMIT);
        dateForwardLimit = getIntent().getStringExtra(DATE_FORWARD_LIMIT);
        selectedDate = getIntent().getStringExtra(DATE_SELECTED);
        boolean ifShowExactButton = Objects.requireNonNull(getIntent().getStringExtra(TO_SHOW_OPEN_DATE_BUTTON)).equals("true");

        //Type of calendar depends on api
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent, because where it is attached depends on the SDK check below.
        middlePartView = inflater.inflate(R.layout.activity_calendar_view, null, false);

        // On older SDKs the base scroll container is hidden and the view is added straight to
        // middlePartLayoutRoot; newer SDKs use setMidContentView.
        if (android.os.Build.VERSION.SDK_INT < LOW_VERSION_FOR_CALENDAR) {

            thisBaseViewMidScroll.setVisibility(View.GONE);
            middlePartLayoutRoot.setVisibility(View.VISIBLE);

            middlePartLayoutRoot.addView(middlePartView);
        } else {

            setMidContentView(middlePartView);
        }

        // These lookups search the activity's view hierarchy, so they rely on the inflated view
        // having been attached just above.
        FrameLayout buttonLayoutBg = findViewById(R.id.bottom_part_layout);
        buttonLayoutBg.setBackground(GC.getDrawableByRId(R.drawable.white_background));

        setActivityTitle(getString(R.string.search_calendar_title));

        TextView calendarViewTitle = findViewById(R.id.calendar_view_title);
        calendarViewTitle.setVisibility(View.GONE);

        calendarView = findViewById(R.id.calendar_view_table);

        if (android.os.Build.VERSION.SDK_INT < LOW_VERSION_FOR_CALENDAR) {
            Resources res = getResources();
            // Older SDKs get a fixed pixel size from dimension resources rather than the layout's
            // own size.
            RelativeLayout.LayoutParams parameters = new RelativeLayout.LayoutParams(res.getDimensionPixelSize(R.dimen.calendar_width_low_api), res.getDimensionPixelSize(R.dimen.calendar_height_low_api));
            calendarView.setLayoutParams(parameters);

            //settings for weekdays-name textviews
            for (int i = 0; i < calendarView.getChildCount(); i++) {
                ViewGroup subViews = (ViewGroup) calendarView.getChildAt(i);
                for (int j = 0; j < subViews.getChildCount(); j++) {
                    subViews.getChildAt(j);
                    Log.e("H", "h");

                    if (subViews.getChildAt(j) instanceof LinearLayout) {
                        LinearLayout grp = (LinearLayout) subViews.getChildAt(j);
                        for (int k = 0; k < grp.getChildCount(); k++) {
                            if (grp.getChildAt(k) instanceof TextView) {
                                ((TextView) grp.getChildAt(k)).setTextColor(ContextCompat.getColor(this, R.color.default_color));
                                Log.e("H", "h");
                            }
                        }
                    }
                    if (subViews.getChildAt(j) instanceof ListView) {
                        ListView grp = (ListView) subViews.getChildAt(j);
                        grp.getAdapter().getItem(0);
                        Log.e("H", "h");

                    }
                }
            }
            // Also recolours the first grandchild of the calendar when it is a TextView.
            ViewGroup subViews = (ViewGroup) calendarView.getChildAt(0);
            View example = subViews.getChildAt(0);
            if (example instanceof TextView) {
                ((TextView) example).setTextColor(ContextCompat.getColor(this, R.color.default_color));
            }
        }

        Button buttonConfirm = findViewById(R.id.button_confirm);
        RelativeLayout buttonLayout = findViewById(R.id.layout_button_confirm);

        buttonConfirm.setText(getIntent().getStringExtra(CONFIRM_BUTTON_TITLE));
        if (android.os.Build.VERSION.SDK_INT < LOW_VERSION_FOR_CALENDAR) {
            buttonLayout.setVisibility(View.VISIBLE);
            buttonConfirm.setVisibility(View.VISIBLE);
            // Only on SDK 16: by reflection, takes the calendar's mDelegate field if present
            // (otherwise the calendar itself), reads its mDateTextSize and mListView, and installs
            // a hierarchy listener. Each month view later added to that list then gets its
            // mMonthNumDrawPaint text size set to mDateTextSize. Any reflection failure is only
            // logged.
            if (Build.VERSION.SDK_INT == 16) {
                try {
                    Object undocumentedMDelegate = calendarView;
                    for (Field f : calendarView.getClass().getDeclaredFields()) {
                        if (f.getName().equals("mDelegate")) {
                            f.setAccessible(true);
                            undocumentedMDelegate = f.get(calendarView);
                            break;
                        }
                    }
                    Field mDateTextSizeF = undocumentedMDelegate.getClass().getDeclaredField("mDateTextSize");
                    mDateTextSizeF.setAccessible(true);
                    final int mDateTextSize = (int) mDateTextSizeF.get(undocumentedMDelegate);
                    Field mListViewF = undocumentedMDelegate.getClass().getDeclaredField("mListView");
                    mListViewF.setAccessible(true);
                    Object listView = mListViewF.get(undocumentedMDelegate);
                    Method setOnHierarchyChangeListener = listView.getClass().getMethod(
                            "setOnHierarchyChangeListener", ViewGroup.OnHierarchyChangeListener.class);
                    setOnHierarchyChangeListener.setAccessible(true);
                    // A ViewGroup holds one hierarchy-change listener, so this replaces any
                    // listener already set on that list.
                    setOnHierarchyChangeListener.invoke(listView, new ViewGroup.OnHierarchyChangeListener() {
                        @Override
                        public void onChildViewAdded(View parent, View child) {
                            try {
                                for (Field f1 : child.getClass().getDeclaredFields()) {
                                    if (f1.getName().equals("mMonthNumDrawPaint")) {
                                        f1.setAccessible(true);
                                        Object monthNumberTextPaint = f1.get(child);
                                        Method setTextSize = monthNumberTextPaint.getClass().getDeclaredMethod("setTextSize", float.class);
                                        setTextSize.setAccessible(true);
                                        // The int size is boxed here, then unboxed and widened to
                                        // the float parameter by Method.invoke.
                                        setTextSize.invoke(monthNumberTextPaint, mDateTextSize);
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("Calendar view API16", e.getMessage(), e);
                            }
                        }

                        @Override
                        public void onChildViewRemoved(View parent, View child) {
                        }
                    });
                } catch (Exception e) {
                    Log.e("Calendar view API16", e.getMessage(), e);
                }
            }
            // The launching intent is reused as the result. On older SDKs it is preset to the
            // incoming date with EXACT_DATE false, so pressing confirm without tapping a day
            // returns that date unchanged.
            Intent dateIntent = getIntent();
            dateIntent.putExtra(EXACT_DATE, false);
            dateIntent.putExtra(DATE_CALENDAR, selectedDate);
            setResult(RESULT_OK, dateIntent);

        } else {
            buttonLayout.setVisibility(View.GONE);
            buttonConfirm.setVisibility(View.GONE);
        }
        // Confirm only finishes; the result is whatever setResult stored last.
        buttonConfirm.setOnClickListener(v -> CalendarViewActivityNew.this.finish());


        // The condition "not after" also sends a selected date equal to the back limit to the
        // deferred path; newer SDKs always set the min date here.
        if (Build.VERSION.SDK_INT < LOW_VERSION_FOR_CALENDAR
                && !TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(selectedDate).isAfter(
                TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(dateBackLimit))) {
            //Logic about setting min date is in resizeViewsAfterWindowChangedFocus
        } else {
            calendarView.setMinDate(getDateStringToLong(dateBackLimit));
        }

        // Max and min are set before setDate so the initial date is placed within the allowed
        // range; it is shown centred and without animation.
        calendarView.setMaxDate(getDateStringToLong(dateForwardLimit));

        calendarView.setDate(getDateStringToLong(selectedDate), false, true);

        Button buttonOpenDateSingle = findViewById(R.id.button_open_date_single);
        buttonOpenDateSingle.setText(getIntent().getStringExtra(OPEN_DATE_TITLE));

        if (ifShowExactButton) {
            buttonOpenDateSingle.setVisibility(View.VISIBLE);
        } else {
            buttonOpenDateSingle.setVisibility(View.GONE);
        }

        // Returns ZERO_DATE with EXACT_DATE true, replacing any date preset or picked earlier.
        buttonOpenDateSingle.setOnClickListener(v -> {
            Intent dateIntent = getIntent();
            dateIntent.putExtra(EXACT_DATE, true);
            dateIntent.putExtra(DATE_CALENDAR, ZERO_DATE);
            CalendarViewActivityNew.this.setResult(RESULT_OK, dateIntent);

            CalendarViewActivityNew.this.finish();
        });

        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            // The listener's month is zero-based, hence +1, and no field is zero-padded: day 7 of
            // month index 0 becomes "7-1-" followed by the year, not "07-01-".
            String nextDate = dayOfMonth + "-" + (month + 1) + "-" + year;

            Intent dateIntent = getIntent();
            dateIntent.putExtra(EXACT_DATE, false);
            dateIntent.putExtra(DATE_CALENDAR, nextDate);
            CalendarViewActivityNew.this.setResult(RESULT_OK, dateIntent);

            // Newer SDKs finish on the first tap; older ones keep the screen open so the user can
            // tap again before confirm.
            if (android.os.Build.VERSION.SDK_INT >= LOW_VERSION_FOR_CALENDAR) {
                CalendarViewActivityNew.this.finish();
            }
        });


        // The top-left back button cancels, discarding any result stored by a tap or by the preset
        // above.
        setListenerBackLeftButton(v -> {

            setResult(RESULT_CANCELED);
            CalendarViewActivityNew.this.finish();
        });
    }

    /**
     * The system back press also cancels, overriding any stored RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        this.setResult(RESULT_CANCELED);
        this.finish();
    }

    @Override
    public void resizeViewsAfterWindowChangedFocus() {
        super.resizeViewsAfterWindowChangedFocus();

        if (Build.VERSION.SDK_INT < LOW_VERSION_FOR_CALENDAR
                && !TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(selectedDate).isAfter(
                TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(dateBackLimit))) {
            calendarView.setMinDate(getDateStringToLong(dateBackLimit));
        }
    }
}
