/*
 * Date dialog whose year, month and day wheels show either a solar or a lunar date, while the
 * chosen day is kept as a Solar. Switching mode converts the wheels to a Solar under the old mode
 * and redisplays it under the new one. Confirming converts once more and reports the solar year,
 * month and day with zero time. The caller must call initCalendar to fill the wheels.
 */
package com.ralravel.calendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.SolarUtil;
import com.ralravel.calendar.R;

import java.util.Date;

/**
 * 公历/农历日期选择：确定时回传所选日期的公历年月日。
 */
public class DialogGLC extends Dialog {

    public interface OnDateSetListener {
        void onDateSet(boolean lunarMode, int year, int month, int day, int hour, int minute, int second);
    }

    private boolean lunarMode;
    private Solar solar = Solar.fromDate(new Date());
    private final NumberPicker npYear;
    private final NumberPicker npMonth;
    private final NumberPicker npDay;
    private final TextView tvSolar;
    private final TextView tvLunar;

    public DialogGLC(Context context, OnDateSetListener listener, boolean lunarMode) {
        super(context);
        this.lunarMode = lunarMode;
        setContentView(R.layout.dialog_glc);
        npYear = findViewById(R.id.np_year);
        npMonth = findViewById(R.id.np_month);
        npDay = findViewById(R.id.np_day);
        tvSolar = findViewById(R.id.tv_glc_solar);
        tvLunar = findViewById(R.id.tv_glc_lunar);
        npYear.setMinValue(1901);
        npYear.setMaxValue(2099);
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        npDay.setMinValue(1);
        npYear.setOnValueChangedListener((picker, oldVal, newVal) -> setDays());
        npMonth.setOnValueChangedListener((picker, oldVal, newVal) -> setDays());
        tvSolar.setOnClickListener(v -> setMode(false));
        tvLunar.setOnClickListener(v -> setMode(true));
        findViewById(R.id.tv_glc_sure).setOnClickListener(v -> {
            solar = getSolar();
            // The reported date is always solar; lunarMode only tells which calendar was on
            // screen.
            listener.onDateSet(this.lunarMode, solar.getYear(), solar.getMonth(), solar.getDay(), 0, 0, 0);
            dismiss();
        });
    }

    //按当前模式把选中的日期放到滚轮上
    public void initCalendar() {
        tvSolar.setSelected(!lunarMode);
        tvLunar.setSelected(lunarMode);
        if (lunarMode) {
            Lunar lunar = solar.getLunar();
            // A negative lunar month is made positive to fit the 1 to 12 wheel, so on confirm it
            // is read back as the ordinary month with that number.
            setDate(lunar.getYear(), Math.abs(lunar.getMonth()), lunar.getDay());
        } else {
            setDate(solar.getYear(), solar.getMonth(), solar.getDay());
        }
    }

    private void setDate(int year, int month, int day) {
        npYear.setValue(year);
        npMonth.setValue(month);
        // The day maximum is updated before the day is set, since NumberPicker keeps values inside
        // its current range; e.g. day 31 under an old maximum of 30 would not stay 31.
        setDays();
        npDay.setValue(day);
    }

    private void setDays() {
        npDay.setMaxValue(lunarMode ? LunarMonth.fromYm(npYear.getValue(), npMonth.getValue()).getDayCount()
                : SolarUtil.getDaysOfMonth(npYear.getValue(), npMonth.getValue()));
    }

    private void setMode(boolean lunar) {
        // The wheels are read under the old mode before the flag flips, so the same day survives
        // the switch.
        solar = getSolar();
        lunarMode = lunar;
        initCalendar();
    }

    private Solar getSolar() {
        return lunarMode ? Lunar.fromYmd(npYear.getValue(), npMonth.getValue(), npDay.getValue()).getSolar()
                : Solar.fromYmd(npYear.getValue(), npMonth.getValue(), npDay.getValue());
    }
}
