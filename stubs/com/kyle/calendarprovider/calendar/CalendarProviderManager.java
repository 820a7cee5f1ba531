/*
 * Replacement for CalendarProviderManager (not served): adds an event with a reminder to the first
 * calendar of the system calendar, and deletes events by title, through CalendarContract. Without a
 * calendar or the calendar permission nothing changes and -1 is returned.
 */
package com.kyle.calendarprovider.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import java.util.TimeZone;

public class CalendarProviderManager {
    public static int addCalendarEvent(Context context, String title, String description, long begin, int previousMinutes) {
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // With no calendar on the device this returns -1 and adds nothing, whereas the library
            // first creates a calendar account of its own.
            if (cursor == null || !cursor.moveToFirst()) {
                return -1;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, cursor.getLong(0));
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, begin);
            // The event always lasts one hour, whereas the library takes the end time from the
            // CalendarEvent it is given.
            event.put(CalendarContract.Events.DTEND, begin + 60 * 60 * 1000L);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return -1;
            }
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            return 0;
        } catch (RuntimeException e) {
            Log.w("CalendarProvider", e);
            return -1;
        }
    }

    public static int deleteCalendar(Context context, String title) {
        try {
            return context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + "=?", new String[]{title});
        } catch (RuntimeException e) {
            Log.w("CalendarProvider", e);
            return -1;
        }
    }
}
