/*
 * Edits or creates one ScheduleBean and keeps its reminder in step with it. initViews either loads
 * the stored row named by the intent map, or starts from the current minute with a new random
 * clockid. The date picker and the remind dialog change only the year-to-min fields and remindid.
 * save writes those fields to the bean. When a reminder is chosen, save adds a calendar event and
 * schedules an alarm whose PendingIntent is keyed by clockid. For an edit, the old event and alarm
 * are removed first.
 */
package com.ralravel.calendar.ui.activitys.calendar.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.nlf.calendar.Solar;
import com.ralravel.calendar.R;
import com.ralravel.calendar.dialog.DayChooseDialog;
import com.ralravel.calendar.receivers.RepeatingAlarm;
import com.ralravel.calendar.toolbean.ScheduleBean;
import com.ralravel.calendar.ui.base.BaseActivity;
import com.ralravel.calendar.ui.bean.DayChooseBean;
import com.ralravel.calendar.utils.ASjlUtils;
import com.ralravel.calendar.utils.CalendarUtils;
import com.ralravel.calendar.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.litepal.crud.DataSupport;

/**
 * Adds a schedule, or edits the one whose "id" is in the "position" map (from ToolsDialog). A chosen
 * reminder sets a calendar event and an alarm to RepeatingAlarm with request code clockid.
 */
public class ScheduleEditActivity extends BaseActivity {
    private EditText etContent;
    private TextView tvDate, tvRemind;
    private TimePickerView pvTime;
    /**
     * remindid is the number of minutes before the start: -1 means none, 0 means on time. clockid
     * is the request code that identifies this schedule's alarm PendingIntent, and it stays the
     * same across edits.
     */
    private int year, month, day, hour, min, remindid = -1, clockid;
    private ScheduleBean old;
    /**
     * Both callbacks are empty, so the calendar result never changes what save does next.
     */
    private final CalendarUtils.onCalendarRemindListener listener = new CalendarUtils.onCalendarRemindListener() {
        @Override
        public void onFailed(Status errStatus) {
        }

        @Override
        public void onSuccess() {
        }
    };

