/*
 * Adds order trips to the device calendar through the CalendarContract content provider, and later
 * finds or deletes them by a per-trip key stored in each event's uid2445 column. Each public entry
 * point first saves its arguments in static fields, then either does the work at once or asks for
 * permissions with a request code. onRequestPermissionsResult maps codes 1003, 1004 and 1005 back
 * to the matching worker, which reads those same fields. Only calendars whose name looks like an
 * email address are used, and the first of them receives every event, reminder and attendee row.
 * Because the fields are static, a newer call overwrites the arguments that a pending permission
 * request will replay.
 */
package com.bellenor.obdenia.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.activity.base.BaseKtActivity;
import com.bellenor.obdenia.activity.orders.OrderInfo;

import eu.obdenia.app.BuildConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalendarEvents extends BaseKtActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Direction markers inside the uid2445 key built for each trip. The delete path builds the
     * same keys, so both sides must keep these values identical.
     */
    private static final String BACKWARD_PREFIX = "BACK";
    private static final String FORWARD_PREFIX = "FORWARD";
    private static final boolean _DEBUG = false;

    /**
     * When true, requestPermissionIf23 returns without asking anything. Only the public setter
     * changes it, so callers decide when the dialog may appear.
     */
    private static boolean isUserWasAskedAboutCalendarAccess = false;

    public CalendarEvents() {
    }

    private static boolean isIsUserWasAskedAboutCalendarAccess() {
        return isUserWasAskedAboutCalendarAccess;
    }

    public static void setIsUserWasAskedAboutCalendarAccess(boolean isUserWasAskedAboutCalendarAccess) {
        CalendarEvents.isUserWasAskedAboutCalendarAccess = isUserWasAskedAboutCalendarAccess;
    }

    /**
     * The fields from here to currentEventID hold the arguments of the last call that may wait on
     * a permission dialog. The callback can then repeat that call without the arguments being
     * passed again.
     */
    private static AppCompatActivity currentActivity;
    private static String currentTitle;
    private static String currentAddInfo;
    private static String currentPlace;
    private static String currentZone;
    private static int currentStatus;
    private static Calendar currentStartDate;
    private static Calendar currentEndDate;
    private static String currentUniqueId;
    private static long currentDurationOfTheEventMinutes;
    private static int currentReminderTime;
    private static boolean currentNeedReminder;
    private static boolean currentNeedMailService;
    /**
     * The order is kept for the 1004 replay and the order id for the 1005 replay.
     */
    private static OrderInfo currentOrderInfo;
    private static String currentOrderID;
    /**
     * Set to the provider id of the most recently inserted event, and only after the insert
     * returned a URI.
     */
    private static long currentEventID;

    private static OrderInfo getCurrentOrderInfo() {
        return currentOrderInfo;
    }

    private static void setCurrentOrderInfo(OrderInfo currentOrderInfo) {
        CalendarEvents.currentOrderInfo = currentOrderInfo;
    }

    private static String getCurrentOrderID() {
        return currentOrderID;
    }

    private static void setCurrentOrderID(String currentOrderID) {
        CalendarEvents.currentOrderID = currentOrderID;
    }

    private static Calendar getCurrentEndDate() {
        return currentEndDate;
    }

    private static void setCurrentEndDate(Calendar currentEndDate) {
        CalendarEvents.currentEndDate = currentEndDate;
    }

    private static String getCurrentUniqueId() {
        return currentUniqueId;
    }

    private static void setCurrentUniqueId(String currentUniqueId) {
        CalendarEvents.currentUniqueId = currentUniqueId;
    }

    private static long getCurrentDurationOfTheEventMinutes() {
        return currentDurationOfTheEventMinutes;
    }

    private static void setCurrentDurationOfTheEventMinutes(long currentDurationOfTheEventMinutes) {
        CalendarEvents.currentDurationOfTheEventMinutes = currentDurationOfTheEventMinutes;
    }

    private static long getCurrentEventID() {
        return currentEventID;
    }

    private static void setCurrentEventID(long currentEventID) {
        CalendarEvents.currentEventID = currentEventID;
    }

    private static AppCompatActivity getCurrentActivity() {
        return currentActivity;
    }

    private static void setCurrentActivity(AppCompatActivity currentActivity) {
        CalendarEvents.currentActivity = currentActivity;
    }

    private static String getCurrentTitle() {
        return currentTitle;
    }

    private static void setCurrentTitle(String currentTitle) {
        CalendarEvents.currentTitle = currentTitle;
    }

    private static String getCurrentAddInfo() {
        return currentAddInfo;
    }

    private static void setCurrentAddInfo(String currentAddInfo) {
        CalendarEvents.currentAddInfo = currentAddInfo;
    }

    private static String getCurrentPlace() {
        return currentPlace;
    }

    private static void setCurrentPlace(String currentPlace) {
        CalendarEvents.currentPlace = currentPlace;
    }

    public static String getCurrentZone() {
        return currentZone;
    }

    private static void setCurrentZone(String currentZone) {
        CalendarEvents.currentZone = currentZone;
    }

    private static int getCurrentStatus() {
        return currentStatus;
    }

    private static void setCurrentStatus(int currentStatus) {
        CalendarEvents.currentStatus = currentStatus;
    }

    private static Calendar getCurrentStartDate() {
        return currentStartDate;
    }

    private static void setCurrentStartDate(Calendar currentStartDate) {
        CalendarEvents.currentStartDate = currentStartDate;
    }

    private static int getCurrentReminderTime() {
        return currentReminderTime;
    }

    private static void setCurrentReminderTime(int currentReminderTime) {
        CalendarEvents.currentReminderTime = currentReminderTime;
    }

    private static boolean isCurrentNeedReminder() {
        return currentNeedReminder;
    }

    private static void setCurrentNeedReminder(boolean currentNeedReminder) {
        CalendarEvents.currentNeedReminder = currentNeedReminder;
    }

    private static boolean isCurrentNeedMailService() {
        return currentNeedMailService;
    }

    private static void setCurrentNeedMailService(boolean currentNeedMailService) {
        CalendarEvents.currentNeedMailService = currentNeedMailService;
    }

    /**
     * Builds the list in the provider's row order, keeping only rows whose NAME passes
     * isEmailValid; callers take index 0 as the target calendar. Without READ_CALENDAR, or when
     * the query yields no cursor, the result is an empty list rather than null, so callers can
     * test isEmpty.
     */
    private static List<CalendarItem> getCalendars(Context context) {
        int permissionCheck = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CALENDAR);
        if(permissionCheck != PackageManager.PERMISSION_GRANTED)
            return new ArrayList<>();

        List<CalendarItem> result = new ArrayList<>();
        // Only the id and name columns are needed: the id becomes calendar_id on inserts, and the
        // name serves both as the filter and as the attendee email.
        String[] projection = new String[] { CalendarContract.Calendars._ID, CalendarContract.Calendars.NAME};
        Cursor calCursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null);
        if (calCursor != null) {
            while (calCursor.moveToNext()) {
                CalendarItem calendar = new CalendarItem();
                calendar.setId(calCursor.getInt(calCursor.getColumnIndex(CalendarContract.Calendars._ID)));
                calendar.setName(calCursor.getString(calCursor.getColumnIndex(CalendarContract.Calendars.NAME)));
                if (isEmailValid(calendar.getName())) {
                    result.add(calendar);
                }
            }
            calCursor.close();
            return result;
        } else {
            return new ArrayList<>();
        }

    }

    /**
     * Chooses which permissions to ask for under one request code, and does nothing if the user
     * was already asked. Calendar permissions are requested only when both READ and WRITE are
     * denied. On API 33 and later, with notifications still denied, notifications join the
     * calendar request unless BuildConfig.CUSTOM_MODE is set. They are asked for alone when a
     * calendar permission is already granted, but CUSTOM_MODE suppresses that lone request.
     */
    private static void requestPermissionIf23(Activity activity, int requestCode) {
        if(!isIsUserWasAskedAboutCalendarAccess()) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                int permissionCheck = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    int permissionCheckRC = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_CALENDAR);
                    int permissionCheckWC = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_CALENDAR);
                    if (permissionCheckRC != PackageManager.PERMISSION_GRANTED &&
                            permissionCheckWC != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                activity,
                                BuildConfig.CUSTOM_MODE ? new String[]{
                                        Manifest.permission.READ_CALENDAR,
                                        Manifest.permission.WRITE_CALENDAR} :
                                        new String[]{Manifest.permission.READ_CALENDAR,
                                                Manifest.permission.WRITE_CALENDAR,
                                                Manifest.permission.POST_NOTIFICATIONS,},
                                requestCode);
                    } else if (!BuildConfig.CUSTOM_MODE) {
                        // Reached when at least one calendar permission is granted but
                        // notifications are not; calendar rights are left as they are.
                        ActivityCompat.requestPermissions(
                                activity,
                                new String[]{
                                        android.Manifest.permission.POST_NOTIFICATIONS,},
                                requestCode);
                    }
                } else {
                    int permissionCheckRC = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_CALENDAR);
                    int permissionCheckWC = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_CALENDAR);
                    if (permissionCheckRC != PackageManager.PERMISSION_GRANTED &&
                            permissionCheckWC != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                activity,
                                new String[]{
                                        Manifest.permission.READ_CALENDAR,
                                        Manifest.permission.WRITE_CALENDAR,},
                                requestCode);
                    }
                }
            } else {
                // Below API 33 there is no notification permission to ask for, so only the
                // calendar pair is requested.
                String[] calendarPermissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
                int permissionCheckRC = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR);
                int permissionCheckWC = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
                if (permissionCheckRC != PackageManager.PERMISSION_GRANTED &&
                        permissionCheckWC != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            activity,
                            calendarPermissions,
                            requestCode);
                }
            }
        }
    }

    private static boolean isEmailValid(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }

        Pattern emailPattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
        Matcher emailMatcher = emailPattern.matcher(email);
        return emailMatcher.matches();
    }

    /**
     * Saves every argument in the static fields before checking permissions, so a 1003 permission
     * result can rebuild the same insert. When both calendar permissions are denied on API 23 or
     * later, it only asks and returns. Otherwise it inserts at once from the stored fields.
     */
    private static void pushEventToCalender(AppCompatActivity activity, String title, String addInfo, String place, String timeZone, int status,
                                            Calendar startDate, Calendar endDate, String uniqueId, long durationOfTheEventMinutes, int reminderTime,
                                            boolean needReminder, boolean needMailService) {
        setCurrentActivity(activity);
        setCurrentTitle(title);
        setCurrentAddInfo(addInfo);
        setCurrentPlace(place);
        setCurrentZone(timeZone);
        setCurrentStatus(status);
        setCurrentStartDate(startDate);
        setCurrentEndDate(endDate);
        setCurrentUniqueId(uniqueId);
        setCurrentDurationOfTheEventMinutes(durationOfTheEventMinutes);
        setCurrentReminderTime(reminderTime);
        setCurrentNeedReminder(needReminder);
        setCurrentNeedMailService(needMailService);

        int permissionCheckRC = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR);
        int permissionCheckWC = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
        if (permissionCheckRC != PackageManager.PERMISSION_GRANTED &&
                permissionCheckWC != PackageManager.PERMISSION_GRANTED) {
            if(Build.VERSION.SDK_INT >= 23) {
                requestPermissionIf23(activity, 1003);
            }
        } else {
            pushEventToCalenderInnerMethod(getCurrentActivity(), getCurrentTitle(), getCurrentAddInfo(), getCurrentPlace(), getCurrentZone(), getCurrentStatus(),
                    getCurrentStartDate(), getCurrentEndDate(), getCurrentUniqueId(), getCurrentDurationOfTheEventMinutes(), getCurrentReminderTime(),
                    isCurrentNeedReminder(), isCurrentNeedMailService());
        }
    }

    /**
     * Inserts one event into the first email-named calendar. Then, using the id from the returned
     * URI, it adds optional reminder and attendee rows. With no such calendar nothing is written
     * and currentEventID keeps its old value.
     */
    private static void pushEventToCalenderInnerMethod(AppCompatActivity activity, String title, String addInfo, String place, String timeZone, int status,
                                                       Calendar startDate, Calendar endDate, String uniqueId, long durationOfTheEventMinutes, int reminderTime,
                                                       boolean needReminder, boolean needMailService) {
        ContentValues event = new ContentValues();
        List<CalendarItem> calendars = getCalendars(activity);

        if (!calendars.isEmpty()) {
            //Parsing parameters for add new event to calendar
            event.put("calendar_id", calendars.get(0).getId());
            event.put("title", title);
            event.put("description", addInfo);
            event.put("eventLocation", place);
            long startTime;
            long endTime = 0;

            // Start plus the duration in milliseconds, used as the end only when no end date is
            // given; a 30-minute duration adds 1,800,000 ms. The duration is a long, so the
            // product is computed in long arithmetic.
            startTime = startDate.getTimeInMillis() + (1000 * 60 * durationOfTheEventMinutes);
            // Both times are instants already, so daylight saving needs no shift here.
            event.put("dtstart", startDate.getTimeInMillis());

            if(endDate == null) {
                endTime = startTime;
                event.put("dtend", endTime);
            } else {
                event.put("dtend", endDate.getTimeInMillis());
            }
            event.put("eventStatus", status);
            // Flags the event as having alarms even when needReminder is false and no reminder row
            // follows.
            event.put("hasAlarm", 1);
            event.put("eventTimezone", TextUtils.isEmpty(timeZone) ? TimeZone.getDefault().getID() :
                    TimeZone.getDefault().getID());
            // uid2445 carries the trip key that getRequestFromCalendarDB later searches for. That
            // search is what keeps repeat calls from adding the same trip twice.
            event.put("uid2445", uniqueId);

            //Save to DB
            Uri eventsUri = Uri.parse("content://com.android.calendar/events");
            // Inserted through the application context. A null URI means no row was created, and
            // then no reminder, attendee or event id is recorded.
            Uri eventUri = activity
                    .getApplicationContext()
                    .getContentResolver()
                    .insert(eventsUri, event);
            Log.w("cal", "eventUri " + eventUri);
            if (eventUri != null) {
                // The returned URI ends in the new row's numeric id, which links the reminder and
                // attendee rows to this event.
                long eventID = Long.parseLong(eventUri.getLastPathSegment());
                if (needReminder) {
                    ContentValues reminderValues = new ContentValues();
                    reminderValues.put("event_id", eventID);
                    reminderValues.put("minutes", reminderTime);
                    // Method 1 is the provider's alert method, and minutes counts back from the
                    // start. The order flow passes 120, so the alert fires two hours before
                    // departure.
                    reminderValues.put("method", 1);
                    activity.getApplicationContext()
                            .getContentResolver()
                            .insert(Uri.parse("content://com.android.calendar/reminders"), reminderValues);
                }
                // The attendee uses the calendar's own name as its email, which is why the name is
                // checked again here; the display name is fixed.
                if (needMailService && isEmailValid(calendars.get(0).getName())) {
                    ContentValues values = new ContentValues();
                    values.put("event_id", eventID);
                    values.put("attendeeName", "Passenger");
                    values.put("attendeeEmail", calendars.get(0).getName());
                    values.put("attendeeRelationship", 0);
                    values.put("attendeeType", 0);
                    values.put("attendeeStatus", 0);
                    activity.getApplicationContext()
                            .getContentResolver()
                            .insert(Uri.parse("content://com.android.calendar/attendees"), values);
                }
                setCurrentEventID(eventID);
            }
        }
    }

    /**
     * Asks when either calendar permission is missing. Request code 1100 has no case in
     * onRequestPermissionsResult, so a grant here starts no calendar work by itself.
     */
    public static void requestCalendarAccess(Activity activity) {
        int permissionCheckRC = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR);
        int permissionCheckWC = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
        if (permissionCheckRC != PackageManager.PERMISSION_GRANTED ||
                permissionCheckWC != PackageManager.PERMISSION_GRANTED) {
            requestPermissionIf23(activity, 1100);
        }
    }

    /**
     * Keeps the activity and order in static fields so the 1004 result can finish the job after a
     * permission dialog. With both permissions granted, it adds the trips immediately.
     */
    public static void setCalendarEventByOrderInfo(AppCompatActivity activity, OrderInfo orderInfo) {
        setCurrentActivity(activity);
        setCurrentOrderInfo(orderInfo);
        Log.w("cal","start event add");

        int permissionCheckRC = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR);
        int permissionCheckWC = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
        if (permissionCheckRC != PackageManager.PERMISSION_GRANTED ||
                permissionCheckWC != PackageManager.PERMISSION_GRANTED) {
            if(Build.VERSION.SDK_INT >= 23) {
                requestPermissionIf23(activity, 1004);
            }
        } else {
            setCurrentCalendarEventByOrderInfo(getCurrentActivity(), getCurrentOrderInfo());
        }
    }

    /**
     * Walks the order's trips in index order and adds one event per trip, unless an event with
     * that trip's key already exists. Start and end come from the departure and arrival stops, and
     * the title and place come from stop names and stations. Every event gets status 0, a
     * 120-minute reminder and no attendee.
     */
    private static void setCurrentCalendarEventByOrderInfo(AppCompatActivity activity, OrderInfo orderInfo) {
        List<CalendarItem> calendars = getCalendars(activity);

        Log.w("cal","start event check " + calendars.size());

        if (!calendars.isEmpty()) {
            for (int i = 0; i < orderInfo.getTrips().size(); i++) {

                Calendar timeStart = Calendar.getInstance();
                timeStart.setTime((orderInfo.getTrips().get(i).getStopFrom().getDateTime()).toDate());

                Calendar timeEnd = Calendar.getInstance();
                timeEnd.setTime(orderInfo.getTrips().get(i).getStopTo().getDateTime().toDate());

                String timeZone = orderInfo.getTrips().get(i).getStopFrom().getTimeZone();
                String title = "Поездка " + orderInfo.getTrips().get(i).getStopFrom().getNamePrimary() +
                        " - " + orderInfo.getTrips().get(i).getStopTo().getNamePrimary();
                // For a trip from CityA, station North, to CityB, station South, the description
                // reads "CityA, North - CityB, South" and the location reads "CityA, North".
                String addInfo = orderInfo.getTrips().get(i).getStopFrom().getNamePrimary() +
                        ", " + orderInfo.getTrips().get(i).getStopFrom().getStation() + " - " +
                        orderInfo.getTrips().get(i).getStopTo().getNamePrimary() +
                        ", " + orderInfo.getTrips().get(i).getStopTo().getStation();
                String place = orderInfo.getTrips().get(i).getStopFrom().getNamePrimary() +
                        ", " + orderInfo.getTrips().get(i).getStopFrom().getStation();
                long durationOfTheEventMinutes =
                        orderInfo.getTrips().get(i).getDuration().getMillis() * 60 * 1000;
                // Any non-positive value is replaced by 10 before the event is pushed.
                if (durationOfTheEventMinutes <= 0)
                    durationOfTheEventMinutes = 10;

                // The key is "Obdenia_" + direction + order id. For order "123", trip 0 gets
                // "Obdenia_FORWARD123" and trip 1 gets "Obdenia_BACK123". Only index 1 gets BACK,
                // so any trip from index 2 on reuses the FORWARD key.
                String uniqueId = "Obdenia_" + (i == 1 ? BACKWARD_PREFIX : FORWARD_PREFIX) + orderInfo.getOrderId();
                // When both calendar permissions are denied, getRequestFromCalendarDB returns a
                // null cursor and the trip is skipped entirely: nothing is looked up or added.
                Cursor cursor = getRequestFromCalendarDB(activity, uniqueId);

                if (cursor != null) {
                    long id = -1;
                    // Column 0 is _ID from the projection. With several matching rows the last
                    // row's id wins, and -1 remains when none match.
                    while (cursor.moveToNext()) {
                        String value = cursor.getString(0);
                        id = Long.parseLong(value.trim());
                    }
                    cursor.close();
                    // An existing event for this key skips only this trip; the remaining trips
                    // of the order are still checked and added.
                    if(id != -1)
                        continue;

                    // Each call overwrites the static fields, so a later 1003 replay would repeat
                    // only the last trip pushed.
                    pushEventToCalender(activity, title, addInfo, place, timeZone, 0,
                            timeStart, timeEnd, uniqueId, durationOfTheEventMinutes, 120, true, false);
                }
            }
        }
    }

    /**
     * Looks up events whose uid2445 equals the key, which is bound as a selection argument rather
     * than joined into the SQL text. Returns null when both calendar permissions are denied;
     * otherwise it returns the provider's cursor, which the caller must close.
     */
    private static Cursor getRequestFromCalendarDB(AppCompatActivity activity, String uniqueId) {
        String[] projection = new String[]{
                CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DTSTART,};
        String selection = "uid2445 = ?  ";
        String[] selectionArgs = new String[]{uniqueId};
        Cursor cursor = null;

        int permissionCheckRC = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR);
        int permissionCheckWC = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
        if (permissionCheckRC != PackageManager.PERMISSION_GRANTED &&
                permissionCheckWC != PackageManager.PERMISSION_GRANTED) {
        } else {
            cursor = activity.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection,
                    selection, selectionArgs, null);
        }

        return cursor;
    }

    /**
     * Takes an order id, not a trip key, and removes the events of that order's first two trips.
     * The id is stored so the 1005 result can repeat the delete after a permission dialog.
     */
    public static void deleteCalendarEventByUniqueId(AppCompatActivity activity, String orderID) {
        setCurrentActivity(activity);
        setCurrentOrderID(orderID);

        int permissionCheckRC = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR);
        int permissionCheckWC = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
        if (permissionCheckRC != PackageManager.PERMISSION_GRANTED &&
                permissionCheckWC != PackageManager.PERMISSION_GRANTED) {
            if(Build.VERSION.SDK_INT >= 23) {
                requestPermissionIf23(activity, 1005);
            }
        } else {
            deleteCurrentCalendarEventByUniqueId(getCurrentActivity(), getCurrentOrderID());
        }
    }

    private static void deleteCurrentCalendarEventByUniqueId(AppCompatActivity activity, String orderID) {
        List<CalendarItem> calendars = getCalendars(activity);

        if (!calendars.isEmpty()) {
            // The two passes build the FORWARD key and then the BACK key, the same keys that trips
            // 0 and 1 received when they were added.
            for (int i = 0; i < 2; i++) {
                String uniqueId = "Obdenia_" + (i == 1 ? BACKWARD_PREFIX : FORWARD_PREFIX) + orderID;
                long id = -1;
                Cursor cursor = getRequestFromCalendarDB(activity, uniqueId);

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String value = cursor.getString(0);
                        id = Integer.parseInt(value.trim());
                    }
                    cursor.close();
                    // Only the last matching event id is deleted, and only when it is positive.
                    // The delete URI is the events content URI with that id appended.
                    if (id > 0) {
                        Uri deleteUri = null;
                        deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);
                        // Rows deleted are only logged, so a zero count passes silently.
                        int rows = activity.getContentResolver().delete(deleteUri, null, null);
                        Log.i("Удаление строки ", "Rows deleted: " + rows);
                    }
                }
            }
        }
    }

    /**
     * Repeats the stored operation for request codes 1003, 1004 and 1005 without reading
     * grantResults. The workers check permissions again, so if READ_CALENDAR is still denied,
     * getCalendars returns an empty list and nothing is written. Any other code, including 1100,
     * matches no case and does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1003:
                pushEventToCalenderInnerMethod(getCurrentActivity(), getCurrentTitle(), getCurrentAddInfo(), getCurrentPlace(), getCurrentZone(), getCurrentStatus(),
                        getCurrentStartDate(), getCurrentEndDate(), getCurrentUniqueId(), getCurrentDurationOfTheEventMinutes(), getCurrentReminderTime(),
                        isCurrentNeedReminder(), isCurrentNeedMailService());
                break;
            case 1004:
                setCurrentCalendarEventByOrderInfo(getCurrentActivity(), getCurrentOrderInfo());
                break;
            case 1005:
                deleteCurrentCalendarEventByUniqueId(getCurrentActivity(), getCurrentOrderID());
                break;
        }
    }

    /**
     * Internal helper class - a calendar available on the device.
     */
    static class CalendarItem {
        /**
         * The row's _ID from Calendars, used as calendar_id on inserted events.
         */
        private int id;
        /**
         * The calendar's NAME. Only names that pass isEmailValid reach callers, and the attendee
         * email reuses it.
         */
        private String name;

        int getId() {
            return id;
        }

        void setId(int id) {
            this.id = id;
        }

        String getName() {
            return name;
        }

        void setName(String name) {
            this.name = name;
        }
    }
}
