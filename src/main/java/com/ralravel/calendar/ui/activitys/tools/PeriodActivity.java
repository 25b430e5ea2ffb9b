/*
 * Shows the stored cycle settings together with the next period start and the next ovulation day,
 * counted from the last period date in preferences. initViews turns that date into a day count up
 * to today, and next projects it forward by whole cycles. Reset opens SetPeriodActivity and closes
 * this screen; saving there opens this screen again.
 */
package com.ralravel.calendar.ui.activitys.tools;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralravel.calendar.R;
import com.ralravel.calendar.ui.base.BaseActivity;
import com.ralravel.calendar.utils.ASjlUtils;
import com.ralravel.calendar.utils.TimeUtils;
import com.ralravel.calendar.utils.shared.SharedPreferenceUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 生理周期: the next period and ovulation day by CalendarFragment's rule (a cycle starts every
 * cycle days from the last period; ovulation is cycle-14 days into it).
 */
public class PeriodActivity extends BaseActivity {
    /**
     * Cycle length in days. next divides by it, so it must be positive.
     */
    private int cycle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_period;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("生理周期");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(this);
        cycle = sp.getCycleDays();
        String last = sp.getLastMenstrualTime();
        // Parsed with the same yyyy年M月d日 pattern that SetPeriodActivity writes.
        Calendar lastDay = ASjlUtils.stringToCalendar(last, "yyyy年M月d日");
        // Days from the last period to today. The yyyy-MM-dd round trip puts both ends into the
        // string form that differentDays takes.
        int diff = TimeUtils.differentDays(ASjlUtils.calendarToString(lastDay, "yyyy-MM-dd"),
                ASjlUtils.dateToString(new Date(), "yyyy-MM-dd"));
        ((TextView) findViewById(R.id.tv_info)).setText("周期" + cycle + "天，经期" + sp.getMenstrualDays() + "天，上次经期" + last);
        ((TextView) findViewById(R.id.tv_next)).setText("下次经期：" + next(lastDay, diff, 0));
        ((TextView) findViewById(R.id.tv_ovulation)).setText("排卵日：" + next(lastDay, diff, cycle - 14));
        findViewById(R.id.tv_reset).setOnClickListener(v -> {
            startActivity(new Intent(this, SetPeriodActivity.class));
            finish();
        });
    }

    // The first day from today on that lies offset days into a cycle.
    private String next(Calendar lastDay, int diff, int offset) {
        // days is how far today lies past the target day of the first cycle.
        int days = diff - offset;
        // Ceiling division gives the fewest whole cycles that reach today; days <= 0 means the
        // first cycle's day is today or later. With cycle 28 and diff 40, offset 0 gives
        // (40+27)/28 = 2, so 56 days after the last period. Offset 14 gives (26+27)/28 = 1, so 42
        // days after.
        int cycles = days <= 0 ? 0 : (days + cycle - 1) / cycle;
        // Cloned so the caller's lastDay, which the second call uses again, is not moved.
        Calendar day = (Calendar) lastDay.clone();
        day.add(Calendar.DATE, offset + cycles * cycle);
        return ASjlUtils.calendarToString(day, "yyyy年M月d日");
    }
}
