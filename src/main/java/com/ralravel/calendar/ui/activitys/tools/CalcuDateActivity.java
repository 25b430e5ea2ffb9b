/*
 * Shows how many days lie between a start date and an end date. Both start at today, so the first
 * result is 0. One picker serves both fields: each click records which TextView the picker should
 * write to, and every pick recomputes the result from the two texts.
 */
package com.ralravel.calendar.ui.activitys.tools;

import android.os.Bundle;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.ralravel.calendar.R;
import com.ralravel.calendar.ui.base.BaseActivity;
import com.ralravel.calendar.utils.ASjlUtils;
import com.ralravel.calendar.utils.TimeUtils;

import java.util.Date;

/**
 * 日期计算: the number of days between two chosen dates.
 */
public class CalcuDateActivity extends BaseActivity {
    /**
     * target is the field the shared picker writes into. The click that opened the picker sets it.
     */
    private TextView tvStart, tvEnd, tvResult, target;

    @Override
    public int getLayoutId() {
        return R.layout.activity_calcu_date;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("日期计算");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvStart = findViewById(R.id.tv_start);
        tvEnd = findViewById(R.id.tv_end);
        tvResult = findViewById(R.id.tv_result);
        String today = ASjlUtils.dateToString(new Date(), "yyyy-MM-dd");
        tvStart.setText(today);
        tvEnd.setText(today);
        // Run once before any pick so the result field is filled from the start.
        showResult();
        TimePickerView pvTime = new TimePickerView.Builder(this, (date, v) -> {
            // target is never null here, because the picker only opens from one of the two click
            // handlers.
            target.setText(ASjlUtils.dateToString(date, "yyyy-MM-dd"));
            showResult();
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        tvStart.setOnClickListener(v -> {
            target = tvStart;
            pvTime.show(v);
        });
        tvEnd.setOnClickListener(v -> {
            target = tvEnd;
            pvTime.show(v);
        });
    }

    private void showResult() {
        // Both texts are yyyy-MM-dd strings, the only form ever written to them.
        int days = TimeUtils.differentDays(tvStart.getText().toString(), tvEnd.getText().toString());
        // abs makes the order of the two dates irrelevant: an end before the start still shows a
        // positive count.
        tvResult.setText("相差 " + Math.abs(days) + " 天");
    }
}
