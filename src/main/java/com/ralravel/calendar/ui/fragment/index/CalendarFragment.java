/*
 * Drives the calendar home screen: a month view marked with stored schedules, notes, to-dos,
 * birthdays and computed menstrual-cycle days; an almanac panel with twelve two-hour period cells;
 * a list of upcoming festivals; the current weather; and a pager of news channels. initView binds
 * click handlers, sets up the festival list, builds the twelve period cells, then calls initDatas
 * and starts the weather and news requests. The order matters because showMes reads timeViews by
 * index 0 to 11, so the cells must exist first. The HTTP callbacks store what they parse in fields
 * and then render it. Selecting a day in the month view only refreshes the date, stem-branch and
 * week texts. An EventBus registration from onCreate to onDestroy, plus onResume, decides whether
 * the red-packet icon is shown.
 */
package com.ralravel.calendar.ui.fragment.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.qx.toponads.AdListener;
import com.qx.toponads.RewardVideoAdUtlis;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ziyi.calendarview.Calendar;
import com.ziyi.calendarview.CalendarView;
import com.ralravel.calendar.R;
import com.ralravel.calendar.constants.ComparatorGdslist;
import com.ralravel.calendar.dialog.DialogGLC;
import com.ralravel.calendar.dialog.VipDialog;
import com.ralravel.calendar.readpackage.ui.SnatchRedPackageActivity;
import com.ralravel.calendar.readpackage.utils.HttpManager;
import com.ralravel.calendar.toolbean.BackLogBean;
import com.ralravel.calendar.toolbean.BirthdayBean;
import com.ralravel.calendar.toolbean.NotepadListBean;
import com.ralravel.calendar.toolbean.ScheduleBean;
import com.ralravel.calendar.ui.activitys.MainActivity;
import com.ralravel.calendar.ui.activitys.calendar.daiban.BackLogActivity;
import com.ralravel.calendar.ui.activitys.calendar.schedule.ScheduleActivity;
import com.ralravel.calendar.ui.activitys.tools.CalcuDateActivity;
import com.ralravel.calendar.ui.activitys.tools.PeriodActivity;
import com.ralravel.calendar.ui.activitys.tools.SetPeriodActivity;
import com.ralravel.calendar.ui.adapter.CalendarAdapter;
import com.ralravel.calendar.ui.base.BaseFragment;
import com.ralravel.calendar.ui.bean.MessageListBean;
import com.ralravel.calendar.ui.bean.WeathersBean;
import com.ralravel.calendar.ui.fragment.tools.MessageCalendarItemFragment;
import com.ralravel.calendar.ui.fragment.tools.MonthBean;
import com.ralravel.calendar.utils.ASjlUtils;
import com.ralravel.calendar.utils.CustomDecoration;
import com.ralravel.calendar.utils.FileUtil;
import com.ralravel.calendar.utils.LunarCalender;
import com.ralravel.calendar.utils.PersonalViewpager;
import com.ralravel.calendar.utils.TimeUtils;
import com.ralravel.calendar.utils.shared.SharedPreferenceUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.litepal.crud.DataSupport;

/**
 * 日历
 */
