/*
 * Answers calendar queries, inserts and deletes against an in-memory SQLite database, with the
 * first path segment of each URI naming the table. onCreate builds the four tables and one
 * calendar row, which gets _id 1.
 */
package com.bellenor.obdenia.activity.orders

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/** Test stand-in for the device's calendar provider (com.android.calendar): one e-mail calendar; events, reminders, attendees in SQLite. */
class DeviceCalendar : ContentProvider() {
    lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("create table calendars (_id integer primary key, name text)")
        db.execSQL("create table events (_id integer primary key, calendar_id, title, description, eventLocation, dtstart, dtend," +
            " eventStatus, hasAlarm, eventTimezone, uid2445)")
        db.execSQL("create table reminders (_id integer primary key, event_id, minutes, method)")
        db.execSQL("create table attendees (_id integer primary key, event_id, attendeeName, attendeeEmail, attendeeRelationship," +
            " attendeeType, attendeeStatus)")
        db.execSQL("insert into calendars (name) values ('ion@example.com')")
        return true
    }

    /**
     * A URI ending in /events queries the events table, with selection and arguments passed
     * through.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        db.query(uri.pathSegments[0], projection, selection, args, null, null, sort)

    /**
     * Returns the URI with the new row's id appended, and throws if the insert fails.
     */
    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insertOrThrow(uri.pathSegments[0], null, values))

    /**
     * Ignores the selection and deletes only the row whose _id is the URI's last segment, so a URI
     * without an id removes nothing.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete(uri.pathSegments[0], "_id = ?", arrayOf(uri.lastPathSegment))

    /**
     * Changes nothing and reports no rows updated.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null
}
