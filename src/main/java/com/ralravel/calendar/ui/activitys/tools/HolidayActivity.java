/*
 * Lists every festival and solar term of the current year in date order. It walks the year one day
 * at a time through Solar, gathering that day's solar festivals, its lunar festivals and any jie
 * qi name. It emits one row per name, so days without any add nothing.
 */
package com.ralravel.calendar.ui.activitys.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.ralravel.calendar.R;
import com.ralravel.calendar.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 节日节气: this year's solar and lunar festivals and solar terms, day by day.
 */
public class HolidayActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_holiday;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Read once, so the title and the loop cover the same year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ((TextView) findViewById(R.id.tv_title)).setText(year + "年节日节气");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        List<String> items = new ArrayList<>();
        // The loop stops at the first day whose year differs, so it covers 365 or 366 days.
        for (Solar solar = Solar.fromYmd(year, 1, 1); solar.getYear() == year; solar = solar.next(1)) {
            Lunar lunar = solar.getLunar();
            // Copied before the lunar names and the term are added, leaving the list Solar
            // returned as it was.
            List<String> names = new ArrayList<>(solar.getFestivals());
            names.addAll(lunar.getFestivals());
            // Skips an empty or null term name so no blank row is added.
            if (!TextUtils.isEmpty(lunar.getJieQi())) {
                names.add(lunar.getJieQi());
            }
            for (String name : names) {
                // A day with two names yields two rows with the same M月d日 prefix.
                items.add(solar.getMonth() + "月" + solar.getDay() + "日    " + name);
            }
        }
        ((ListView) findViewById(R.id.lv_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
    }
}
