/*
 * Mutable holder that is filled through setters, one field at a time; it has no constructor
 * arguments, so unset ints stay 0, lunar stays false and festival stays null.
 */
package com.ralravel.calendar.ui.fragment.tools;

/**
 * 节日：year/month/count 为节日所在的年、月、日（lunar 为 true 时是农历），next 为距今天数。
 */
public class MonthBean {
    private boolean lunar;
    private int year;
    private int month;
    private int count;
    /**
     * next counts days from today, so 0 means the festival falls today.
     */
    private int next;
    private String festival;

    public boolean isLunar() {
        return lunar;
    }

    public void setLunar(boolean lunar) {
        this.lunar = lunar;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }
}