public class CalendarFragment extends BaseFragment implements
        CalendarView.OnCalendarSelectListener{

    /**
     * Refresh is switched off; load-more is turned on only while the scroll view sits at its
     * bottom, and it works as a pull-up gesture that opens the message screen.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * The height of its first child is compared with the scroll position to detect the bottom.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.tv_lunar_title)
    TextView tvLunarTitle;

    @BindView(R.id.iv_weather_icon)
    ImageView ivWeatherIcon;

    @BindView(R.id.tv_weather)
    TextView tvWeather;

    @BindView(R.id.tv_weather_aqi)
    TextView tvWeatherAqi;

    @BindView(R.id.tv_weather_city)
    TextView tvWeatherCity;

    @BindView(R.id.tv_weather_info)
    TextView tvWeatherInfo;

    @BindView(R.id.ll_backlog)
    LinearLayout llBacklog;

    /**
     * Shown or hidden from the isAuthAliPay result in onResume and onMessageEvent; tapping it
     * opens SnatchRedPackageActivity.
     */
    @BindView(R.id.img_hbq)
    ImageView img_hbq;
    @BindView(R.id.ll_calcudate)
    LinearLayout llCalcudate;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_my_calendar)
    LinearLayout llMyCalendar;

    /**
     * Receives the twelve period cells and their separators built in initView.
     */
    @BindView(R.id.ll_almanac_add)
    LinearLayout linearLayout;


    /**
     * Receives the marker map from setPeriodDatas, and reports selections to onCalendarSelect
     * through the listener set in onClick.
     */
    @BindView(R.id.calendarView)
    CalendarView calendarView;

    /**
     * Shows one tab per news channel once setMes attaches it to viewPager.
     */
    @BindView(R.id.smart_tablayout)
    SmartTabLayout smartTablayout;
    @BindView(R.id.viewPager)
    PersonalViewpager viewPager;

    /**
     * Shows topFestivals through calendarAdapter, which dayReport refills.
     */
    @BindView(R.id.rv_calendar)
    RecyclerView rvCalendar;

    @BindView(R.id.tv_week)
    TextView tvWeek;

    /**
     * Set by setTextMessage to the verdict of the period cell that matches the current hour, with
     * an orange or gray round background.
     */
    @BindView(R.id.icon_luna)
    TextView iconLuna;


    @BindView(R.id.icon_yi)
    TextView iconYi;

    @BindView(R.id.icon_ji)
    TextView iconJi;

    @BindView(R.id.tv_almanac_date)
    TextView tvAlmanacDate;

    @BindView(R.id.tv_lunar_date)
    TextView tvLunarDate;

    @BindView(R.id.tv_almanac_info)
    TextView tvAlmanacInfo;


    @BindView(R.id.tv_lunar_info)
    TextView tvLunarInfo;

    @BindView(R.id.tv_almanac_goodinfo01)
    TextView tvAlmanacGoodinfo01;

    @BindView(R.id.tv_almanac_badinfo01)
    TextView tvAlmanacBadinfo01;

    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;


    @BindView(R.id.ll_period)
    LinearLayout llPeriod;

    /**
     * Created on the first showInDialog call and reused afterwards, so the lunarMode passed to its
     * constructor is the value at that first call.
     */
    DialogGLC dialog;


    /**
     * Updated by the dialog's callback each time a date is picked there.
     */
    boolean lunarMode = true;


    //节日数据
    List<MonthBean> festivals = new ArrayList<>();
    //列表中显示的节日
    List<MonthBean> topFestivals = new ArrayList<>();
    //待办
    List<BackLogBean> backLogs = new ArrayList<>();
    //日程
    List<ScheduleBean> schedules = new ArrayList<>();
    //生日
    List<BirthdayBean> birthdays = new ArrayList<>();
    //便签
    List<NotepadListBean> notepads = new ArrayList<>();
    //周期天数
    int cycleDays;
    //经期天数
    int menstrualDays;
    //上次经期日期
    String lastMenstrualTime;

    /**
     * 节日列表适配器
     */
    private CalendarAdapter calendarAdapter;


    /**
     * When non-empty it takes precedence over the city argument of getWeather.
     */
    String savedCity;
    /**
     * Holds the AQI number string from the last weather response, which is read by getAqi and
     * setTv.
     */
    String aqiValue;

    /**
     * Assigned in onClick and used by the message row and by the load-more gesture, so onClick
     * must run before either can fire.
     */
    MainActivity mainActivity;

    /**
     * Written by the weather callback together with weatherInfo before setWeatherData runs.
     */
    WeathersBean.ResultBean.AqiBean aqiInfo;
    WeathersBean.ResultBean weatherInfo;

    /**
     * Picks the city in this order: savedCity if set, then the argument, then "北京" when both are
     * empty. A failed request does nothing, so the weather views keep their previous text.
     */
    private void getWeather(String city) {
        if (!TextUtils.isEmpty(savedCity)) {
            city = savedCity;
        } else {
            if (TextUtils.isEmpty(city)) {
                city = "北京";
            }
        }
        OkHttpUtils
                .get()
                .url("https://api.jisuapi.com/weather/query")
                .addParams("appkey", "YOUR_JISU_APPKEY")
                .addParams("city", city)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Only malformed JSON is caught; it is printed and the views stay
                            // unchanged.
                            WeathersBean jResult = new Gson().fromJson(response, WeathersBean.class);
                            weatherInfo = jResult.getResult();
                            aqiInfo = jResult.getResult().getAqi();
                            setWeatherData();
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fills the weather views from weatherInfo. The city label prefers the "WeatherCity"
     * preference over the city the server returns. For an AQI string "75", aqiLevel gives 1, so
     * the label reads "良 75" on a "#F5BD43" background.
     */
    private void setWeatherData() {
        tvWeatherInfo.setText(weatherInfo.getWeather() + " " + weatherInfo.getTemphigh() + "°" + "/" + weatherInfo.getTemplow() + "°");
        String city = SpUtils.getInstance().getString("WeatherCity");
        if (!TextUtils.isEmpty(city)) {
            tvWeatherCity.setText(city);
        } else {
            tvWeatherCity.setText(weatherInfo.getCity());
        }
        tvWeather.setText(weatherInfo.getTemp() + "°");

        aqiValue = weatherInfo.getAqi().getAqi();
        tvWeatherAqi.setText(getAqi(aqiValue) + aqiValue);
        setTv(aqiValue, tvWeatherAqi);
        setImg(weatherInfo.getImg(), ivWeatherIcon);
    }

    /**
     * Replaced wholesale by each news response, and the pager adapter built in setMes keeps a
     * reference to that list.
     */
    List<String> newsTitles = new ArrayList<>();

    /**
     * Requests the news channel list; each returned channel name becomes one tab and page in
     * setMes.
     */
    private void getTitle() {
        OkHttpUtils
                .get()
                .url("https://api.jisuapi.com/news/channel")
                .addParams("appkey", "YOUR_JISU_APPKEY")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("请求成功数据", response);
                        try {
                            MessageListBean jResult = new Gson().fromJson(response, MessageListBean.class);
                            newsTitles.clear();
                            // The field now points at the parsed list, so the pager built next
                            // pages over exactly the returned channels.
                            newsTitles = jResult.getResult();
                            setMes();
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 时辰视图
    ArrayList<TextView> timeViews = new ArrayList<>();

    /**
     * Replaced by a new adapter on every setMes call.
     */
    private ViewPagerAdapter pagerAdapter;

    /**
     * 设置即时资讯
     */
    private void setMes() {
        // Builds a fresh adapter over newsTitles for each response and passes 5 to every page. An
        // offscreen limit of size minus 1 keeps all pages alive: for 8 channels the limit is 7.
        Log.d("setMes", "pagerAdapter");
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), newsTitles, 5);
        viewPager.setAdapter(pagerAdapter);

        smartTablayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(newsTitles.size() - 1);
    }


    /**
     * viewpager
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Held by reference, so getCount follows the list passed in at construction.
         */
        private final List<String> data;
        int num;

        public ViewPagerAdapter(FragmentManager fragmentManager, List<String> data, int num) {
            super(fragmentManager);
            this.data = data;
            this.num = num;

        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Fragment getItem(int position) {

            // Each page gets the shared num and its own title, which also serves as the tab label
            // from getPageTitle.
            return MessageCalendarItemFragment.newInstance(num, data.get(position));
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return data.get(position);
        }
    }

    /**
     * Wires every tap target on the screen. The host activity must be a MainActivity or the cast
     * throws ClassCastException.
     */
    private void onClick() {
        mainActivity = (MainActivity) getActivity();
        // 0: 直接进入，2: 观看激励视频后进入，1: 弹出会员对话框
        llBacklog.setOnClickListener(view -> HttpManager.isShowVip("dbtx", new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                if (s.equals("0")) {
                    startActivity(new Intent(getActivity(), BackLogActivity.class));
                } else if (s.equals("2")) {
                    // The to-do screen opens only in OnAdClose, after reportVideo is called.
                    // Failed or skipped loads reach the empty callbacks, and nothing opens.
                    RewardVideoAdUtlis.INSTANCE.loadAd(requireActivity(), new AdListener() {
                        @Override
                        public void OnAdClicked(@Nullable ATAdInfo info) {

                        }

                        @Override
                        public void OnAdClose(@Nullable ATAdInfo info) {
                            HttpManager.reportVideo();
                            startActivity(new Intent(requireActivity(), BackLogActivity.class));
                        }

                        @Override
                        public void OnAdEnd(@Nullable ATAdInfo info) {

                        }

                        @Override
                        public void OnAdFailed(@Nullable AdError error) {

                        }

                        @Override
                        public void OnAdReward(@Nullable ATAdInfo info) {

                        }

                        @Override
                        public void OnAdStart(@Nullable ATAdInfo info) {

                        }
                    });
                } else if (s.equals("1")) {
                    new VipDialog(requireActivity()).show();
                }
                return null;
            }
        }));
        llMyCalendar.setOnClickListener(view -> startActivity(new Intent(getActivity(), ScheduleActivity.class)));
        llCalcudate.setOnClickListener(view -> startActivity(new Intent(getActivity(), CalcuDateActivity.class)));
        // FileUtil.getPhysical chooses the target: true opens PeriodActivity, false opens
        // SetPeriodActivity.
        llPeriod.setOnClickListener(view -> startActivity(FileUtil.getPhysical(requireActivity())
                ? new Intent(getActivity(), PeriodActivity.class)
                : new Intent(getActivity(), SetPeriodActivity.class)));
        llMessage.setOnClickListener(view -> mainActivity.toMessage());
        // Tapping the month header opens the date-picker dialog, or closes it if it is already
        // showing.
        tvMonthDay.setOnClickListener(view -> showInDialog());
        // Routes day selections to onCalendarSelect on this fragment.
        calendarView.setOnCalendarSelectListener(this);
        img_hbq.setOnClickListener(view -> startActivity(new Intent(getActivity(), SnatchRedPackageActivity.class)));
    }

    /**
     * Runs setup in a fixed order: handlers, list, scroll and load-more, then the twelve cells,
     * then data and network calls. initDatas must follow the cell loop because showMes indexes
     * timeViews.
     */
    @Override
    protected void initView() {
        // Cleared so that when the view is rebuilt, indices 0 to 11 point at the new cells and not
        // at cells from an earlier view.
        timeViews.clear();
        // Stored for the list decoration and layout manager created just below.
        context = getActivity();
        onClick();

        initLocationClient();

        // With focus and nested scrolling off, the festival list scrolls as part of the
        // NestedScrollView instead of scrolling on its own.
        rvCalendar.setFocusable(false);
        rvCalendar.addItemDecoration(new CustomDecoration(context, RecyclerView.VERTICAL, R.drawable.divider_love, ASjlUtils.dip2px(getActivity(), 0)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvCalendar.setLayoutManager(layoutManager);
        rvCalendar.setHasFixedSize(true);
        rvCalendar.setNestedScrollingEnabled(false);
        calendarAdapter = new CalendarAdapter(festivals);
        rvCalendar.setAdapter(calendarAdapter);

        // Taken once here; the scroll listener compares its measured height with the scroll
        // offset.
        final View contentView = scrollView.getChildAt(0);
        // Both pull directions start disabled, and the scroll listener re-enables load-more only
        // at the bottom.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setEnableRefresh(false);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动到底部时才允许上拉加载
                if (contentView.getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {
                    // Example: a content height of 3000 px in a 1800 px view counts as the bottom
                    // once scrollY reaches 1200.
                    Log.e("bbbbbbbbbb","最底部");
                    smartrefreshlayout.setEnableLoadMore(true);
                }else {
                    smartrefreshlayout.setEnableLoadMore(false);

                }
            }
        });

        // Load-more only opens the message screen, and finishLoadMore resets the footer at once so
        // the gesture can repeat.
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            mainActivity.toMessage();
            smartrefreshlayout.finishLoadMore();
        });


        // Adds 12 equal-weight cells, each followed by a 2 px white separator, so the row holds 24
        // children. The placeholder text is overwritten by showMes.
        for (int i = 0; i < 12; i++) {
            final TextView textView = new TextView(getActivity());

            textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            textView.setTextSize(13);
            textView.setBackgroundColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);

            textView.setText("子" + "\n" + "\n" + "鼠");
            linearLayout.addView(textView);
            timeViews.add(textView);
            // 时间之间的 分割线
            View view = new View(getActivity());
            view.setBackgroundColor(Color.parseColor("#ffffff"));
            view.setLayoutParams(new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT));
            linearLayout.addView(view);
        }

        // initDatas renders today's almanac into the cells built above, so this call has to come
        // after the loop.
        initDatas();
        // Passes the saved preference city, though a non-empty savedCity still wins inside
        // getWeather.
        getWeather(SpUtils.getInstance().getString("WeatherCity"));
        getTitle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    //设置月视图中日程、便签、待办、生日及经期的标记
    private void setPeriodDatas() {
        // Collects every month-view marker into one map keyed by each marker's toString(), so a
        // later put with an equal key replaces an earlier one. Puts happen in order: schedules,
        // notepads, to-dos, birthdays, then cycle days. All four record tables are reloaded from
        // the database on each call.
        Date now = TimeUtils.getToday();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.YEAR, now.getYear());
        cal.set(java.util.Calendar.MONTH, now.getMonth());
        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(getActivity());
        Map<String, Calendar> map = new HashMap<>();
        schedules = DataSupport.findAll(ScheduleBean.class);
        notepads = DataSupport.findAll(NotepadListBean.class);
        backLogs = DataSupport.findAll(BackLogBean.class);
        birthdays = DataSupport.findAll(BirthdayBean.class);

        for (int i = 0; i < schedules.size(); i++) {
            // Schedule dates are split at 年, 月 and 日, so they must read year年month月day日; the
            // numbers may have any number of digits. The text shown is the trimmed content, cut to
            // five characters by getSchemeCalendar.
            map.put(getSchemeCalendar(Integer.parseInt(schedules.get(i).getDate().substring(0, schedules.get(i).getDate().indexOf("年"))),
                    Integer.parseInt(schedules.get(i).getDate().substring(schedules.get(i).getDate().indexOf("年") + 1, schedules.get(i).getDate().indexOf("月"))),
                    Integer.parseInt(schedules.get(i).getDate().substring(schedules.get(i).getDate().indexOf("月") + 1, schedules.get(i).getDate().indexOf("日"))),
                    0xfffef4ac,
                    "" + schedules.get(i).getContext().trim()).toString(),
                    getSchemeCalendar(Integer.parseInt(schedules.get(i).getDate().substring(0, schedules.get(i).getDate().indexOf("年"))),
                            Integer.parseInt(schedules.get(i).getDate().substring(schedules.get(i).getDate().indexOf("年") + 1, schedules.get(i).getDate().indexOf("月"))),
                            Integer.parseInt(schedules.get(i).getDate().substring(schedules.get(i).getDate().indexOf("月") + 1, schedules.get(i).getDate().indexOf("日"))),
                            0xfffef4ac,
                            "" + schedules.get(i).getContext().trim()));
        }
        for (int i = 0; i < notepads.size(); i++) {
            // Notepad dates are read at fixed positions 0–4, 5–7 and 8–10, so they need a
            // four-digit year and two-digit month and day, with one separator character at
            // positions 4 and 7.
            map.put(getSchemeCalendar(Integer.parseInt(notepads.get(i).getDate().substring(0, 4)),
                    Integer.parseInt(notepads.get(i).getDate().substring(5, 7)),
                    Integer.parseInt(notepads.get(i).getDate().substring(8, 10)),
                    0xfffef4ac,
                    "" + notepads.get(i).getContext().trim()).toString(),
                    getSchemeCalendar(Integer.parseInt(notepads.get(i).getDate().substring(0, 4)),
                            Integer.parseInt(notepads.get(i).getDate().substring(5, 7)),
                            Integer.parseInt(notepads.get(i).getDate().substring(8, 10)),
                            0xfffef4ac,
                            "" + notepads.get(i).getContext().trim()));
        }
        for (int i = 0; i < backLogs.size(); i++) {
            // To-dos use the same 年/月/日 split as schedules, with the trimmed title as marker text.
            map.put(getSchemeCalendar(Integer.parseInt(backLogs.get(i).getDate().substring(0, backLogs.get(i).getDate().indexOf("年"))),
                    Integer.parseInt(backLogs.get(i).getDate().substring(backLogs.get(i).getDate().indexOf("年") + 1, backLogs.get(i).getDate().indexOf("月"))),
                    Integer.parseInt(backLogs.get(i).getDate().substring(backLogs.get(i).getDate().indexOf("月") + 1, backLogs.get(i).getDate().indexOf("日"))),
                    0xfffef4ac,
                    "" + backLogs.get(i).getTitle().trim()).toString(),
                    getSchemeCalendar(Integer.parseInt(backLogs.get(i).getDate().substring(0, backLogs.get(i).getDate().indexOf("年"))),
                            Integer.parseInt(backLogs.get(i).getDate().substring(backLogs.get(i).getDate().indexOf("年") + 1, backLogs.get(i).getDate().indexOf("月"))),
                            Integer.parseInt(backLogs.get(i).getDate().substring(backLogs.get(i).getDate().indexOf("月") + 1, backLogs.get(i).getDate().indexOf("日"))),
                            0xfffef4ac,
                            "" + backLogs.get(i).getTitle().trim()));
        }
        for (int i = 0; i < birthdays.size(); i++) {
            // Birthdays use the same 年/月/日 split, so a birthday string without those characters
            // throws here.
            map.put(getSchemeCalendar(Integer.parseInt(birthdays.get(i).getDate().substring(0, birthdays.get(i).getDate().indexOf("年"))),
                    Integer.parseInt(birthdays.get(i).getDate().substring(birthdays.get(i).getDate().indexOf("年") + 1, birthdays.get(i).getDate().indexOf("月"))),
                    Integer.parseInt(birthdays.get(i).getDate().substring(birthdays.get(i).getDate().indexOf("月") + 1, birthdays.get(i).getDate().indexOf("日"))),
                    0xfffef4ac,
                    "" + birthdays.get(i).getTitle().trim()).toString(),
                    getSchemeCalendar(Integer.parseInt(birthdays.get(i).getDate().substring(0, birthdays.get(i).getDate().indexOf("年"))),
                            Integer.parseInt(birthdays.get(i).getDate().substring(birthdays.get(i).getDate().indexOf("年") + 1, birthdays.get(i).getDate().indexOf("月"))),
                            Integer.parseInt(birthdays.get(i).getDate().substring(birthdays.get(i).getDate().indexOf("月") + 1, birthdays.get(i).getDate().indexOf("日"))),
                            0xfffef4ac,
                            "" + birthdays.get(i).getTitle().trim()));
        }
        // Cycle markers are computed only when this preference flag is true; otherwise the map
        // holds just the record markers.
        boolean isInMain = sharedPreferenceUtils.getInMain();

        if (isInMain) {
            cycleDays = sharedPreferenceUtils.getCycleDays();
            menstrualDays = sharedPreferenceUtils.getMenstrualDays();
            lastMenstrualTime = sharedPreferenceUtils.getLastMenstrualTime();
            // Turns the stored year年month月day日 date into a dash-separated string for
            // stringToCalendar and TimeUtils.differentDays.
            lastMenstrualTime = lastMenstrualTime.replace("年", "-");
            lastMenstrualTime = lastMenstrualTime.replace("月", "-");
            lastMenstrualTime = lastMenstrualTime.replace("日", "");

            cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            // Only the month comes from the last period date; the year stays the current one from
            // getInstance(), or the one before for a last period in an earlier year whose month is
            // still to come, so the scan takes in today. Setting DAY_OF_MONTH to 0 rolls back to
            // the last day of the previous month, so the first add in the loop lands on the 1st.
            java.util.Calendar last = ASjlUtils.stringToCalendar(lastMenstrualTime, "yyyy-MM-dd");
            calendar.set(java.util.Calendar.MONTH, last.get(java.util.Calendar.MONTH));
            //前一个月的最后一天
            calendar.set(java.util.Calendar.DAY_OF_MONTH, 0);
            java.util.Calendar today = java.util.Calendar.getInstance();
            if (last.get(java.util.Calendar.YEAR) < today.get(java.util.Calendar.YEAR) && last.get(java.util.Calendar.MONTH) > today.get(java.util.Calendar.MONTH)) {
                calendar.add(java.util.Calendar.YEAR, -1);
            }
            // Scans 365 consecutive days, starting on the first day of the chosen month.
            for (int i = 1; i <= 365; i++) {
                calendar.add(java.util.Calendar.DAY_OF_YEAR, 1);
                String day = ASjlUtils.calendarToString(calendar, "yyyy-MM-dd");

                int diff = 0;
                // With cycleDays at 0, diff stays 0, so every scanned day takes the period branch
                // whenever menstrualDays is above 0. Days before the last period get -1, which
                // keeps them out of the period branch.
                if (cycleDays != 0) {
                    if (TimeUtils.differentDays(lastMenstrualTime, day) >= 0) {
                        diff = (TimeUtils.differentDays(lastMenstrualTime, day)) % cycleDays;
                    } else {
                        diff = -1;
                    }

                }
                // Worked case with cycleDays 28 and menstrualDays 5: diff 0 to 4 is marked as
                // period (text "3"), diff 9 to 18 as fertile, and diff 14 inside that range as
                // ovulation.
                if (diff >= 0 && diff < menstrualDays) { // 经期

                    map.put(getSchemeCalendar(calendar.get(java.util.Calendar.YEAR),
                            calendar.get(java.util.Calendar.MONTH) + 1,
                            calendar.get(java.util.Calendar.DATE),
                            0xff40db25,
                            "3").toString(),
                            getSchemeCalendar(calendar.get(java.util.Calendar.YEAR),
                                    calendar.get(java.util.Calendar.MONTH) + 1,
                                    calendar.get(java.util.Calendar.DATE),
                                    Color.parseColor("#000000"),
                                    "3"));

                } else if (diff > (cycleDays - 9 - 11) && diff < (cycleDays - 9)) {  // 易孕期
                    // Ovulation falls 14 days before the next cycle starts; its marker text is
                    // "0", the other fertile days use "2".
                    if (diff == (cycleDays - 14)) { //排卵日
                        map.put(getSchemeCalendar(calendar.get(java.util.Calendar.YEAR),
                                calendar.get(java.util.Calendar.MONTH) + 1,
                                calendar.get(java.util.Calendar.DATE),
                                0xffe69138,
                                "0").toString(),
                                getSchemeCalendar(calendar.get(java.util.Calendar.YEAR),
                                        calendar.get(java.util.Calendar.MONTH) + 1,
                                        calendar.get(java.util.Calendar.DATE),
                                        Color.parseColor("#000000"),
                                        "0"));
                    } else {// 易孕期
                        map.put(getSchemeCalendar(calendar.get(java.util.Calendar.YEAR),
                                calendar.get(java.util.Calendar.MONTH) + 1,
                                calendar.get(java.util.Calendar.DATE),
                                0xffdf1356,
                                "2").toString(),
                                getSchemeCalendar(calendar.get(java.util.Calendar.YEAR),
                                        calendar.get(java.util.Calendar.MONTH) + 1,
                                        calendar.get(java.util.Calendar.DATE),
                                        Color.parseColor("#000000"),
                                        "2"));
                    }

                }
            }
        }


        // Hands the whole map to the calendar view, which replaces the marks from any earlier
        // call.
        calendarView.setSchemeDate(map);
    }

    @NotNull
    private Calendar getSchemeCalendar(int year, int month, int day, int color, @NotNull String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        if (text.length() > 5) {
            calendar.setScheme(text.substring(0, 5));
        } else {
            calendar.setScheme(text);
        }
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    // 设置时辰的吉凶，当前时辰高亮显示
    private void setTextMessage(String currentHour, @NotNull String luck, TextView textView, @NotNull String time) {

        // The verdict is the single character after the first full-width colon. With no colon,
        // indexOf gives -1 and the first character is taken.
        int i = luck.indexOf("：");

        String verdict = luck.substring(i + 1, i + 2);
        // The cell is highlighted when its two-character label contains currentHour. The matching
        // cell also sets the top verdict icon and the "…时" label, which is orange for "吉" and gray
        // otherwise.
        if (time.contains(currentHour)) {
            textView.setTextColor(Color.parseColor("#F5BD43"));
            iconLuna.setText(verdict);
            tvLunarDate.setText(time.replace("\n", "") + "时");
            if (verdict.equals("吉")) {
                iconLuna.setBackgroundResource(R.drawable.round_orange);
            } else {
                iconLuna.setBackgroundResource(R.drawable.round_gray);
            }


        } else {
            textView.setTextColor(Color.parseColor("#333333"));
        }
        textView.setText(time + "\n" + verdict);
    }

    @Override
    public void onCalendarSelect(@NotNull Calendar calendar, boolean isClick) {
        // Updates the header and the date, stem-branch and week texts. The period cells and the
        // good and bad hour lists keep the values showMes gave them.
        tvMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        try {
            showChooseMes(ASjlUtils.stringToDate(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay(), "yyyy年MM月dd"));

        } catch (ParseException e) {
            // An unparseable date is printed, and the panel keeps its previous text.
            e.printStackTrace();
        }
    }


    //获取农历和公历节日并显示列表
    public void dayReport(Date date) {
        LunarCalender lunarCalender = new LunarCalender();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(java.util.Calendar.DATE, 1);//把日期设置为当月第一天
        //获取农历节日数据
        String dateOfLunar = "";
        //获取公历节日数据
        String dateOfSolar = "";

        // Scans 365 days through getOldDate(k). A day with both a lunar and a solar festival
        // lists each in a MonthBean of its own. The lists are emptied first, so a rebuilt view
        // lists each festival once.
        festivals.clear();
        topFestivals.clear();
        for (int k = 0; k < 365; k++) {

            // Both lookups use today plus k, so the festivals covered run from today for 365 days.
            dateOfLunar = lunarCalender.getFestivalLunarDate(getOldDate(k));
            dateOfSolar = lunarCalender.getFestivalSolarDate(getOldDate(k));
            MonthBean monthBean01 = new MonthBean();


            if (!TextUtils.isEmpty(dateOfLunar) && dateOfLunar.contains("农历")) {
                monthBean01.setLunar(true);
                // Lunar festival strings are read by position: characters 2–5 give the year, 7–8
                // the month and 9–10 the day. The date is converted to a solar date before
                // counting the days left.
                Lunar lunar = Lunar.fromYmd(
                        Integer.parseInt(dateOfLunar.substring(2, 6)),
                        Integer.parseInt(dateOfLunar.substring(7, 9)),
                        Integer.parseInt(dateOfLunar.substring(9, 11)));
                Solar solar = lunar.getSolar();
                // The solar date's string is split at fixed positions 0–4 and 5–7, and from 8 to
                // its end, to get the year, month and day for getTargetSurplusDay.
                int nextDay = getTargetSurplusDay(Integer.parseInt((solar.toString().substring(0, 4))),
                        Integer.parseInt(solar.toString().substring(5, 7)),
                        Integer.parseInt(solar.toString().substring(8, solar.toString().length())));
                monthBean01.setYear(Integer.parseInt(dateOfLunar.substring(2, 6)));
                monthBean01.setMonth(Integer.parseInt(dateOfLunar.substring(7, 9)));
                // The day of the festival is stored through setCount, and its distance from today
                // through setNext.
                monthBean01.setCount(Integer.parseInt(dateOfLunar.substring(9, 11)));
                monthBean01.setNext(nextDay);
                monthBean01.setFestival(dateOfLunar);
                festivals.add(monthBean01);

            }
            if (!TextUtils.isEmpty(dateOfSolar) && dateOfSolar.contains("公历")) {
                monthBean01 = new MonthBean();
                //节日的日期设置阳历
                monthBean01.setLunar(false);
                // Solar festival strings use the same character positions as lunar ones, but need
                // no conversion before counting the days left.
                int nextDay = getTargetSurplusDay(
                        Integer.parseInt(dateOfSolar.substring(2, 6)),
                        Integer.parseInt(dateOfSolar.substring(7, 9)),
                        Integer.parseInt(dateOfSolar.substring(9, 11)));
                monthBean01.setYear(Integer.parseInt(dateOfSolar.substring(2, 6)));
                monthBean01.setMonth(Integer.parseInt(dateOfSolar.substring(7, 9)));
                monthBean01.setCount(Integer.parseInt(dateOfSolar.substring(9, 11)));
                monthBean01.setNext(nextDay);
                monthBean01.setFestival(dateOfSolar);
                festivals.add(monthBean01);

            }
            // Advances the local calendar in step with k.
            calendar.add(java.util.Calendar.DATE, 1);
        }
        // Only the first four festivals found in scan order are kept, then sorted with
        // ComparatorGdslist. Fewer than four makes get(i) throw IndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) {
            topFestivals.add(festivals.get(i));
        }
        // Only the four kept entries are sorted, so a later festival outside them never enters the
        // list.
        Collections.sort(topFestivals, new ComparatorGdslist());
        // The adapter was created over festivals, and replaceData points it at the sorted four.
        calendarAdapter.replaceData(topFestivals);

    }

    private void initLocationClient() {

    }



    /**
     * Order: markers first, then today's almanac, then the festival list. The bundled font is
     * loaded from assets on each call, and the header starts on the calendar view's current year
     * and month.
     */
    public void initDatas() {
        setPeriodDatas();//设置月视图数据

        showMes(new Date());
        dayReport(new Date());//标记节日


        Typeface typeface = Typeface
                .createFromAsset(getActivity().getAssets(), "font/jss.ttf");
        tvAlmanacDate.setTypeface(typeface);
        tvLunarDate.setTypeface(typeface);
        iconJi.setTypeface(typeface);
        iconYi.setTypeface(typeface);

        tvMonthDay.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");


    }

    private void showChooseMes(Date date) {
        // Lunar.fromDate gives the lunar month, day, stem-branch year, month and day, and the
        // zodiac sign of the selected date.
        Lunar lunar = Lunar.fromDate(date);
        tvAlmanacDate.setText(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        tvAlmanacInfo.setText(
                lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日 [属" + lunar.getYearShengXiao() + "]");
        //获取周数
        java.util.Calendar calendar = ASjlUtils.dateToCalendar(date);
        // WEEK_OF_YEAR follows the default locale's first day of week and minimal days of the
        // first week.
        int week = calendar.get(java.util.Calendar.WEEK_OF_YEAR);
        tvWeek.setText(getWeekOfYear(week) + "   周" + lunar.getWeekInChinese());
    }

    private void showInDialog() {
        // The dialog is built once. Its callback stores the chosen mode and scrolls the month view
        // to the picked date.
        if (this.dialog == null) {
            this.dialog = new DialogGLC(getActivity(),
                    (lunarMode, year, month, day, hour, minute, second) -> {
                        CalendarFragment.this.lunarMode = lunarMode;
                        calendarView.scrollToCalendar(year, month, day);
                    }, this.lunarMode);
        }
        // Toggles: a second tap on the header dismisses the dialog if it is open.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        } else {
            this.dialog.setCancelable(true);
            this.dialog.setCanceledOnTouchOutside(true);
            this.dialog.show();
            // initCalendar runs after show on each opening.
            this.dialog.initCalendar();
        }
    }

    private void showMes(Date date) {
        // Fills the almanac for the given date. The period cells use the calendar view's current
        // day rather than the date argument.
        Lunar lunar = Lunar.fromDate(date);
        //时辰宜
        List<String> timeYi = lunar.getTimeYi();
        // The list's toString "[a, b]" becomes "a  b": brackets are removed and each comma becomes
        // a space next to the existing one.
        tvAlmanacGoodinfo01.setText(timeYi.toString().replace("[", "").replace("]", "").replace(",", " "));
        //时辰忌
        List<String> timeJi = lunar.getTimeJi();
        tvAlmanacBadinfo01.setText(timeJi.toString().replace("[", "").replace("]", "").replace(",", " "));
        tvAlmanacDate.setText(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        tvAlmanacInfo.setText(
                lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日 [属" + lunar.getYearShengXiao() + "]");
        // The current two-hour name comes from converting the HH:mm of date. The time clash text
        // is rotated by the day clash text's length minus one; when both have three characters,
        // "ABC" becomes "CAB".
        tvLunarTitle.setText(getShike(LunarUtil.convertTime(ASjlUtils.dateToString(date, "HH:mm"))) +
                "  冲" + lunar.getTimeChongDesc().substring(lunar.getDayChongDesc().length() - 1)
                + lunar.getTimeChongDesc().substring(0, lunar.getDayChongDesc().length() - 1) +
                " 煞" + lunar.getTimeSha());

        tvLunarInfo.setText("财神|" + lunar.getDayPositionCaiDesc() + " " +
                "喜神|" + lunar.getDayPositionXiDesc() + " " +
                "福神|" + lunar.getDayPositionFuDesc() + " " +
                "阳贵|" + lunar.getDayPositionYangGuiDesc());

        int curYear = calendarView.getCurYear();
        int curMonth = calendarView.getCurMonth();
        int curDay = calendarView.getCurDay();
        //获取周数
        java.util.Calendar calendar = ASjlUtils.dateToCalendar(date);
        int week = calendar.get(java.util.Calendar.WEEK_OF_YEAR);
        tvWeek.setText(getWeekOfYear(week) + "   周" + lunar.getWeekInChinese());

        List<Lunar> lstLunar = new ArrayList<>();
        List<String> lstTimeTianShenLuck = new ArrayList<>();
        // Index 0 is midnight, and indices 1 to 12 are the odd hours 1, 3, … 23. Cell k therefore
        // reads the luck of index k: cell 3 reads hour 5.
        lstLunar.add(Solar.fromYmdHms(curYear, curMonth, curDay, 0, 0, 0).getLunar());
        for (int i = 0; i < 12; i++) {
            lstLunar.add(Solar.fromYmdHms(curYear, curMonth, curDay, i * 2 + 1, 0, 0).getLunar());
        }

        for (int i = 0; i < lstLunar.size(); i++) {
            lstTimeTianShenLuck.add(lstLunar.get(i).getTimeTianShenLuck());
        }

        // Each call converts the current HH:mm again, so all twelve cells compare against the same
        // period unless the minute changes during the calls.
        setTextMessage(LunarUtil.convertTime(ASjlUtils.dateToString(date, "HH:mm")), lstTimeTianShenLuck.get(0), timeViews.get(0), "戊" + "\n" + "子");
        setTextMessage(LunarUtil.convertTime(ASjlUtils.dateToString(date, "HH:mm")), lstTimeTianShenLuck.get(1), timeViews.get(1), "己" + "\n" + "丑");
        setTextMessage(LunarUtil.convertTime(ASjlUtils.dateToString(date, "HH:mm")), lstTimeTianShenLuck.get(2), timeViews.get(2), "庚" + "\n" + "寅");
        setTextMessage(LunarUtil.convertTime(ASjlUtils.dateToString(date, "HH:mm")), lstTimeTianShenLuck.get(3), timeViews.get(3), "辛" + "\n" + "卯");
        setTextMessage(LunarUtil.convertTime(ASjlUtils.dateToString(date, "HH:mm")), lstTimeTianShenLuck.get(4), timeViews.get(4), "壬" + "\n" + "辰");
        setTextMessage(LunarUtil.convertTime(ASjlUtils.dateToString(date, "HH:mm")), lstTimeTianShenLuck.get(5), timeViews.get(5), "癸" + "\n" + "巳");
        setTextMessage(LunarUtil.convertTime(ASjlUtils.dateToString(date, "HH:mm")), lstTimeTianShenLuck.get(6), timeViews.get(6), "甲" + "\n" + "午");
        setTextMessage(LunarUtil.convertTime(ASjlUtils.dateToString(date, "HH:mm")), lstTimeTianShenLuck.get(7), timeViews.get(7), "乙" + "\n" + "未");
        setTextMessage(LunarUtil.convertTime(ASjlUtils.dateToString(date, "HH:mm")), lstTimeTianShenLuck.get(8), timeViews.get(8), "丙" + "\n" + "申");
        setTextMessage(LunarUtil.convertTime(ASjlUtils.dateToString(date, "HH:mm")), lstTimeTianShenLuck.get(9), timeViews.get(9), "丁" + "\n" + "酉");
        setTextMessage(LunarUtil.convertTime(ASjlUtils.dateToString(date, "HH:mm")), lstTimeTianShenLuck.get(10), timeViews.get(10), "戊" + "\n" + "戌");
        setTextMessage(LunarUtil.convertTime(ASjlUtils.dateToString(date, "HH:mm")), lstTimeTianShenLuck.get(11), timeViews.get(11), "己" + "\n" + "亥");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events reach this fragment only between
        // those two callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any posted String triggers a recheck of isAuthAliPay, and the result sets the icon's
     * visibility on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        HttpManager.isAuthAliPay(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                if (aBoolean) {
                    img_hbq.setVisibility(View.VISIBLE);
                } else {
                    img_hbq.setVisibility(View.GONE);
                }
                return null;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the same visibility check on each resume, so the icon reflects the latest state
        // after returning from another screen.
        HttpManager.isAuthAliPay(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                if (aBoolean) {
                    img_hbq.setVisibility(View.VISIBLE);
                } else {
                    img_hbq.setVisibility(View.GONE);
                }
                return null;
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Assigned from getActivity() in initView.
     */
    Context context;

    //今天起第 distanceDay 天
    private Date getOldDate(int distanceDay) {
        // Returns today plus distanceDay days, with the time of day taken from now. A negative
        // value moves back.
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.add(java.util.Calendar.DATE, distanceDay);
        return date.getTime();
    }

    //距今天数
    private int getTargetSurplusDay(int year, int month, int day) {
        // Passes the target as year-month-day without zero padding, so month 3 appears as "-3-",
        // and relies on TimeUtils.differentDays accepting that form.
        return TimeUtils.differentDays(ASjlUtils.dateToString(new Date(), "yyyy-MM-dd"), year + "-" + month + "-" + day);
    }

    private String getWeekOfYear(int week) {
        // Example: 12 becomes "第12周".
        return "第" + week + "周";
    }

    private String getShike(String zhi) {
        return zhi + "时";
    }

    private int aqiLevel(String aqi) {
        // Counts how many of the thresholds 50, 100, 150, 200 and 300 the value exceeds. 50 gives
        // 0, 51 gives 1, 120 gives 2 and 301 gives 5. A non-numeric string throws
        // NumberFormatException.
        int value = Integer.parseInt(aqi);
        int level = 0;
        while (level < 5 && value > new int[]{50, 100, 150, 200, 300}[level]) {
            level++;
        }
        return level;
    }

    private String getAqi(String aqi) {
        // Indexes the six labels by aqiLevel, which lies between 0 and 5, and appends a space
        // before the number.
        return new String[]{"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"}[aqiLevel(aqi)] + " ";
    }

    //空气质量颜色
    private void setTv(String aqi, TextView textView) {
        // Uses the same aqiLevel index as getAqi, so the color and label always match.
        textView.setBackgroundColor(Color.parseColor(new String[]{"#79B530", "#F5BD43", "#FF7E00", "#FF0000", "#99004C", "#7E0023"}[aqiLevel(aqi)]));
    }

    //天气图标：晴、多云/阴、雨、雪、雾霾沙尘
    private void setImg(String img, ImageView imageView) {
        // Maps the numeric code: 0 and 1–2 (or negative) give sunny and cloudy; 3–12, 19 and 21–25
        // give rain; 13–17 and 26–28 give snow; the rest, such as 18, 20 and 29 up, give haze. A
        // non-numeric code throws NumberFormatException.
        int code = Integer.parseInt(img);
        imageView.setImageResource(code == 0 ? R.drawable.weather_qing : code <= 2 ? R.drawable.weather_yin
                : code <= 12 || code == 19 || (code >= 21 && code <= 25) ? R.drawable.weather_yu
                : code <= 17 || (code >= 26 && code <= 28) ? R.drawable.weather_xue : R.drawable.weather_wu);
    }
}
