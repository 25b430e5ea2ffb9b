/*
 * Drives the tool tab of MainActivity under Robolectric and checks what each of its eight grid
 * entries opens and stores: started screens, list rows, toasts, dialogs, alarms, calendar provider
 * rows and notifications. The @Before method must run first, because every helper reads rv_tool
 * from the home it builds and switches to. The row helpers force a layout at a fixed width so that
 * view holders exist. next() pops started intents one at a time, and pick() drives the latest
 * DatePicker dialog. Some tests also use the server field from ServerTestBase, reading its port or
 * stopping it.
 */
package com.ralravel.calendar.ui.fragment.index;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.ralravel.calendar.R;
import com.ralravel.calendar.CalendarEvents;
import com.ralravel.calendar.ServerTestBase;
import com.ralravel.calendar.readpackage.utils.*;
import com.ralravel.calendar.toolbean.ScheduleBean;
import com.ralravel.calendar.ui.activitys.MainActivity;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.*;
import org.json.*;
import org.junit.*;
import org.litepal.crud.DataSupport;
import org.robolectric.*;
import org.robolectric.shadows.*;
import stubserver.Screen;

public class ToolFragmentTest extends ServerTestBase {
    MainActivity home;
    Application app;
    /**
     * Read once per test instance. Other days are derived from it as today % 28 + 1, which is
     * always in 1..28 and so exists in every month: today 10 gives 11, and today 28 gives 1.
     */
    int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);

    @Before
    public void home() throws Exception {
        app = RuntimeEnvironment.getApplication();
        CacheUtils.save("FIRST_INTO_HOME", "1");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the tool tab is needed because tool() looks up rv_tool in home.
        home.findViewById(R.id.rb_tool).performClick();
    }

    static View row(RecyclerView rv, int i) {
        // Width is EXACTLY 1080 and height spec 0 is UNSPECIFIED, so the list measures all its
        // rows. Without measure and layout, findViewHolderForAdapterPosition returns null and
        // .itemView throws. It runs again on every call so that adapter changes made since the
        // last call are laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    View tool(int i) {
        return row(home.findViewById(R.id.rv_tool), i);
    }

    Activity open(int i) {
        tool(i).performClick();
        // Lets the click's posted work run before Screen.follow() hands back the Activity that the
        // tests treat as the opened screen.
        Screen.idle(800);
        return Screen.follow();
    }

    String next() {
        // getNextStartedActivity removes the intent from the queue, so each call checks the next
        // start. Null means nothing more was started.
        Intent i = shadowOf(app).getNextStartedActivity();
        // Keeps only the part after the last dot, e.g.
        // ".ui.activitys.calendar.schedule.ScheduleActivity" becomes "ScheduleActivity".
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static String shown(Activity a) {
        return Screen.shown(a).toString();
    }

    static String items(Activity a) {
        ListAdapter ad = ((ListView) a.findViewById(R.id.lv_list)).getAdapter();
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < ad.getCount(); i++) l.add(ad.getItem(i));
        // Items are joined with List.toString, so an empty list reads "[]" and one row reads
        // "[row]".
        return l.toString();
    }

    static void pick(int day) {
        ViewGroup r = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        DatePicker p = (DatePicker) r.getChildAt(0);
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Year and month are always the current ones. The caller must pass a day that exists in
        // this month.
        p.updateDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), day);
        ((ViewGroup) r.getChildAt(r.getChildCount() - 1)).getChildAt(1).performClick();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    @Test // the eight tools show with icons and each opens its screen (待办: see vipGate)
    public void toolsOpenTheirScreens() {
        String[] names = {"日程", "待办", "日期计算", "生理周期", "节日节气", "纪念日", "记事本", "历史今日"};
        // Parallel to names. A null entry skips the click, because 待办 goes through the gate
        // instead of opening its screen directly.
        String[] screens = {"ScheduleActivity", null, "CalcuDateActivity", "SetPeriodActivity", "HolidayActivity", "BirthdayActivity", "NotepadActivity", "HistoryActivity"};
        for (int i = 0; i < 8; i++) {
            assertEquals(names[i], ((TextView) tool(i).findViewById(R.id.tv_name)).getText());
            assertNotNull(((ImageView) tool(i).findViewById(R.id.iv_icon)).getDrawable());
            if (screens[i] == null) continue;
            tool(i).performClick();
            assertEquals(screens[i], next());
        }
    }

    @Test // 待办's gate: "0" opens, "2" plays the video, reports it and opens, "1" shows VipDialog (开通 / 暂不开通)
    public void vipGate() throws Exception {
        // Four clicks in a row: the first two must start BackLogActivity, and the last two must
        // show the dialog. On the dialog, k == 2 presses tv_open, which must start
        // openVipActivity, and k == 3 presses tv_dismiss, which must start nothing.
        for (int k = 0; k < 4; k++) {
            tool(1).performClick();
            Screen.idle(1000);
            if (k < 2) assertEquals("BackLogActivity", next());
            else {
                Dialog d = ShadowDialog.getLatestDialog();
                assertTrue(d.isShowing() && shown(home).contains("开通会员"));
                d.findViewById(k == 2 ? R.id.tv_open : R.id.tv_dismiss).performClick();
                assertFalse(d.isShowing());
                assertEquals(k == 2 ? "openVipActivity" : null, next());
            }
        }
        // After the four clicks, the report endpoint must count exactly one report.
        assertTrue(HttpManager.post("http://h/answer/report/report.do", "{}").contains("\"count\":1"));
    }

    static String day(int add) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DATE, add);
        // Calendar.add rolls over month and year ends, so day(14) near a month's end lands in the
        // next month. The month and day are not zero-padded.
        return new SimpleDateFormat("yyyy年M月d日").format(c.getTime());
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test // 日程: add through the gate with a reminder, pull down reloads, search, details, alarm fires, edit, delete
    public void schedules() throws Exception {
        // The static map is cleared first because it outlives tests. Registering CalendarEvents
        // for authority com.android.calendar makes the app's event writes land in that map.
        CalendarEvents.events.clear();
        Robolectric.setupContentProvider(CalendarEvents.class, "com.android.calendar");
        tool(0).performClick();
        // The controller is kept so that the test can pause and resume this same screen after the
        // edit.
        org.robolectric.android.controller.ActivityController<?> c = Robolectric.buildActivity(com.ralravel.calendar.ui.activitys.calendar.schedule.ScheduleActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Activity s = (Activity) c.get();
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_null).getVisibility());
        click(s, R.id.tv_add);
        Screen.idle(800);
        Activity e = Screen.follow();
        type(e, R.id.et_content, "开会");
        click(e, R.id.ll_remind);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_days)).getChildAt(2).performClick();
        click(e, R.id.tv_sure);
        assertTrue(e.isFinishing());
        ShadowAlarmManager am = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
        PendingIntent op = am.peekNextScheduledAlarm().operation;
        assertEquals("com.calendar.richeng", shadowOf(op).getSavedIntent().getAction());
        // The alarm's request code must equal the saved record's clockid. That is how one alarm
        // belongs to one schedule.
        assertEquals(DataSupport.findAll(ScheduleBean.class).get(0).getClockid(), shadowOf(op).getRequestCode());
        assertEquals("开会", CalendarEvents.events.values().iterator().next().getAsString("title"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) s.findViewById(R.id.smartrefreshlayout)).autoRefresh();
        Screen.idle(500);
        // The refresh completes on the main looper, so three seconds of looper time are run after
        // the short idle.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, s.findViewById(R.id.ll_null).getVisibility());
        RecyclerView rv = s.findViewById(R.id.recyclerview);
        assertTrue(Screen.texts(row(rv, 0)).contains("开会"));
        click(s, R.id.iv_search);
        type(s, R.id.et_search, "会");
        // Typing a single character of the title must already list the schedule in rv_history.
        assertTrue(Screen.texts(row(s.findViewById(R.id.rv_history), 0)).contains("开会"));
        click(s, R.id.iv_cancel);
        assertEquals(View.GONE, s.findViewById(R.id.rv_history).getVisibility());
        row(rv, 0).performClick();
        assertTrue(shown(Screen.follow()).contains("开会"));
        // Fires the alarm's PendingIntent by hand. The notification title must then be the
        // schedule's content.
        op.send();
        Screen.idle(100);
        assertEquals("开会", shadowOf(shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications().get(0)).getContentTitle());
        row(rv, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        e = Screen.follow();
        type(e, R.id.et_content, "开会改");
        click(e, R.id.tv_sure);
        // Pausing and resuming runs onResume again before the checks that follow the edit.
        c.pause().resume();
        // Still exactly one alarm, so editing must replace the old alarm rather than add a second
        // one.
        assertEquals(1, am.getScheduledAlarms().size());
        assertEquals("开会改", CalendarEvents.events.values().iterator().next().getAsString("title"));
        row(rv, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_null).getVisibility());
        // Deleting must remove all three together: the alarm, the provider event and the database
        // row.
        assertTrue(am.getScheduledAlarms().isEmpty() && CalendarEvents.events.isEmpty() && DataSupport.findAll(ScheduleBean.class).isEmpty());
    }

    @Test // 日程: a press held on a row and released opens its menu only, not its details too
    public void scheduleLongPress() {
        ScheduleBean b = new ScheduleBean();
        b.setContext("开会");
        b.save();
        tool(0).performClick();
        Activity s = Robolectric.buildActivity(com.ralravel.calendar.ui.activitys.calendar.schedule.ScheduleActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View r = row(s.findViewById(R.id.recyclerview), 0);
        long t = android.os.SystemClock.uptimeMillis();
        // The DOWN and UP events share the same down time t, so they form one gesture. The looper
        // is advanced 100 ms past the long-press timeout between them.
        r.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        r.dispatchTouchEvent(MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        Screen.idle(100);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        // Null here means the release did not also run the row's click, which would have started
        // the details screen.
        assertNull(next());
    }

    @Test // empty input is refused by 待办, 记事本, the schedule editor and the period setup
    public void emptyRefused() {
        Activity a = open(1);
        click(a, R.id.tv_add);
        assertEquals("请输入待办内容", toast());
        assertEquals("[]", items(a));
        a = open(6);
        click(a, R.id.tv_add);
        assertEquals("请输入记事内容", toast());
        assertEquals("[]", items(a));
        // open(0) gives ScheduleActivity. Its tv_add leads to the editor, which Screen.follow()
        // returns after the idle.
        click(open(0), R.id.tv_add);
        Screen.idle(800);
        a = Screen.follow();
        click(a, R.id.tv_sure);
        assertEquals("请添加内容后进行保存", toast());
        assertFalse(a.isFinishing());
        click(open(3), R.id.tv_sure);
        assertEquals("请填写周期天数和经期天数", toast());
        // No screen may have been started by the refused period setup.
        assertNull(next());
    }

    @Test // 待办 and 记事本 save; the calendar tab's month view marks them and the me tab counts them
    public void backlogAndNotes() {
        // For example, today 31 gives 4.
        int d = today % 28 + 1;
        Activity a = open(1);
        type(a, R.id.et_title, "交房租");
        click(a, R.id.tv_date);
        pick(d);
        click(a, R.id.tv_add);
        // The row is the title, four spaces, then the chosen date. With today 10 and d 11, that is
        // day(1).
        assertEquals("[交房租    " + day(d - today) + "]", items(a));
        a = open(6);
        type(a, R.id.et_content, "买菜");
        click(a, R.id.tv_add);
        assertEquals("[买菜    " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "]", items(a));
        // A freshly built home re-reads the saved records. The month view must show each day
        // number with its record's text on the next line.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        String cal = shown(home);
        assertTrue(cal.contains(d + "\n交房租") && cal.contains(today + "\n买菜"));
        home.findViewById(R.id.rb_mine).performClick();
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_daiban)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_jishi)).getText().toString());
    }

    @Test // 日期计算: days between the two chosen dates
    public void calcuDate() {
        Activity a = open(2);
        assertTrue(shown(a).contains("相差 0 天"));
        click(a, R.id.tv_end);
        pick(today % 28 + 1);
        // With today 10 the end day is 11, giving 相差 1 天. With today 28 the end day is 1, giving
        // 27.
        assertTrue(shown(a).contains("相差 " + Math.abs(today % 28 + 1 - today) + " 天"));
    }

    @Test // 节日节气: the year's festivals and solar terms
    public void holidays() {
        String s = items(open(4));
        assertTrue(s.contains("1月1日    元旦节") && s.contains("春节") && s.contains("冬至"));
    }

    @Test // 历史今日: today's events, as the server has them
    public void history() throws Exception {
        // Fetches the test server's answer for today straight from its port, so the expected rows
        // come from the same data. Calendar.MONTH is 0-based, hence the + 1.
        JSONObject j = new JSONObject(new Scanner(new URL("http://127.0.0.1:" + server.port() + "/todayhistory/query?month="
                + (java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1) + "&day=" + today).openStream(), "UTF-8").useDelimiter("\\A").next());
        Activity a = open(7);
        Screen.idle(1000);
        assertEquals(0, j.getInt("status"));
        JSONArray r = j.getJSONArray("result");
        List<String> events = new ArrayList<>();
        // The expected row format is the year, then 年, four spaces and the title.
        for (int i = 0; i < r.length(); i++) events.add(r.getJSONObject(i).getString("year") + "年    " + r.getJSONObject(i).getString("title"));
        assertEquals(events.toString(), items(a));
    }

    @Test // 历史今日 with the server down says so
    public void historyServerDown() {
        // The server is stopped before the screen opens, so the screen's first request already
        // fails.
        server.stop();
        Activity a = open(7);
        Screen.idle(1000);
        assertEquals("获取失败", toast());
        assertEquals("[]", items(a));
    }

    @Test // 生理周期: set once, then the tool shows the next period and ovulation, and the month view marks the period
    public void period() {
        Activity a = open(3);
        type(a, R.id.et_cycle, "28");
        type(a, R.id.et_menstrual, "5");
        click(a, R.id.tv_sure);
        String s = shown(Screen.follow());
        // With a 28-day cycle and a 5-day period saved today, the next period is day(0) and
        // ovulation is day(14).
        assertTrue(s.contains("下次经期：" + day(0)) && s.contains("排卵日：" + day(14)));
        // Once a cycle is saved, the same tool must start PeriodActivity instead of the setup
        // screen.
        tool(3).performClick();
        assertEquals("PeriodActivity", next());
        assertTrue(shown(Robolectric.buildActivity(MainActivity.class).setup().get()).contains(today + "\n3"));
    }
}
