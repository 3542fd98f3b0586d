/*
 * Lets the user pick a date in a DatePicker and returns it to the caller as text. The initial date
 * comes in as a "dd-MM-yyyy" string and falls back to the first day of 2000. The lower limit comes
 * in as epoch milliseconds, while the upper limit comes in as a day-month-year string. The title
 * and button labels come from extras, with string-resource defaults. OK returns DATE_CALENDAR
 * together with the caller's UNIQUE_ID, or "0" when none was sent. Cancel finishes with no result.
 */
package com.bellenor.obdenia.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.TimeConverterUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import md.svs.app.R;

public class DatePickerViewActivity extends AppCompatActivity {
	public static final String DATE_SELECTED = "DATE_SELECTED";
	public static final String DATE_BACK_LIMIT = "DATE_BACK_LIMIT";
	public static final String DATE_FORWARD_LIMIT = "DATE_FORWARD_LIMIT";
	public static final String DATE_CALENDAR = "DATE_CALENDAR";
	public static final String UNIQUE_ID = "UNIQUE_ID";
	public static final String CALENDAR_TITLE = "CALENDAR_TITLE";
	public static final String CANCEL_BUTTON_TITLE = "CANCEL_BUTTON_TITLE";
	public static final String OK_BUTTON_TITLE = "OK_BUTTON_TITLE";
	public static final String ZERO_DATE = "01-01-1900";
	public static final String DATE_2000 = "01-01-2000";
	private String uniqueId;
    private DatePicker datePickerView;


