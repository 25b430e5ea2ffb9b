/*
 * Plugs this record kind's type code, display name and action string into DayRecordActivity
 * through its three overrides.
 */
package com.ralravel.calendar.ui.activitys.calendar.festival;

/**
 * Adds a 纪念日 record (type 1).
 */
public class MemorialActivity extends DayRecordActivity {
    @Override
    protected int getType() {
        return 1;
    }

    @Override
    protected String getTypeName() {
        return "纪念日";
    }

    @Override
    protected String getAction() {
        return "com.calendar.jinianri";
    }
}
