/*
 * A LitePal row for a dated record, filled by DayRecordActivity on save. It keeps one moment in
 * several forms: the full date text, the month and day as strings, and the time as HH:mm. Its
 * reminder is kept both as the chosen label and as minutes.
 */
package com.ralravel.calendar.toolbean;

import org.litepal.crud.DataSupport;

public class BirthdayBean extends DataSupport {
    private int id;
    /**
     * Record kind set by the saving screen; CountdownActivity stores 2.
     */
    private int type;
    private String title;
    private String date;
    /**
     * Month counted from 1, as text: DayRecordActivity adds 1 to Calendar.MONTH, so March is "3".
     */
    private String month;
    private String day;
    private String remark;
    private String remind;
    /**
     * Minutes before the date at which the alarm fires, 0, 5, 15 or 30, or -1 when no alarm was
     * set.
     */
    private int remindid;
    private String time;
    /**
     * Request code of the alarm's PendingIntent, chosen at random when the row is saved.
     */
    private int clockid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public int getRemindid() {
        return remindid;
    }

    public void setRemindid(int remindid) {
        this.remindid = remindid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getClockid() {
        return clockid;
    }

    public void setClockid(int clockid) {
        this.clockid = clockid;
    }
}
