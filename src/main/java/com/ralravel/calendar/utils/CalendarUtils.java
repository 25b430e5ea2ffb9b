/*
 * getCalendarId finds or creates the calendar that addCalendarEventRemind writes into. An add
 * inserts an event row, then a reminder row tied to its id, and reports the first failing step to
 * the listener. deleteCalendarEventRemind finds events again by exact title, description and
 * start, so callers must pass the same three values they added with. remindTimeCalculator builds
 * start times with zeroed seconds and milliseconds, which keeps those starts reproducible for that
 * match.
 */
package com.ralravel.calendar.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Adds and deletes events with a reminder in the system calendar, in a local account of the app.
 */
public class CalendarUtils {
    /**
     * Name and owner of the local account that the created calendar belongs to; it is also passed
     * in the insert URI, which a sync-adapter insert requires.
     */
    private static final String ACCOUNT_NAME = "calendar@ralravel.com";

    /**
     * Each add gets exactly one callback; deleteCalendarEventRemind may be given null instead.
     */
    public interface onCalendarRemindListener {
        enum Status {
            /**
             * _CALENDAR_ERROR means no calendar id; _EVENT_ERROR means the event insert or the
             * delete query returned null; _REMIND_ERROR means the reminder insert returned null.
             */
            _CALENDAR_ERROR, _EVENT_ERROR, _REMIND_ERROR
        }

        void onFailed(Status errStatus);

        void onSuccess();
    }

    private static long getCalendarId(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                // Takes the first calendar the provider returns, from any account; a calendar is
                // created only when the query is empty or null.
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, "日历");
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "日历");
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        // Calendars can be inserted only as a sync adapter, so the URI carries that flag along
        // with the account name and type.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = resolver.insert(uri, values);
        // -1 tells addCalendarEventRemind that no calendar could be obtained.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * Adds an event from reminderTime to endTime that alerts previousDate minutes before; every
     * caller passes an empty rRule (no repeat).
     */
    public static void addCalendarEventRemind(Context context, String title, String description, long reminderTime,
                                              long endTime, int previousDate, onCalendarRemindListener listener, String rRule) {
        long calId = getCalendarId(context);
        if (calId < 0) {
            listener.onFailed(onCalendarRemindListener.Status._CALENDAR_ERROR);
            return;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        // DTSTART, DTEND and EVENT_TIMEZONE are all set, which the provider needs for an event
        // without a repeat rule.
        event.put(CalendarContract.Events.DTSTART, reminderTime);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        event.put(CalendarContract.Events.DTEND, endTime);
        ContentResolver resolver = context.getContentResolver();
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        // listener is used without a null check, so callers of the add method must pass one.
        if (eventUri == null) {
            listener.onFailed(onCalendarRemindListener.Status._EVENT_ERROR);
            return;
        }
        ContentValues remind = new ContentValues();
        // The reminder row is tied to the new event by the id at the end of its URI.
        remind.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        // Minutes before DTSTART; for example, 10 alerts ten minutes before the start.
        remind.put(CalendarContract.Reminders.MINUTES, previousDate);
        remind.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        if (resolver.insert(CalendarContract.Reminders.CONTENT_URI, remind) == null) {
            // The event is already stored when this fails, so it stays without its reminder.
            listener.onFailed(onCalendarRemindListener.Status._REMIND_ERROR);
            return;
        }
        listener.onSuccess();
    }

    /**
     * Deletes the events with this title and description that start at startTime. ScheduleActivity
     * passes no listener.
     */
    public static void deleteCalendarEventRemind(Context context, String title, String description, long startTime,
                                                 onCalendarRemindListener listener) {
        ContentResolver resolver = context.getContentResolver();
        // DTSTART is matched as the decimal string of the milliseconds, so it must equal the added
        // start exactly.
        Cursor cursor = resolver.query(CalendarContract.Events.CONTENT_URI, new String[]{CalendarContract.Events._ID},
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DESCRIPTION + "=? AND "
                        + CalendarContract.Events.DTSTART + "=?",
                new String[]{title, description, String.valueOf(startTime)}, null);
        if (cursor == null) {
            if (listener != null) {
                listener.onFailed(onCalendarRemindListener.Status._EVENT_ERROR);
            }
            return;
        }
        try {
            // Deletes every match, so duplicates with the same three values are all removed.
            while (cursor.moveToNext()) {
                resolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, cursor.getLong(0)), null, null);
            }
        } finally {
            cursor.close();
        }
        if (listener != null) {
            // Also reported when nothing matched.
            listener.onSuccess();
        }
    }

    /**
     * Milliseconds of the given local time; month counts from 1.
     */
    public static long remindTimeCalculator(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // month - 1 because Calendar months start at 0; for example, month 3 becomes index 2.
        calendar.set(year, month - 1, day, hour, minute, 0);
        // set does not touch milliseconds, which getInstance took from the current time. Zeroing
        // them makes equal inputs give equal results, which the exact start match in deletes
        // needs.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
