// Stand-in for the com.ziyi.calendarview library's CalendarView: a month grid (Sunday first) whose day
// cells show the scheme marks; a tapped day or scrollToCalendar selects it and reports it.
package com.ziyi.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final TextView[] cells = new TextView[42];
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;
    private Calendar selected;
    private int offset;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < 49; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.parseColor("#333333"));
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (i < 7) {
                cell.setText("日一二三四五六".substring(i, i + 1));
            } else {
                final int index = i - 7;
                cells[index] = cell;
                cell.setMinHeight((int) (44 * getResources().getDisplayMetrics().density));
                cell.setOnClickListener(v -> select(selected.getYear(), selected.getMonth(), index - offset + 1, true));
            }
        }
        selected = get(getCurYear(), getCurMonth(), getCurDay());
        showMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map;
        selected = get(selected.getYear(), selected.getMonth(), selected.getDay());
        showMonth();
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    private void select(int year, int month, int day, boolean isClick) {
        selected = get(year, month, day);
        showMonth();
        if (listener != null) {
            listener.onCalendarSelect(selected, isClick);
        }
    }

    // The marked day from the scheme map, else a plain day.
    private Calendar get(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar marked = schemes.get(calendar.toString());
        return marked != null ? marked : calendar;
    }

    private void showMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(selected.getYear(), selected.getMonth() - 1, 1);
        offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int day = i - offset + 1;
            boolean inMonth = day >= 1 && day <= days;
            cell.setEnabled(inMonth);
            cell.setBackgroundColor(Color.TRANSPARENT);
            cell.setTypeface(null, Typeface.NORMAL);
            if (!inMonth) {
                cell.setText("");
                continue;
            }
            Calendar calendar = get(selected.getYear(), selected.getMonth(), day);
            cell.setText(calendar.getScheme() == null ? String.valueOf(day) : day + "\n" + calendar.getScheme());
            if (calendar.getScheme() != null) {
                cell.setBackgroundColor(calendar.getSchemeColor() & 0x00ffffff | 0x60000000);
            }
            if (day == selected.getDay()) {
                cell.setBackgroundColor(Color.parseColor("#F5BD43"));
            }
            if (selected.getYear() == getCurYear() && selected.getMonth() == getCurMonth() && day == getCurDay()) {
                cell.setTypeface(null, Typeface.BOLD);
            }
        }
    }
}
