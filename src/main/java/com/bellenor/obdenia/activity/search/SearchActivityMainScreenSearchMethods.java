/*
 * Builds the Intents that open a calendar screen for choosing the outbound and return dates of a
 * search, and only returns them. Each method parses the dates typed into EditTextSpecialHint
 * fields and picks the date to preselect and the earliest selectable day. The NewVersion methods
 * set the latest day six months after now with addMonths; the older ones pass a shift of 6 to
 * TimeConverterUtils. The older methods send everything as string extras to
 * CalendarViewActivityNew. The NewVersion methods send Joda DateTime values, a route title and a
 * bus flag through CalendarViewActivityCustomed.createIntent.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.content.Intent;

import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.calendarnew.CalendarViewActivityCustomed;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.utils.TimeConverterUtils;

import java.util.Calendar;
import java.util.Date;

import md.svs.app.R;

import org.joda.time.DateTime;
import org.joda.time.MutableDateTime;

public class SearchActivityMainScreenSearchMethods {
    /**
     * Preselects the return date only when it is later than both the outbound date and now, and
     * otherwise the outbound date. With today day 10, outbound day 15 and return day 12, day 15 is
     * both preselected and the earliest day.
     */
    public static Intent createBackwardDateCalendarIntent(Context context, EditTextSpecialHint etForward, EditTextSpecialHint etBackward) {
        Intent intent = new Intent(context, CalendarViewActivityNew.class);


        // after() is strict, so a parsed date that is not later than this moment falls back;
        // startDate is a second reading of now used for that fallback.
        Date currentDate = Calendar.getInstance().getTime();
        Date startDate;

        startDate = Calendar.getInstance().getTime();

        // Each field is parsed again for every comparison, and both texts must be in the ddmmyyyy
        // form the helper reads.
        Date selectedDate = TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(etBackward.getTextETF()).after(TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(etForward.getTextETF())) &&
                TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(etBackward.getTextETF()).after(currentDate)
                ? TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(etBackward.getTextETF()) :
                TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(etForward.getTextETF());

        // The earliest return day is the outbound date when it is still ahead, and now otherwise,
        // so no day before the outbound trip can be picked.
        Date backLimitDate = TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(etForward.getTextETF()).
                after(currentDate) ? TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(etForward.getTextETF()) : startDate;

        String backLimit = TimeConverterUtils.getStringFromDate(backLimitDate);
        String forwardLimit = TimeConverterUtils.getStringFromDateShiftedForNMonth(currentDate, 6);

        intent.putExtra("DATE_SELECTED", TimeConverterUtils.getStringFromDate(selectedDate));
        intent.putExtra("DATE_BACK_LIMIT", backLimit);
        intent.putExtra("DATE_FORWARD_LIMIT", forwardLimit);
        // Sent as the string "false", not a boolean, so the receiver must read it with
        // getStringExtra.
        intent.putExtra("TO_SHOW_OPEN_DATE_BUTTON", "false");

        String title = context.getString(R.string.fj_param_enter_date);
        String dialogOpenTicket = context.getString(R.string.fj_param_dialog_open_ticket);
        String buttonConfirm = context.getString(R.string.dialog_ok);

        // The three titles are resolved to text here and sent as extras, not as resource ids.
        intent.putExtra("CALENDAR_TITLE", title);
        intent.putExtra("OPEN_DATE_TITLE", dialogOpenTicket);
        intent.putExtra("CONFIRM_BUTTON_TITLE", buttonConfirm);

        return intent;

    }

    /**
     * Outbound variant with a single field: it preselects the typed date if it is later than now,
     * else now, and never allows days before now.
     */
    public static Intent createForwardDateCalendarIntent(Context context, EditTextSpecialHint et) {
        Intent intent = new Intent(context, CalendarViewActivityNew.class);


        Date currentDate = Calendar.getInstance().getTime();
        Date startDate;

        startDate = Calendar.getInstance().getTime();

        Date selectedDate = TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(et.getTextETF()).
                after(currentDate) ? TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(et.getTextETF()) : startDate;

        String backLimit = TimeConverterUtils.getStringFromDate(currentDate);
        String forwardLimit = TimeConverterUtils.getStringFromDateShiftedForNMonth(currentDate, 6);

        intent.putExtra("DATE_SELECTED", TimeConverterUtils.getStringFromDate(selectedDate));
        intent.putExtra("DATE_BACK_LIMIT", backLimit);
        intent.putExtra("DATE_FORWARD_LIMIT", forwardLimit);
        intent.putExtra("TO_SHOW_OPEN_DATE_BUTTON", "false");

        String title = context.getString(R.string.fj_param_enter_date);
        String dialogOpenTicket = context.getString(R.string.fj_param_dialog_open_ticket);
        String buttonConfirm = context.getString(R.string.dialog_ok);

        intent.putExtra("CALENDAR_TITLE", title);
        intent.putExtra("OPEN_DATE_TITLE", dialogOpenTicket);
        intent.putExtra("CONFIRM_BUTTON_TITLE", buttonConfirm);

        return intent;

    }


    /**
     * Same outbound choice as createForwardDateCalendarIntent, built with Joda types; the two
     * points only shape the title.
     */
    public static Intent createForwardDateCalendarIntentNewVersion(Context context, EditTextSpecialHint et, ApiEnums.ApiTrans transIndex, boolean isRoundTrip, String point1, String point2) {

        Intent intent = null;
        DateTime currentDateTime = DateTime.now();
        DateTime startDateTime;

        startDateTime = DateTime.now();

        DateTime selectedDate = TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(et.getTextETF()).
                isAfter(currentDateTime) ? TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(et.getTextETF()) : startDateTime;

        // Works on a mutable copy, so addMonths(6) leaves currentDateTime untouched for use as the
        // back limit.
        MutableDateTime forwardLimitMutable = currentDateTime.toMutableDateTime();
        forwardLimitMutable.addMonths(6);
        DateTime forwardLimitDate = forwardLimitMutable.toDateTime();


        boolean hasBus = false;
        // The bus flag is true for BUS and ALL and false for any other transport value.
        if (transIndex == ApiEnums.ApiTrans.BUS || transIndex == ApiEnums.ApiTrans.ALL) {
            hasBus = true;
        }

        String title = point1 + " - " + point2;
        // If either point is blank after trimming, the generic search title replaces "point1 -
        // point2".
        if (point2.trim().isEmpty() || point1.trim().isEmpty()) {
            title = context.getString(R.string.search_calendar_title);
        }

        intent = CalendarViewActivityCustomed.createIntent(
                context,
                title,
                selectedDate,
                currentDateTime,
                forwardLimitDate,
                hasBus,
                isRoundTrip,
                null,
                0,
                "");

        return intent;

    }

    /**
     * Return-date variant: same preselection rule as createBackwardDateCalendarIntent, with the
     * outbound date, or now when it is not ahead, as the earliest day.
     */
    public static Intent createBackwardDateCalendarIntentNewVersion(Context context,
                                                                    EditTextSpecialHint etForward,
                                                                    EditTextSpecialHint etBackward,
                                                                    ApiEnums.ApiTrans transIndex,
                                                                    boolean isRoundTrip,
                                                                    String point1for, String point2for) {
        Intent intent = null;
        DateTime currentDateTime = DateTime.now();

        DateTime startDateTime = DateTime.now();

        DateTime selectedDate = TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(etBackward.getTextETF()).
                isAfter(TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(etForward.getTextETF())) &&
                TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(etBackward.getTextETF()).
                isAfter(startDateTime)
                ? TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(etBackward.getTextETF()) :
                TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(etForward.getTextETF());

        DateTime backLimitDate = TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(etForward.getTextETF()).
                isAfter(startDateTime) ? TimeConverterUtils.getFormattedJodaDateFromStr_ddmmyyyy(etForward.getTextETF()) : currentDateTime;
        // The six-month limit counts from startDateTime, a separate reading of now taken just
        // after currentDateTime.
        MutableDateTime forwardLimitMutable = startDateTime.toMutableDateTime();
        forwardLimitMutable.addMonths(6);
        DateTime forwardLimitDate = forwardLimitMutable.toDateTime();

        boolean hasBus = false;
        if (transIndex == ApiEnums.ApiTrans.BUS || transIndex == ApiEnums.ApiTrans.ALL) {
            hasBus = true;
        }

        // return trip: points are shown in reverse order
        String title = point2for + " - " + point1for;

        if (point2for.trim().isEmpty() || point1for.trim().isEmpty()) {
            title = context.getString(R.string.search_calendar_title);
        }

        intent = CalendarViewActivityCustomed.createIntent(
                context,
                title,
                selectedDate,
                backLimitDate,
                forwardLimitDate,
                hasBus,
                isRoundTrip,
                null,
                0,
                "");

        return intent;

    }
}
