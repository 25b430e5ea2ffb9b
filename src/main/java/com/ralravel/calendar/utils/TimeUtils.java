/*
 * Date helpers that give the current date and the whole-day count between two yyyy-MM-dd strings.
 */
package com.ralravel.calendar.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static Date getToday() {
        return new Date();
    }

    //两个 yyyy-MM-dd 日期相差的天数，date2 在后为正
    public static int differentDays(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = format.parse(date1, new ParsePosition(0));
        Date d2 = format.parse(date2, new ParsePosition(0));
        // Rounding the ms-per-day quotient absorbs daylight-saving shifts: a 23-hour gap gives
        // 0.96, rounded to 1; 2025-03-01 to 2025-03-05 gives 4, reversed -4.
        return (int) Math.round((d2.getTime() - d1.getTime()) / 86400000d);
    }
}
