/*
 * Collects the cycle length, the period length and the last period date, writes them to
 * SharedPreferenceUtils, then opens PeriodActivity to show the forecast. The date field is set
 * only by the picker or by today's date, always in yyyy年M月d日. PeriodActivity parses it back with
 * that same pattern.
 */
package com.ralravel.calendar.ui.activitys.tools;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.ralravel.calendar.R;
import com.ralravel.calendar.ui.base.BaseActivity;
import com.ralravel.calendar.utils.ASjlUtils;
import com.ralravel.calendar.utils.ToastUtils;
import com.ralravel.calendar.utils.shared.SharedPreferenceUtils;

import java.util.Date;

/**
 * 生理周期 setup: cycle days, period days and the last period date (as 2025年3月5日), which the
 * month view of CalendarFragment then marks.
 */
public class SetPeriodActivity extends BaseActivity {
    private EditText etCycle, etMenstrual;
    private TextView tvLast;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_period;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("生理周期");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etCycle = findViewById(R.id.et_cycle);
        etMenstrual = findViewById(R.id.et_menstrual);
        tvLast = findViewById(R.id.tv_last);
        // The default is today's date, in the same pattern the picker writes.
        tvLast.setText(ASjlUtils.dateToString(new Date(), "yyyy年M月d日"));
        TimePickerView pvTime = new TimePickerView.Builder(this, (date, v) -> tvLast.setText(ASjlUtils.dateToString(date, "yyyy年M月d日")))
                .setType(new boolean[]{true, true, true, false, false, false}).build();
        tvLast.setOnClickListener(v -> {
            hideKeyboard();
            pvTime.show(v);
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> save());
    }

    private void save() {
        String cycle = etCycle.getText().toString().trim();
        String menstrual = etMenstrual.getText().toString().trim();
        // The || short-circuit means parseInt runs only when the cycle field is non-empty. A zero
        // cycle is refused because PeriodActivity divides by it. A period length of 0 passes this
        // check.
        if (TextUtils.isEmpty(cycle) || TextUtils.isEmpty(menstrual) || Integer.parseInt(cycle) == 0) {
            ToastUtils.showShortToast("请填写周期天数和经期天数");
            return;
        }
        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance(this);
        // Written only after all checks pass, so a refused save leaves the old values in place.
        sp.setCycleDays(Integer.parseInt(cycle));
        sp.setMenstrualDays(Integer.parseInt(menstrual));
        // The text is either the picker's output or today's date from initViews, both in
        // yyyy年M月d日.
        sp.setLastMenstrualTime(tvLast.getText().toString());
        sp.setInMain(true);
        startActivity(new Intent(this, PeriodActivity.class));
        // Closing after the start means back from PeriodActivity does not return to this form.
        finish();
    }
}