    /**
     * Maps a remind value to its label: -1 gives 不提醒, 0 gives 正点提醒, and 15 gives 提前15分钟. It is
     * package-visible so ScheduleInfoActivity shows the same wording.
     */
    static String remindText(int remind) {
        return remind == -1 ? "不提醒" : remind == 0 ? "正点提醒" : "提前" + remind + "分钟";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_edit;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        etContent = findViewById(R.id.et_content);
        tvDate = findViewById(R.id.tv_date);
        tvRemind = findViewById(R.id.tv_remind);
        TextView tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Present only when editing. The map carries the row id as a string under "id".
        HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra("position");
        if (map != null) {
            tvTitle.setText("编辑日程");
            // The id string must parse as an int.
            old = DataSupport.find(ScheduleBean.class, Integer.parseInt(map.get("id")));
            etContent.setText(old.getContext());
            year = old.getYear();
            month = old.getMonth();
            day = old.getDay();
            hour = old.getHour();
            min = old.getMin();
            remindid = old.getRemindid();
            // Reusing the stored clockid lets save match and cancel the PendingIntent from the
            // earlier save.
            clockid = old.getClockid();
        } else {
            tvTitle.setText("添加日程");
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            // Calendar months are 0-based, so the +1 gives the 1 to 12 month stored on the bean
            // and passed to Solar.fromYmd.
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
            hour = c.get(Calendar.HOUR_OF_DAY);
            min = c.get(Calendar.MINUTE);
            // Any int can come out, negative ones included. It is used only as the alarm request
            // code.
            clockid = new Random().nextInt();
        }
        tvDate.setText(getDate() + " " + getTime());
        tvRemind.setText(remindText(remindid));

        // Overwrites all five date and time fields from the picked value. The type flags show year
        // through minute and hide seconds.
        pvTime = new TimePickerView.Builder(this, (date, v) -> {
            Calendar c = ASjlUtils.dateToCalendar(date);
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
            hour = c.get(Calendar.HOUR_OF_DAY);
            min = c.get(Calendar.MINUTE);
            tvDate.setText(getDate() + " " + getTime());
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
        findViewById(R.id.ll_date).setOnClickListener(v -> {
            hideKeyboard();
            pvTime.show(v);
        });

        List<DayChooseBean> reminds = new ArrayList<>();
        // The dialog offers these five values. Their labels come from remindText, so the list and
        // the displayed text agree.
        for (int r : new int[]{-1, 0, 5, 15, 30}) {
            reminds.add(new DayChooseBean(remindText(r), r));
        }
        findViewById(R.id.ll_remind).setOnClickListener(v -> {
            DayChooseDialog dialog = new DayChooseDialog(this, reminds);
            dialog.show();
            // Sets remindid and the label only. Nothing is stored until save runs.
            dialog.setOnViewClickListener((content, remind) -> {
                remindid = remind;
                tvRemind.setText(content);
            });
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> save());
    }

    private String getDate() {
        // The numbers are not zero-padded, unlike getTime.
        return year + "年" + month + "月" + day + "日";
    }

    private String getTime() {
        // Zero-padded 24-hour time: hour 9 and min 5 give 09:05.
        return String.format(Locale.CHINA, "%02d:%02d", hour, min);
    }

    private void save() {
        String content = etContent.getText().toString().trim();
        // Blank content after trimming aborts before any alarm or row is touched.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请添加内容后进行保存");
            return;
        }
        // The cancel builds its intent with the new content. PendingIntent matching ignores
        // extras, so the same action, receiver class and clockid still find the old alarm.
        if (old != null) {
            // The old event and alarm go first, so an edit leaves only the new ones.
            CalendarUtils.deleteCalendarEventRemind(this, old.getContext(), "日程", CalendarUtils.remindTimeCalculator(
                    old.getYear(), old.getMonth(), old.getDay(), old.getHour(), old.getMin()), listener);
            ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(alarmIntent(content));
        }
        // A found bean is saved over its own row.
        ScheduleBean bean = old == null ? new ScheduleBean() : old;
        bean.setContext(content);
        bean.setDate(getDate());
        // Solar gives the weekday name for the chosen date, and 星期 is prefixed to form the week
        // label.
        bean.setWeek("星期" + Solar.fromYmd(year, month, day).getWeekInChinese());
        bean.setTime(getTime());
        bean.setYear(year);
        bean.setMonth(month);
        bean.setDay(day);
        bean.setHour(hour);
        bean.setMin(min);
        bean.setRemindid(remindid);
        // Always written, even with no reminder, so a later edit reuses the same code.
        bean.setClockid(clockid);
        bean.save();
        // With 不提醒 (-1) no event or alarm is created. For an edit, the old ones were already
        // removed above.
        if (remindid != -1) {
            // The alarm time is in epoch milliseconds and fires remindid minutes earlier: remindid
            // 15 gives time minus 900000.
            long time = CalendarUtils.remindTimeCalculator(year, month, day, hour, min);
            // deleteData in ScheduleActivity finds the event by content, "日程" and this start time.
            CalendarUtils.addCalendarEventRemind(this, content, "日程", time, time, remindid, listener, "");
            ((AlarmManager) getSystemService(ALARM_SERVICE)).setWindow(AlarmManager.RTC_WAKEUP,
                    time - remindid * 60 * 1000L, 0, alarmIntent(content));
        }
        finish();
    }

    // Action and request code match cancleAlarm in ScheduleActivity.
    private PendingIntent alarmIntent(String content) {
        // Built from the current fields at call time. For a cancel, only the action, class and
        // clockid matter.
        Intent intent = new Intent(this, RepeatingAlarm.class);
        intent.setAction("com.calendar.richeng");
        intent.putExtra("title", content);
        intent.putExtra("date", getDate() + " " + getTime());
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so the receiver gets the title and date from the latest save.
        // FLAG_IMMUTABLE stops the intent from being altered once it is handed out.
        return PendingIntent.getBroadcast(this, clockid, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
