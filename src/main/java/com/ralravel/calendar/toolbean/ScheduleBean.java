/*
 * A LitePal row for a schedule entry. It holds its moment twice, as text in week, date and time
 * and as the numbers year, month, day, hour and min, next to three int ids. The class only carries
 * values: rows are stored and read through the DataSupport base, and nothing here checks ranges or
 * relates one field to another.
 */
package com.ralravel.calendar.toolbean;

import org.litepal.crud.DataSupport;

public class ScheduleBean extends DataSupport {
    /**
     * Primary key that LitePal fills when the row is first saved; until then it stays 0.
     */
    private int id;
    private String context;
    private String week;
    private String date;
    private String time;
    /**
     * The numeric fields are set independently of the text ones, so a caller that changes one form
     * must update the other to keep them in step.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    private int redoid;
    private int remindid;
    private int clockid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getRedoid() {
        return redoid;
    }

    public void setRedoid(int redoid) {
        this.redoid = redoid;
    }

    public int getRemindid() {
        return remindid;
    }

    public void setRemindid(int remindid) {
        this.remindid = remindid;
    }

    public int getClockid() {
        return clockid;
    }

    public void setClockid(int clockid) {
        this.clockid = clockid;
    }
}
