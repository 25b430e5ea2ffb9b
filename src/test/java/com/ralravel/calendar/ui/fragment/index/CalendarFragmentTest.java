/*
 * Checks the home calendar tab: month cells marked with saved schedules, notes, to-dos, birthdays
 * and period days; the almanac with its highlighted hour; the festival list; the weather; the news
 * channels; the lunar date picker; the red packet icon; and the shortcut clicks. first sets the
 * default time zone to GMT+8 and records today in y, m and t, and tz restores the zone kept in TZ
 * after each test. home builds a fresh MainActivity, so records saved beforehand show up. Expected
 * almanac texts come from the lunar library applied to the same date, so they track whatever day
 * the tests run on.
 */
package com.ralravel.calendar.ui.fragment.index;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.ralravel.calendar.R;
import com.ralravel.calendar.dialog.VipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralravel.calendar.ServerTestBase;
import com.ralravel.calendar.readpackage.utils.CacheUtils;
import com.ralravel.calendar.readpackage.utils.HttpManager;
import com.ralravel.calendar.toolbean.*;
import com.ralravel.calendar.ui.activitys.MainActivity;
import com.ralravel.calendar.ui.activitys.calendar.schedule.ScheduleEditActivity;
import com.ralravel.calendar.ui.activitys.tools.SetPeriodActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import stubserver.Screen;

public class CalendarFragmentTest extends ServerTestBase {
    static final TimeZone TZ = TimeZone.getDefault();
    Activity a;
    Calendar now;
    /**
     * Today's year, month counted from 1, and day of the month.
     */
    int y, m, t;

