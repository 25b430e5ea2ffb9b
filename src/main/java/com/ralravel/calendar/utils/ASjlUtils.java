/*
 * Converts between dp and pixels, and between Date, Calendar, millisecond and string forms. Each
 * formatting call builds its own SimpleDateFormat in the default locale and time zone.
 */
package com.ralravel.calendar.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ASjlUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, which casts to 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date stringToDate(String str, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(str);
    }

    public static long stringToLong(String str, String pattern) throws ParseException {
        return stringToDate(str, pattern).getTime();
    }

    public static Calendar dateToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar stringToCalendar(String str, String pattern) {
        // Unlike stringToDate, this declares no ParseException; parsing starts at index 0.
        return dateToCalendar(new SimpleDateFormat(pattern).parse(str, new ParsePosition(0)));
    }

    public static String calendarToString(Calendar calendar, String pattern) {
        return dateToString(calendar.getTime(), pattern);
    }
}
