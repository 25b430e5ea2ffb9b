/*
 * Creates or edits one birthday record and, when a reminder is chosen, schedules it both as a
 * calendar event and as an AlarmManager broadcast to RepeatingAlarm. An "id" extra of -1 means a
 * new record. Any other value loads that row, and its title, remark and date are kept so the old
 * calendar event can be found later. The date picker and the reminder dialog update the date
 * fields and remindId, and the save button then calls Add or Cover. Each alarm is keyed by the
 * record's clockid, which is its request code, so setClock and cancleAlarm reach the same alarm.
 */
package com.ralravel.calendar.ui.activitys.calendar.festival;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.nlf.calendar.Solar;
import com.ralravel.calendar.R;
import com.ralravel.calendar.dialog.DayChooseDialog;
import com.ralravel.calendar.receivers.RepeatingAlarm;
import com.ralravel.calendar.toolbean.BirthdayBean;
import com.ralravel.calendar.ui.base.BaseActivity;
import com.ralravel.calendar.ui.bean.DayChooseBean;
import com.ralravel.calendar.utils.ASjlUtils;
import com.ralravel.calendar.utils.CalendarUtils;
import com.ralravel.calendar.utils.ToastUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.litepal.crud.DataSupport;

public class BirthdayInfoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_remind)
    LinearLayout llRemind;
    @BindView(R.id.tv_remind)
    TextView tvRemind;

    private TimePickerView pvTime;
    /**
     * The chosen moment in calendar terms: months is 1 to 12, not Calendar's zero-based month, and
     * these values feed remindTimeCalculator.
     */
    private int years, months, days, mHour, mMinute;
    /**
     * id is the database row being edited, or -1 for a new one. clockid is that row's stored alarm
     * request code.
     */
    private int id, clockid;
    BirthdayBean birthday;
    /**
     * solardate is the current date text in the form yyyy年MM月dd日 HH:mm. content, remark and
     * oldSolardate hold the values loaded from the database, so Cover can delete the calendar
     * event made from them.
     */
    private String remark, content, solardate, oldSolardate;
    /**
     * -1 means no reminder. Otherwise it is the number of minutes before the chosen time at which
     * the reminder fires.
     */
    int remindId = -1;
    /**
     * Passed to every CalendarUtils call. Both of its handlers do nothing, so a calendar event
     * that fails to be added or deleted goes unreported.
     */
    private CalendarUtils.onCalendarRemindListener listener = new CalendarUtils.onCalendarRemindListener() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailed(CalendarUtils.onCalendarRemindListener.Status errStatus) {

        }

    };
    @Override
    protected void setupData() {
    }

    private List<DayChooseBean> dayChooseBeans = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_birthday_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // Formats to two digits. Parsing the padded text back to int gives the same number, so
        // month 3 becomes "03" and then 3 again, and only the string built from these values keeps
        // the padding.
        DecimalFormat format = new DecimalFormat("00");
        tvTitle.setText("生日");
        ivBack.setOnClickListener(view -> finish());
        id = getIntent().getIntExtra("id", -1);
        if (id != -1){
            getlitepalData(id);
        }else {
            // Without a record, the form starts at the current date and time.
            years = Solar.fromDate(new Date()).getYear();
            months = Integer.parseInt(format.format(Solar.fromDate(new Date()).getMonth()));
            days = Integer.parseInt(format.format(Solar.fromDate(new Date()).getDay()));
            mHour = Integer.parseInt(format.format(Solar.fromDate(new Date()).getHour()));
            mMinute = Integer.parseInt(format.format(Solar.fromDate(new Date()).getMinute()));
            // Hour 9 and minute 5 give "09:05", which matches the pattern the picker writes and
            // stringToLong parses.
            solardate = years + "年" + format.format(months) + "月" + format.format(days) + "日" + " " + format.format(mHour) + ":" + format.format(mMinute);
            tvDate.setText(String.valueOf(solardate));
        }

        // pvTime is assigned just below, but it can only be used after the view is built, so it is
        // set by the time this click runs.
        llDate.setOnClickListener(view -> {
            hideKeyboard();
            pvTime.show(llDate);
        });
        // Writes the same formatted string to the view and to solardate, so the date shown and the
        // one used for reminders stay equal.
        pvTime = new TimePickerView.Builder(this, (date, v) -> {
            tvDate.setText(ASjlUtils.dateToString(date, "yyyy年MM月dd日 HH:mm"));
            solardate = ASjlUtils.dateToString(date, "yyyy年MM月dd日 HH:mm");
            Calendar calendar = ASjlUtils.dateToCalendar(date);
            years = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so adding 1 stores January as 1, in line with the
            // other month fields.
            months = Integer.parseInt(format.format(calendar.get(Calendar.MONTH) + 1));
            days = Integer.parseInt(format.format(calendar.get(Calendar.DAY_OF_MONTH)));
            mHour = Integer.parseInt(format.format(calendar.get(Calendar.HOUR_OF_DAY)));
            mMinute = Integer.parseInt(format.format(calendar.get(Calendar.MINUTE)));
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel(" 年", "月", "日", "时", "分", "")
                .isCenterLabel(true)
                .setDividerColor(Color.parseColor("#ededed"))
                .setLineSpacingMultiplier((float) 2.0)
                .setTextColorCenter(Color.parseColor("#F5BD43"))/*设置选中项的颜色*/
                .setTextColorOut(Color.parseColor("#999999"))/*设置没有被选中项的颜色*/
                .setSubmitColor(Color.parseColor("#F5BD43"))
                .setCancelColor(Color.parseColor("#999999"))
                .setContentSize(15)
                .setDecorView(null)
                .build();

        // Each value is the number of minutes the reminder fires early, and -1 is the option for
        // no reminder.
        dayChooseBeans.add(new DayChooseBean("不提醒", -1));
        dayChooseBeans.add(new DayChooseBean("正点提醒", 0));
        dayChooseBeans.add(new DayChooseBean("提前5分钟", 5));
        dayChooseBeans.add(new DayChooseBean("提前15分钟", 15));
        dayChooseBeans.add(new DayChooseBean("提前30分钟", 30));

        llRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DayChooseDialog dayChooseDialog = new DayChooseDialog(BirthdayInfoActivity.this,dayChooseBeans);
                dayChooseDialog.show();
                // Stores only the chosen minutes and the label. Nothing is scheduled until the
                // save button is pressed.
                dayChooseDialog.setOnViewClickListener((content, remind) -> {
                    remindId = remind;
                    tvRemind.setText(content);
                });
            }
        });


        tvSure.setOnClickListener(view -> {
            // Requires a non-blank name and date. The remark may be empty.
            if (TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(tvDate.getText().toString().trim())) {
                ToastUtils.showShortToast("请添加内容后进行保存");
            } else {
                if (id == -1) {
                    Add();
                } else {
                    Cover();
                }
            }
        });
    }

    /**
     * Saves a new record and, if a reminder is set, adds a calendar event and an alarm, then
     * closes the screen.
     */
    private void Add() {
        Random random = new Random();
        birthday = new BirthdayBean();
        // Type 0 marks the entry as a birthday, and Cover writes the same value on update.
        birthday.setType(0);
        birthday.setDate(tvDate.getText().toString().trim());
        // Month and day are stored unpadded, so the 7th is "7", and getlitepalData reads them back
        // with parseInt.
        birthday.setDay(String.valueOf(days));
        birthday.setMonth(String.valueOf(months));
        birthday.setTitle(etName.getText().toString().trim());
        birthday.setRemark(etRemark.getText().toString().trim());
        birthday.setRemind(tvRemind.getText().toString().trim());
        birthday.setRemindid(remindId);
        birthday.setTime(String.format("%02d:%02d", mHour, mMinute));
        // 闹钟请求码与保存的 clockid 一致，便于之后取消
        int clockCode = random.nextInt();
        // A random int may be negative or repeat an earlier one. It is used as given.
        birthday.setClockid(clockCode);
        birthday.save(); //保存生日到数据库
        // With no reminder chosen, only the database row is written.
        if (remindId != -1){
            if (!getMobileType().equals("vivo")) {//添加日历提醒
                try {
                    // The event starts and ends at the chosen moment. A ParseException from the
                    // date text skips the event, but the alarm is still set.
                    CalendarUtils.addCalendarEventRemind(this, etName.getText().toString().trim(), "(生日备注)" + etRemark.getText().toString().trim(),
                            ASjlUtils.stringToLong(solardate, "yyyy年MM月dd日 HH:mm"),
                            ASjlUtils.stringToLong(solardate, "yyyy年MM月dd日 HH:mm"),
                            remindId, listener, "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The alarm is scheduled on every device, even where the calendar event is skipped.
            setClock(clockCode, remindId);//添加桌面提醒
        }
        finish();
    }


    private void getlitepalData(int id) {
        // Loads the row by primary key and fills both the form and the fields that Cover needs.
        birthday = DataSupport.find(BirthdayBean.class, id);
        remark = String.valueOf(birthday.getRemark());
        content = String.valueOf(birthday.getTitle());
        // The year is the text before the first 年 in the stored date.
        years = Integer.parseInt(birthday.getDate().substring(0, birthday.getDate().indexOf("年")));
        months = Integer.parseInt(birthday.getMonth());
        days = Integer.parseInt(birthday.getDay());
        // Add and Cover store the time as HH:mm, so 9:05 reads back from "09:05".
        mHour = Integer.parseInt(birthday.getTime().substring(0, 2));
        mMinute = Integer.parseInt(birthday.getTime().substring(3));
        etName.setText(content);
        etRemark.setText(remark);
        solardate = birthday.getDate();
        // Kept apart from solardate, which the picker may change, so Cover can still find the
        // calendar event made for the old date.
        oldSolardate = birthday.getDate();
        tvDate.setText(String.valueOf(solardate));
        tvRemind.setText(String.valueOf(birthday.getRemind()));
        remindId = birthday.getRemindid();
        // Reused on update so that the alarm keeps its request code.
        clockid = birthday.getClockid();
        etRemark.setSelection(etRemark.getText().length());
        etName.setSelection(etName.getText().length());
    }

    /**
     * Updates the row in place, then removes and re-adds the calendar event, or removes it and its
     * alarm when the reminder is now off.
     */
    private void Cover() {
        ContentValues values = new ContentValues();
        values.put("title", etName.getText().toString().trim());
        values.put("date", tvDate.getText().toString().trim());
        values.put("month", String.valueOf(months));
        values.put("day", String.valueOf(days));
        // Type is written as the string "0" here, while Add sets it as an int.
        values.put("type", String.valueOf(0));
        values.put("remark", etRemark.getText().toString().trim());
        values.put("remind", tvRemind.getText().toString().trim());
        values.put("remindid", remindId);
        values.put("time", String.format("%02d:%02d", mHour, mMinute));
        // The stored clockid is written back unchanged, so the alarm set below replaces the
        // record's earlier alarm and does not add a second one.
        values.put("clockid", clockid);
        DataSupport.update(BirthdayBean.class, values, id);
        if (remindId != -1){
            if (!getMobileType().equals("vivo")) {
                try {
                    // The old event is deleted before the new one is added, using the loaded
                    // title, remark and date, so an edit does not leave a duplicate behind.
                    CalendarUtils.deleteCalendarEventRemind(this, content, "(生日备注)" + remark, ASjlUtils.stringToLong(oldSolardate, "yyyy年MM月dd日 HH:mm"), listener);
                    CalendarUtils.addCalendarEventRemind(this, etName.getText().toString().trim(), "(生日备注)" + etRemark.getText().toString().trim(),
                            ASjlUtils.stringToLong(solardate, "yyyy年MM月dd日 HH:mm"),
                            ASjlUtils.stringToLong(solardate, "yyyy年MM月dd日 HH:mm"), remindId, listener, "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            setClock(clockid, remindId);
        }else {
            // With the reminder off, the alarm is cancelled and the old event removed. Unlike the
            // branch above, this deletion is not limited by device type.
            cancleAlarm(clockid);
            try {
                CalendarUtils.deleteCalendarEventRemind(this, content, "(生日备注)" + remark, ASjlUtils.stringToLong(oldSolardate, "yyyy年MM月dd日 HH:mm"), listener);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    // 定制桌面提醒
    private void setClock(int code, int remindId) {
        // title and date ride as extras for RepeatingAlarm to show when the broadcast arrives.
        Intent intent = new Intent(this, RepeatingAlarm.class);
        intent.putExtra("title", etName.getText().toString().trim());
        intent.putExtra("date", tvDate.getText().toString().trim());
        intent.setAction("com.calendar.shengri");
        // Request code and action together identify this alarm, and cancleAlarm must use both to
        // cancel it. Extras are not part of the match, so FLAG_UPDATE_CURRENT puts this edit's
        // title and date on an existing one.
        PendingIntent sender = PendingIntent.getBroadcast(this, code, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // 精准的闹钟
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The trigger is the chosen moment minus remindId minutes. For example, 15 minutes
            // early subtracts 15 × 60 × 1000 = 900000 ms, and "on time" (0) subtracts nothing. A
            // window of 0 asks for delivery at that exact time.
            am.setWindow(AlarmManager.RTC_WAKEUP, CalendarUtils.remindTimeCalculator(years, months, days, mHour, mMinute) - remindId * 60 * 1000, 0, sender);
        } else {// 设置闹钟,当系统调用System.currentTimeMillis()方法返回值与该方法参数相等时响铃
            am.set(AlarmManager.RTC_WAKEUP, CalendarUtils.remindTimeCalculator(years, months, days, mHour, mMinute) - remindId * 60 * 1000, sender);
        }
    }

    /**
     * Rebuilds the same action and request code that setClock used, so the PendingIntent matches
     * and the alarm is cancelled.
     */
    private void cancleAlarm(int code) {
        Intent intent = new Intent(this, RepeatingAlarm.class);
        intent.setAction("com.calendar.shengri");
        PendingIntent sender = PendingIntent.getBroadcast(this,
                code, intent, 0);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.cancel(sender);
    }
}
