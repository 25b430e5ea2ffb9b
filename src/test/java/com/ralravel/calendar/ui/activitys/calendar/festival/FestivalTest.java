/*
 * Tests the anniversary screens: the tabs of BirthdayActivity listing saved BirthdayBean records,
 * the editors opened from 添加 and from a row, and the alarms, calendar events and notifications
 * that saving produces. setUp clears the static event store of the CalendarEvents provider,
 * registers that provider under the calendar authority, clears the reward video state and keeps a
 * shadow of AlarmManager for inspection. Records are written and read through LitePal's
 * DataSupport. tab opens BirthdayActivity on a page, add opens the editor of a page, and save
 * fills in the name and the reminder, then confirms. Page 0 lists every kind, and pages 1 to 3
 * list types 0 to 2.
 */
package com.ralravel.calendar.ui.activitys.calendar.festival;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.qx.toponads.RewardVideoAdUtlis;
import com.ralravel.calendar.R;
import com.ralravel.calendar.CalendarEvents;
import com.ralravel.calendar.ServerTestBase;
import com.ralravel.calendar.readpackage.utils.CacheUtils;
import com.ralravel.calendar.toolbean.BirthdayBean;
import com.ralravel.calendar.ui.activitys.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.util.*;

import stubserver.Screen;

public class FestivalTest extends ServerTestBase {
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        CacheUtils.save("FIRST_INTO_HOME", "1");
        CalendarEvents.events.clear();
        // Clears the reward video ad and its loading dialog, so the gate the editors pass through
        // starts from nothing.
        RewardVideoAdUtlis.INSTANCE.setMRewardVideoAd(null);
        RewardVideoAdUtlis.INSTANCE.setDialog_load(null);
        Robolectric.setupContentProvider(CalendarEvents.class, "com.android.calendar");
        alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Activity.ALARM_SERVICE));
    }

    static View find(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first view whose text matches; throws when none matches, so a call also
        // works as an assertion that the text is present.
        return out.get(0);
    }

    private static Activity tab(int i) {
        // POSITION chooses the page the ViewPager opens on; birthdayAddAndEdit checks that 1 gives
        // item 1.
        return Robolectric.buildActivity(BirthdayActivity.class, new Intent().putExtra("POSITION", i)).setup().get();
    }

    private static Activity add(Activity a, int tab) {
        ((SmartTabLayout) a.findViewById(R.id.smart_tablayout)).getTabAt(tab).performClick();
        a.findViewById(R.id.iv_add).performClick();
        Screen.idle(1500);
        return Screen.follow();
    }

    private static List<String> page(Activity a, int i) {
        ((SmartTabLayout) a.findViewById(R.id.smart_tablayout)).getTabAt(i).performClick();
        Screen.idle(100);
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id, a colon and
        // the position; that tag finds page i.
        return Screen.texts(((BirthdayActivity) a).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_holiday + ":" + i).requireView());
    }

    private static void save(Activity e, String name, String remind) {
        ((EditText) e.findViewById(R.id.et_name)).setText(name);
        e.findViewById(R.id.ll_remind).performClick();
        // The reminder is picked in its dialog by its visible text, for example "提前5分钟" or "不提醒".
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), remind).performClick();
        e.findViewById(R.id.tv_sure).performClick();
        // Saving finishes the editor; a refused save, such as one with no name, leaves it open and
        // fails here.
        assertTrue(e.isFinishing());
    }

    private static void saved(int type, String title) {
        BirthdayBean b = new BirthdayBean();
        b.setType(type);
        b.setTitle(title);
        // The same format the editor stores: a year, month and day with padded numbers, then the
        // time.
        b.setDate("2030年05月06日 09:05");
        b.save();
    }

    @Test // 工具 tab 纪念日: each tab lists its kind; 添加 opens the editor of the current tab
    public void tabsListAndAdd() {
        // Types 0, 1 and 2 land on pages 1, 2 and 3, and all three on page 0.
        saved(0, "妈妈生日"); saved(1, "结婚"); saved(2, "高考");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.rb_tool).performClick();
        Screen.idle(300);
        ((RecyclerView) home.findViewById(R.id.rv_tool)).findViewHolderForAdapterPosition(5).itemView.performClick();
        Activity a = Screen.follow();
        assertTrue(page(a, 0).containsAll(List.of("妈妈生日", "结婚", "高考")));
        // The birthday page shows only the title and the stored date.
        assertEquals(List.of("妈妈生日", "2030年05月06日 09:05"), page(a, 1));
        assertEquals("结婚", page(a, 2).get(0));
        assertEquals("高考", page(a, 3).get(0));
        assertTrue(add(a, 2) instanceof MemorialActivity);
        assertTrue(add(a, 3) instanceof CountdownActivity);
        assertTrue(add(a, 1) instanceof BirthdayInfoActivity);
    }

    @Test // 生日: name required; date, reminder, alarm, event; edited over its id, 不提醒 cancels the alarm
    public void birthdayAddAndEdit() {
        // With no name, saving shows a toast and writes nothing.
        Activity e = add(tab(1), 1);
        e.findViewById(R.id.tv_sure).performClick();
        assertEquals("请添加内容后进行保存", ShadowToast.getTextOfLatestToast());
        assertTrue(DataSupport.findAll(BirthdayBean.class).isEmpty());
        e.findViewById(R.id.ll_date).performClick();
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The date dialog's content holds a DatePicker and then a TimePicker. Month 4 is May,
        // since DatePicker months count from zero.
        ViewGroup g = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        ((DatePicker) g.getChildAt(0)).updateDate(2030, 4, 6);
        ((TimePicker) g.getChildAt(1)).setHour(9);
        ((TimePicker) g.getChildAt(1)).setMinute(5);
        find(d, "确定").performClick();
        save(e, "妈妈生日", "提前5分钟");
        ShadowAlarmManager.ScheduledAlarm al = alarms.peekNextScheduledAlarm();
        assertEquals("com.calendar.shengri", shadowOf(al.operation).getSavedIntent().getAction());
        // The chosen time 09:05 minus the 5-minute reminder gives a trigger at 09:00;
        // GregorianCalendar also counts months from zero.
        assertEquals(new GregorianCalendar(2030, 4, 6, 9, 0).getTimeInMillis(), al.triggerAtTime);
        // Saving also inserts an event with the record's title into the calendar provider.
        assertEquals("妈妈生日", CalendarEvents.events.values().iterator().next().getAsString("title"));
        Activity a = tab(1);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_holiday)).getCurrentItem());
        ((View) find(a.findViewById(R.id.vp_holiday), "妈妈生日").getParent()).performClick();
        e = Screen.follow();
        assertTrue(Screen.shown(e).contains("2030年05月06日 09:05"));
        // Saved again over the same record: one row remains, its reminder becomes 不提醒, its time is
        // kept and its alarm is cancelled.
        save(e, "妈妈生日", "不提醒");
        List<BirthdayBean> all = DataSupport.findAll(BirthdayBean.class);
        assertEquals(1, all.size());
        assertEquals("不提醒 09:05", all.get(0).getRemind() + " " + all.get(0).getTime());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test // 生日 edited keeps its stored year (the alarm stays on 1955-08-20, 15 minutes early) and carries the new name
    public void birthdayEditKeepsYear() throws Exception {
        BirthdayBean b = new BirthdayBean();
        b.setType(0);
        b.setTitle("外婆生日");
        // Month, day, time and reminder are stored separately from the date string, with remindid
        // 15 matching "提前15分钟".
        b.setDate("1955年08月20日 09:05");
        b.setMonth("8");
        b.setDay("20");
        b.setTime("09:05");
        b.setRemind("提前15分钟");
        b.setRemindid(15);
        b.save();
        // Each round reopens the list and finds the row by its date, so the second edit starts
        // from the record as the first edit left it.
        for (String name : List.of("姥姥生日", "外婆八十大寿")) {
            ((View) find(tab(1).findViewById(R.id.vp_holiday), "1955年08月20日 09:05").getParent()).performClick();
            Activity e = Screen.follow();
            ((EditText) e.findViewById(R.id.et_name)).setText(name);
            e.findViewById(R.id.tv_sure).performClick();
        }
        ShadowAlarmManager.ScheduledAlarm al = alarms.peekNextScheduledAlarm();
        // The stored year is kept: month 7 is August, and 09:05 minus 15 minutes gives 08:50.
        assertEquals(new GregorianCalendar(1955, 7, 20, 8, 50).getTimeInMillis(), al.triggerAtTime);
        // Firing the alarm's PendingIntent posts a notification whose title is the latest name.
        al.operation.send();
        Screen.idle(100);
        assertEquals("外婆八十大寿", shadowOf(shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Activity.NOTIFICATION_SERVICE)).getAllNotifications().get(0)).getContentTitle());
    }

    @Test // a long press asks 确定要删除吗？: 取消 keeps the record, 确定 deletes it with its alarm and calendar event, on every tab
    public void deleteRecord() {
        save(add(tab(1), 1), "妈妈生日", "提前5分钟");
        Activity a = tab(1);
        View list = ((BirthdayActivity) a).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_holiday + ":1").requireView();
        View row = (View) find(list, "妈妈生日").getParent();
        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(1, DataSupport.findAll(BirthdayBean.class).size());
        row.performLongClick();
        // find throws if the confirmation text is missing, so this line checks that the dialog
        // asks.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定要删除吗？");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(DataSupport.findAll(BirthdayBean.class).isEmpty());
        // Deleting also cancels the alarm and removes the calendar event.
        assertTrue(alarms.getScheduledAlarms().isEmpty() && CalendarEvents.events.isEmpty());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_birthday)).getAdapter().getItemCount());
        // The record is gone from page 0, which lists all kinds, too.
        assertFalse(page(a, 0).contains("妈妈生日"));
    }

    @Test // 纪念日 and 倒数日 tabs add a record of their type with their alarm action
    public void memorialAndCountdown() {
        String[] actions = {"com.calendar.jinianri", "com.calendar.daoshuri"};
        // t = 1 saves a type 1 record from page 2 with the jinianri action; t = 2 saves a type 2
        // record from page 3 with the daoshuri action.
        for (int t = 1; t <= 2; t++) {
            save(add(tab(t + 1), t + 1), "day" + t, "正点提醒");
            BirthdayBean b = DataSupport.findAll(BirthdayBean.class).get(t - 1);
            // Title and type concatenated, for example "day1" and 1 give "day11".
            assertEquals("day" + t + t, b.getTitle() + b.getType());
            // getNextScheduledAlarm removes the alarm it returns, so each round sees only the
            // alarm its own save scheduled.
            assertEquals(actions[t - 1], shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getAction());
        }
    }
}