    @Before
    public void first() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8")); // the lunar library counts hours in China time
        now = Calendar.getInstance();
        y = now.get(Calendar.YEAR);
        m = now.get(Calendar.MONTH) + 1;
        t = now.get(Calendar.DATE);
        CacheUtils.save("FIRST_INTO_HOME", "1");
    }

    @After
    public void tz() {
        TimeZone.setDefault(TZ);
    }

    void home() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.idle(1500);
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    List<String> cells() {
        return Screen.texts(a.findViewById(R.id.calendarView));
    }

    void click(int id) {
        a.findViewById(id).performClick();
        Screen.idle(600);
    }

    String started() {
        // Keeps only the class name after the last dot. getNextStartedActivity removes the intent,
        // so each call reads the next one.
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    void tap(int day) {
        ViewGroup cv = a.findViewById(R.id.calendarView);
        // Starts at child 1, so the first child of the month view is never searched; each later
        // child is a row of seven cells.
        for (int r = 1; r < cv.getChildCount(); r++)
            for (int c = 0; c < 7; c++) {
                TextView v = (TextView) ((ViewGroup) cv.getChildAt(r)).getChildAt(c);
                // A cell reads the day number, optionally followed by a newline and a mark. Only
                // the number is compared, and every cell showing it is clicked.
                if (v.getText().toString().split("\n")[0].equals("" + day)) v.performClick();
            }
    }

    void almanacShows(int yy, int mm, int dd) {
        // The expected lunar, ganzhi and weekday texts are computed by the library for the same
        // solar date.
        Lunar l = Solar.fromYmd(yy, mm, dd).getLunar();
        assertEquals(yy + "年" + mm + "月", text(R.id.tv_month_day));
        assertEquals(l.getMonthInChinese() + "月" + l.getDayInChinese(), text(R.id.tv_almanac_date));
        assertTrue(text(R.id.tv_almanac_info).startsWith(l.getYearInGanZhi() + "年 " + l.getMonthInGanZhi() + "月 " + l.getDayInGanZhi() + "日"));
        assertTrue(text(R.id.tv_week).endsWith("周" + l.getWeekInChinese()));
    }

    // Job 1: marks of saved schedule, note, to-do, birthday; no period set gives no period marks; tapping a day
    @Test
    public void monthMarks() {
        Activity e = Robolectric.buildActivity(ScheduleEditActivity.class).setup().get();
        ((EditText) e.findViewById(R.id.et_content)).setText("开会");
        e.findViewById(R.id.tv_sure).performClick();
        // Wraps inside 1 to 28, so the days exist in every month and all four differ: t = 5 gives
        // 6, 7, 8; t = 28 gives 1, 2, 3; t = 31 gives 4, 5, 6.
        int d1 = t % 28 + 1, d2 = d1 % 28 + 1, d3 = d2 % 28 + 1;
        NotepadListBean n = new NotepadListBean();
        n.setContext("记事");
        // Each bean gets its own date format: a padded dash form for the note, an unpadded 年月日
        // form for the to-do, and a padded form with a time for the birthday.
        n.setDate(String.format("%d-%02d-%02d", y, m, d1));
        n.save();
        BackLogBean b = new BackLogBean();
        b.setTitle("交报告");
        b.setDate(y + "年" + m + "月" + d2 + "日");
        b.save();
        BirthdayBean bd = new BirthdayBean();
        bd.setTitle("生日快乐朋友");
        bd.setDate(String.format("%d年%02d月%02d日 08:00", y, m, d3));
        bd.save();
        home();
        List<String> c = cells();
        assertTrue(c.contains(t + "\n开会"));
        assertTrue(c.contains(d1 + "\n记事"));
        assertTrue(c.contains(d2 + "\n交报告"));
        // A cell shows at most five characters of a title, so "生日快乐朋友" appears cut short.
        assertTrue(c.contains(d3 + "\n生日快乐朋"));
        // Exactly four cells carry a mark, so no period marks appear while no period is set.
        assertEquals(4, c.stream().filter(s -> s.contains("\n")).count());
        tap(d2);
        almanacShows(y, m, d2);
    }

    void setPeriod(int yy, int mm0) {
        Activity p = Robolectric.buildActivity(SetPeriodActivity.class).setup().get();
        ((EditText) p.findViewById(R.id.et_cycle)).setText("28");
        ((EditText) p.findViewById(R.id.et_menstrual)).setText("5");
        p.findViewById(R.id.tv_last).performClick();
        // The dialog's content holds the DatePicker first and its button bar last; child 1 of the
        // bar confirms. mm0 counts months from zero.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((DatePicker) root.getChildAt(0)).updateDate(yy, mm0, 1);
        ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(1).performClick();
        p.findViewById(R.id.tv_sure).performClick();
    }

    // Job 1: period, fertile and ovulation days once a period is set on SetPeriodActivity; 生理周期 then opens PeriodActivity
    @Test
    public void periodMarks() {
        setPeriod(y, m - 1);
        home();
        List<String> c = cells();
        // Period set to start on day 1 with a 28-day cycle lasting 5 days: days 1 to 5 are marked
        // 3, days 10 to 19 are marked 2 except day 15, which is marked 0, and days 6, 9 and 20
        // have no mark.
        assertTrue(c.containsAll(List.of("1\n3", "5\n3", "6", "9", "10\n2", "14\n2", "15\n0", "19\n2", "20")));
        click(R.id.ll_period);
        assertEquals("PeriodActivity", started());
        // a last period eleven months ago, in the year before unless now is December, still marks this month
        Calendar back = (Calendar) now.clone();
        // Eleven months back, wrapping into the year before except in December; Calendar months
        // already count from zero, as setPeriod expects.
        back.add(Calendar.MONTH, -11);
        setPeriod(back.get(Calendar.YEAR), back.get(Calendar.MONTH));
        home();
        assertTrue(cells().stream().anyMatch(s -> s.endsWith("\n3")));
    }

    // Job 2: today's almanac with the current hour highlighted
    @Test
    public void todayAlmanac() {
        home();
        // Built from the current time, so the hour-based texts depend on the GMT+8 zone set in
        // first.
        Lunar l = Lunar.fromDate(now.getTime());
        assertTrue(text(R.id.tv_almanac_goodinfo01).contains(l.getTimeYi().get(0)));
        assertTrue(text(R.id.tv_almanac_badinfo01).contains(l.getTimeJi().get(0)));
        assertTrue(text(R.id.tv_lunar_title).matches(l.getTimeZhi() + "时  冲.+ 煞" + l.getTimeSha()));
        assertEquals("财神|" + l.getDayPositionCaiDesc() + " 喜神|" + l.getDayPositionXiDesc() + " 福神|" + l.getDayPositionFuDesc() + " 阳贵|" + l.getDayPositionYangGuiDesc(), text(R.id.tv_lunar_info));
        ViewGroup hours = a.findViewById(R.id.ll_almanac_add);
        int lit = 0;
        // Only the even children of ll_almanac_add are read as the twelve hour labels.
        for (int i = 0; i < 24; i += 2) {
            TextView v = (TextView) hours.getChildAt(i);
            if (v.getCurrentTextColor() == 0xFFF5BD43) {
                lit++;
                // The lit label, with newlines removed, starts with the two characters that
                // tv_lunar_date shows before 时.
                assertEquals(v.getText().toString().replace("\n", "").substring(0, 2) + "时", text(R.id.tv_lunar_date));
            }
        }
        // Exactly one hour label has the highlight colour.
        assertEquals(1, lit);
        assertTrue(text(R.id.icon_luna).matches("[吉凶]"));
    }

    // Job 3: the next four festivals with the days until each, nearest first
    @Test
    public void festivals() {
        home();
        List<String> f = Screen.texts(a.findViewById(R.id.rv_calendar));
        // the tab's view built anew lists the same four
        FragmentManager fm = ((FragmentActivity) a).getSupportFragmentManager();
        Fragment tab = fm.findFragmentByTag("calendar");
        // Detaching and attaching rebuilds the tab's view, which must list the same festivals
        // again.
        fm.beginTransaction().detach(tab).commitNow();
        fm.beginTransaction().attach(tab).commitNow();
        Screen.idle(500);
        assertEquals(f, Screen.texts(a.findViewById(R.id.rv_calendar)));
        // Four festivals, each giving three texts: the name, the date and the days until it.
        assertEquals(12, f.size());
        int last = -1;
        for (int i = 0; i < 12; i += 3) {
            assertTrue(f.get(i + 1).matches("[农公]历\\d+月\\d+日"));
            // "今天" counts as 0 and "N天后" as N; the values must not decrease and must stay below
            // 366.
            int n = f.get(i + 2).equals("今天") ? 0 : Integer.parseInt(f.get(i + 2).replace("天后", ""));
            assertTrue(n >= last && n < 366);
            last = n;
        }
    }

    // Job 4: weather of 北京 by default, then of the saved city
    @Test
    public void weather() {
        home();
        assertEquals("北京", text(R.id.tv_weather_city));
        // The test server's fixed weather for 北京.
        assertEquals("晴 16°/3°", text(R.id.tv_weather_info));
        assertEquals("优 42", text(R.id.tv_weather_aqi));
        assertEquals(0xFF79B530, ((ColorDrawable) a.findViewById(R.id.tv_weather_aqi).getBackground()).getColor());
        assertEquals(R.drawable.weather_qing, shadowOf(((ImageView) a.findViewById(R.id.iv_weather_icon)).getDrawable()).getCreatedFromResId());
        // The saved city is read by the next home, so it is built again.
        SpUtils.getInstance().putString("WeatherCity", "上海");
        home();
        assertEquals("上海", text(R.id.tv_weather_city));
        assertEquals("多云 20°/13°", text(R.id.tv_weather_info));
        assertEquals("良 78", text(R.id.tv_weather_aqi));
    }

    // Job 4 error path: an unknown city gets the API's error and the weather stays empty
    @Test
    public void unknownCity() {
        SpUtils.getInstance().putString("WeatherCity", "火星");
        home();
        // For an unknown city the API answers with an error, and both weather fields stay empty.
        assertEquals("", text(R.id.tv_weather_info));
        assertEquals("", text(R.id.tv_weather_aqi));
    }

    // Job 5: channels as tabs, the first page lists that channel's news
    @Test
    public void news() {
        home();
        assertEquals(List.of("头条", "新闻", "财经", "体育", "娱乐", "科技"), Screen.texts(a.findViewById(R.id.smart_tablayout)));
        // Extra time for the first channel's news page to load.
        Screen.idle(1000);
        List<String> page = Screen.texts(a.findViewById(R.id.viewPager));
        assertTrue(page.contains("城市公园春季花展开幕"));
    }

    // Job 6: the month title opens DialogGLC; a lunar date chosen there scrolls the month view to it
    @Test
    public void chooseDate() {
        home();
        click(R.id.tv_month_day);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((NumberPicker) d.findViewById(R.id.np_year)).setValue(2024);
        ((NumberPicker) d.findViewById(R.id.np_month)).setValue(1);
        ((NumberPicker) d.findViewById(R.id.np_day)).setValue(15);
        d.findViewById(R.id.tv_glc_sure).performClick();
        almanacShows(2024, 2, 24);
        assertEquals("正月十五", text(R.id.tv_almanac_date));
        // The month view has moved to the chosen month, whose grid holds a 29.
        assertTrue(cells().contains("29"));
    }

    // Job 7 and the red packet click: img_hbq shows once the new-user packet is withdrawn, on "refresh" and on resume
    @Test
    public void redPacketIcon() throws Exception {
        home();
        assertEquals(View.GONE, a.findViewById(R.id.img_hbq).getVisibility());
        // The stub server is told that the new-user packet was withdrawn; the "refresh" event then
        // makes the tab query again and show img_hbq.
        HttpManager.post("https://api.example/user/user/newUserRedpackWithdraw.do", "{\"auth_code\":\"c\",\"channel\":\"calendar_new_user\"}");
        EventBus.getDefault().post("refresh");
        Screen.idle(500);
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_hbq).getVisibility());
        // A new home reads the withdrawn state from the server, so the icon shows on the next
        // build too.
        home();
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_hbq).getVisibility());
        click(R.id.img_hbq);
        assertEquals("SnatchRedPackageActivity", started());
    }

    // Job 8: the tab's shortcuts; 待办 passes the VIP gate once free, later asks for VIP
    @Test
    public void clicks() {
        home();
        click(R.id.ll_my_calendar);
        assertEquals("ScheduleActivity", started());
        click(R.id.ll_calcudate);
        assertEquals("CalcuDateActivity", started());
        click(R.id.ll_period);
        assertEquals("SetPeriodActivity", started());
        click(R.id.ll_backlog);
        assertEquals("BackLogActivity", started());
        // The first two 待办 clicks open BackLogActivity; the third shows VipDialog instead.
        click(R.id.ll_backlog);
        assertEquals("BackLogActivity", started());
        click(R.id.ll_backlog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        View sv = a.findViewById(R.id.scrollView);
        click(R.id.ll_message);
        int news = sv.getScrollY();
        assertTrue(news > 0);
        // Scrolled to the bottom and made to load more; afterwards the scroll offset returns to
        // where the news starts.
        sv.scrollTo(0, 99999);
        ((SmartRefreshLayout) a.findViewById(R.id.smartrefreshlayout)).autoLoadMore();
        Screen.idle(1500);
        assertEquals(news, sv.getScrollY());
    }
}
