/*
 * Converts a Date into the lunar or solar calendar of the com.nlf.calendar library and formats
 * that day's festival with the shared helper.
 */
package com.ralravel.calendar.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Date;
import java.util.List;

/**
 * 节日查询：有节日时返回 "农历2027-0101春节" / "公历2027-1001国庆节"
 * （两字标记，年 2-6，月 7-9，日 9-11，其后为节日名），没有时返回 ""。
 */
public class LunarCalender {

    public String getFestivalLunarDate(Date date) {
        Lunar lunar = Lunar.fromDate(date);
        return format("农历", lunar.getYear(), lunar.getMonth(), lunar.getDay(), lunar.getFestivals());
    }

    public String getFestivalSolarDate(Date date) {
        Solar solar = Solar.fromDate(date);
        return format("公历", solar.getYear(), solar.getMonth(), solar.getDay(), solar.getFestivals());
    }

    private String format(String tag, int year, int month, int day, List<String> festivals) {
        // Only the first festival is kept when a day has several; month and day are zero-padded,
        // so year 2026, month 5, day 1 gives 2026-0501.
        return festivals.isEmpty() ? "" : String.format("%s%04d-%02d%02d%s", tag, year, month, day, festivals.get(0));
    }
}
