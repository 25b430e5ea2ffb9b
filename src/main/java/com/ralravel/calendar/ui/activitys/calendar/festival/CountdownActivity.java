/*
 * Plugs the countdown kind into DayRecordActivity; its alarm action is one of the four that
 * RepeatingAlarm turns into a notification.
 */
package com.ralravel.calendar.ui.activitys.calendar.festival;

/**
 * Adds a 倒数日 record (type 2).
 */
public class CountdownActivity extends DayRecordActivity {
    @Override
    protected int getType() {
        return 2;
    }

    @Override
    protected String getTypeName() {
        return "倒数日";
    }

    @Override
    protected String getAction() {
        return "com.calendar.daoshuri";
    }
}
