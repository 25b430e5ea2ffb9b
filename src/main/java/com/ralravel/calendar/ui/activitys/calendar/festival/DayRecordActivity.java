/*
 * Builds the add screen from three subclass answers: a type stored on the row, a header name and a
 * broadcast action. The picked moment lives in date and the reminder offset in remindId, and their
 * pickers update both. save turns them into a BirthdayBean row. When a reminder was chosen, it
 * also sets a one-shot RTC_WAKEUP alarm to RepeatingAlarm keyed by the row's random clock id, then
 * closes the screen.
 */
package com.ralravel.calendar.ui.activitys.calendar.festival;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.ralravel.calendar.R;
import com.ralravel.calendar.dialog.DayChooseDialog;
import com.ralravel.calendar.receivers.RepeatingAlarm;
import com.ralravel.calendar.toolbean.BirthdayBean;
import com.ralravel.calendar.ui.base.BaseActivity;
import com.ralravel.calendar.ui.bean.DayChooseBean;
import com.ralravel.calendar.utils.ASjlUtils;
import com.ralravel.calendar.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Adds a 纪念日 or 倒数日 record on the birthday editor's layout. The record type and alarm action
 * are the ones BirthdayActivity.cancleAlarm uses for it.
 */
public abstract class DayRecordActivity extends BaseActivity {
    /**
     * Padded pattern with minutes, used for the label and for the date text saved on the row and
     * sent in the alarm's extras.
     */
    private static final String PATTERN = "yyyy年MM月dd日 HH:mm";
    private EditText etName, etRemark;
    private TextView tvDate, tvRemind;
    private TimePickerView pvTime;
    /**
     * Defaults to the moment the screen opens, so saving without picking uses that time.
     */
    private Date date = new Date();
    /**
     * Minutes before the date at which to alarm; -1 means no alarm and stays so until a reminder
     * is chosen.
     */
    private int remindId = -1;
    private final List<DayChooseBean> dayChooseBeans = new ArrayList<>();

    protected abstract int getType();

    protected abstract String getTypeName();

    protected abstract String getAction();

    @Override
    public int getLayoutId() {
        return R.layout.activity_birthday_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getTypeName());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etName = findViewById(R.id.et_name);
        etRemark = findViewById(R.id.et_remark);
        tvDate = findViewById(R.id.tv_date);
        tvRemind = findViewById(R.id.tv_remind);
        tvDate.setText(ASjlUtils.dateToString(date, PATTERN));
        pvTime = new TimePickerView.Builder(this, (d, v) -> {
            date = d;
            tvDate.setText(ASjlUtils.dateToString(d, PATTERN));
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
        findViewById(R.id.ll_date).setOnClickListener(v -> {
            hideKeyboard();
            pvTime.show(v);
        });
        // The second values are minutes before the date; -1 matches remindId's no-alarm default.
        dayChooseBeans.add(new DayChooseBean("不提醒", -1));
        dayChooseBeans.add(new DayChooseBean("正点提醒", 0));
        dayChooseBeans.add(new DayChooseBean("提前5分钟", 5));
        dayChooseBeans.add(new DayChooseBean("提前15分钟", 15));
        dayChooseBeans.add(new DayChooseBean("提前30分钟", 30));
        findViewById(R.id.ll_remind).setOnClickListener(v -> {
            DayChooseDialog dialog = new DayChooseDialog(this, dayChooseBeans);
            dialog.show();
            dialog.setOnViewClickListener((content, remind) -> {
                remindId = remind;
                tvRemind.setText(content);
            });
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> save());
    }

    private void save() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请添加内容后进行保存");
            return;
        }
        Calendar calendar = ASjlUtils.dateToCalendar(date);
        // Random request code, stored on the row as clockid and used for the PendingIntent so that
        // this alarm can be addressed again later.
        int clockCode = new Random().nextInt();
        BirthdayBean bean = new BirthdayBean();
        bean.setType(getType());
        bean.setTitle(name);
        bean.setDate(tvDate.getText().toString());
        // Calendar.MONTH counts from 0, so the +1 stores March as "3".
        bean.setMonth(String.valueOf(calendar.get(Calendar.MONTH) + 1));
        bean.setDay(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        bean.setTime(ASjlUtils.dateToString(date, "HH:mm"));
        bean.setRemark(etRemark.getText().toString().trim());
        // The label is stored as shown, so a record saved without choosing a reminder keeps the
        // layout's initial reminder text.
        bean.setRemind(tvRemind.getText().toString());
        bean.setRemindid(remindId);
        bean.setClockid(clockCode);
        bean.save();
        if (remindId != -1) {
            Intent intent = new Intent(this, RepeatingAlarm.class);
            intent.putExtra("title", name);
            intent.putExtra("date", tvDate.getText().toString());
            intent.setAction(getAction());
            PendingIntent sender = PendingIntent.getBroadcast(this, clockCode, intent, 0);
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            // Fires remindId minutes before the date: 14:30 with 15 gives 14:15. A window of 0
            // asks for that exact time, and a time already past makes the alarm go off at once.
            am.setWindow(AlarmManager.RTC_WAKEUP, date.getTime() - remindId * 60 * 1000L, 0, sender);
        }
        // The screen closes whether or not an alarm was set.
        finish();
    }
}