    /**
     * Parses a "dd-MM-yyyy" string into epoch milliseconds in the default time zone. It returns 0
     * when parsing fails, so 0 stands for failure.
     */
    private static long getDateStringToLong(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            return date.getTime();
        } else {
            return 0;
        }
    }

	/**
	 * Uses the same fixed English-locale pattern as the method above, but returns null instead of
	 * 0 when the text does not parse.
	 */
	private static Date getDateFromString(String date) {
		DateFormat formatter;
		formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
		Date convertedDate = null;
		try {
			convertedDate = formatter.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return convertedDate;
	}

	/**
	 * Wraps the parsed Date in a Calendar for the default time zone and locale, so the year, month
	 * and day fields can be read.
	 */
	private static Calendar getCalendarFromString(String date) {
		Date convertedDate = getDateFromString(date);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(convertedDate);
		return calendar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		GlobalContext.get().getSharedPrefDb().setupLocale(this);
        String calendarTitle_default = getString(R.string.fj_param_enter_date);
        String cancelButtonTitle_default = getString(R.string.order_cancel);
        String okButtonTitle_default = getString(R.string.dialog_ok);
        String dateSelectedStr = getIntent().getStringExtra(DatePickerViewActivity.DATE_SELECTED);
        // getLongExtra defaults to 0 when the extra is missing, and 0 is treated below as "no
        // lower limit".
        Long dateBackLimitStr = getIntent().getLongExtra(DatePickerViewActivity.DATE_BACK_LIMIT, 0);
        String dateForwardLimitStr = getIntent().getStringExtra(DatePickerViewActivity.DATE_FORWARD_LIMIT);
        String calendarTitle = CommonUtils.getStringOrDefault(getIntent().getStringExtra(DatePickerViewActivity.CALENDAR_TITLE), calendarTitle_default);
        String cancelButtonTitle = CommonUtils.getStringOrDefault(getIntent().getStringExtra(DatePickerViewActivity.CANCEL_BUTTON_TITLE), cancelButtonTitle_default);
        String okButtonTitle = CommonUtils.getStringOrDefault(getIntent().getStringExtra(DatePickerViewActivity.OK_BUTTON_TITLE), okButtonTitle_default);

		setContentView(R.layout.activity_datepicker_view);

        TextView calendarTitleView = (TextView)findViewById(R.id.datepicker_view_title);
        calendarTitleView.setText(calendarTitle);

        datePickerView = (DatePicker)findViewById(R.id.calendar_view_table);

        // Below API 23, the container and the picker get fixed pixel sizes from the low-API
        // dimension resources, and the picker gets an extra top padding.
        if (Build.VERSION.SDK_INT < 23) {
            Resources res = this.getResources();
            RelativeLayout calendarLayout = (RelativeLayout)findViewById(R.id.calendar_view_calendar_layout);
            calendarLayout.setLayoutParams(new RelativeLayout.LayoutParams(res.getDimensionPixelSize(R.dimen.datepicker_width_low_api),
                    res.getDimensionPixelSize(R.dimen.datepicker_height_low_api)));
            datePickerView.setLayoutParams(new RelativeLayout.LayoutParams(res.getDimensionPixelSize(R.dimen.datepicker_width_low_api),
                    res.getDimensionPixelSize(R.dimen.datepicker_height_low_api)));
            datePickerView.setPadding(datePickerView.getPaddingLeft(),
                    res.getDimensionPixelSize(R.dimen.datepicker_top_padding_low_api),
                    datePickerView.getPaddingRight(),
                    datePickerView.getPaddingBottom());
        }

        // With no initial date supplied, the picker opens on the first day of 2000.
        if (dateSelectedStr == null || dateSelectedStr.isEmpty()) {
            dateSelectedStr = DatePickerViewActivity.DATE_2000;
        }

        // Each call parses the string again. Calendar.MONTH is zero-based, so March yields 2,
        // which is what DatePicker.updateDate expects.
        int year = getCalendarFromString(dateSelectedStr).get(Calendar.YEAR);
        int month = getCalendarFromString(dateSelectedStr).get(Calendar.MONTH);
        int day = getCalendarFromString(dateSelectedStr).get(Calendar.DAY_OF_MONTH);

        // The id starts as "0" and is replaced only by a non-empty caller value. It is echoed back
        // unchanged with the chosen date.
        uniqueId = "0";
        String uniqueIdFromIntent = getIntent().getStringExtra(UNIQUE_ID);

        if (uniqueIdFromIntent != null && !uniqueIdFromIntent.isEmpty()) {
            uniqueId = uniqueIdFromIntent;
        }

        datePickerView.updateDate(year, month, day);

        // A value of 0, which is also the absent-extra default, leaves the picker without a
        // minimum date.
        if (dateBackLimitStr != null && dateBackLimitStr != 0) {
            datePickerView.setMinDate(dateBackLimitStr);
        }

        if (dateForwardLimitStr != null && !dateForwardLimitStr.isEmpty()) {
            // The upper limit arrives as text, so it is converted to a Date before its
            // milliseconds are passed to setMaxDate.
            Date dataForwardLimitDate = TimeConverterUtils.getFormattedDateFromStr_dd_mm_yyyy(dateForwardLimitStr);
            datePickerView.setMaxDate(dataForwardLimitDate.getTime());
        }


        Button okBtn = (Button) findViewById(R.id.button_ok);
        okBtn.setText(okButtonTitle);

        okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                // getMonth is zero-based, so it is incremented to produce a calendar month number.
                int month = datePickerView.getMonth();
                month++;

                // The fields are joined without zero padding, so day 5 of month index 0 produces a
                // string beginning "5-1-".
                String dateStr = "" + datePickerView.getDayOfMonth() + "-" + month + "-" + datePickerView.getYear();

                // The launching intent is reused as the result, so the caller's extras come back
                // alongside the date and the id.
                Intent intent = getIntent();
				intent.putExtra(DatePickerViewActivity.DATE_CALENDAR, dateStr);
				intent.putExtra(DatePickerViewActivity.UNIQUE_ID, uniqueId);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

        Button cancelBtn = (Button) findViewById(R.id.button_cancel);
        cancelBtn.setText(cancelButtonTitle);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Finishing without setResult gives the caller RESULT_CANCELED.
				finish();
			}
		});
	}
}
