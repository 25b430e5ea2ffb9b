/*
 * Fills the view fields of a CalendarFragment from its inflated layout and later clears them
 * again. The constructor looks up each id in source and stores the view in the matching field. It
 * throws if any view is missing or has another type, so every field below is non-null once
 * construction completes. unbind nulls the fields again and can run only once per binding.
 */
package com.ralravel.calendar.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ralravel.calendar.R;
import com.ralravel.calendar.utils.PersonalViewpager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ziyi.calendarview.CalendarView;

public class CalendarFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value here marks the binding as already cleared.
     */
    private CalendarFragment target;

    /**
     * Must be built on the main thread, after the layout is inflated and before the fragment reads
     * any of these fields.
     */
    @UiThread
    public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
        this.target = target;

        // The string names the field for the error message if R.id.smartrefreshlayout is absent or
        // is not a SmartRefreshLayout.
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        // scrollView is a NestedScrollView here, while UserInfoFragment binds a field of the same
        // name to ObservableScrollView.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvLunarTitle = Utils.findRequiredViewAsType(source, R.id.tv_lunar_title, "field 'tvLunarTitle'", TextView.class);
        target.ivWeatherIcon = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'ivWeatherIcon'", ImageView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
        target.tvWeatherAqi = Utils.findRequiredViewAsType(source, R.id.tv_weather_aqi, "field 'tvWeatherAqi'", TextView.class);
        target.tvWeatherCity = Utils.findRequiredViewAsType(source, R.id.tv_weather_city, "field 'tvWeatherCity'", TextView.class);
        target.tvWeatherInfo = Utils.findRequiredViewAsType(source, R.id.tv_weather_info, "field 'tvWeatherInfo'", TextView.class);
        target.llBacklog = Utils.findRequiredViewAsType(source, R.id.ll_backlog, "field 'llBacklog'", LinearLayout.class);
        target.img_hbq = Utils.findRequiredViewAsType(source, R.id.img_hbq, "field 'img_hbq'", ImageView.class);
        target.llCalcudate = Utils.findRequiredViewAsType(source, R.id.ll_calcudate, "field 'llCalcudate'", LinearLayout.class);
        target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
        target.llMyCalendar = Utils.findRequiredViewAsType(source, R.id.ll_my_calendar, "field 'llMyCalendar'", LinearLayout.class);
        // Field and id differ here: linearLayout receives the view with id ll_almanac_add, and a
        // lookup error names the field.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_almanac_add, "field 'linearLayout'", LinearLayout.class);
        // This CalendarView comes from the com.ziyi.calendarview package, not from android.widget.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.smartTablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'smartTablayout'", SmartTabLayout.class);
        // Bound as PersonalViewpager, so the layout must declare that class or the type check
        // fails.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PersonalViewpager.class);
        target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        // The three icon fields are TextViews, not ImageViews.
        target.iconLuna = Utils.findRequiredViewAsType(source, R.id.icon_luna, "field 'iconLuna'", TextView.class);
        target.iconYi = Utils.findRequiredViewAsType(source, R.id.icon_yi, "field 'iconYi'", TextView.class);
        target.iconJi = Utils.findRequiredViewAsType(source, R.id.icon_ji, "field 'iconJi'", TextView.class);
        target.tvAlmanacDate = Utils.findRequiredViewAsType(source, R.id.tv_almanac_date, "field 'tvAlmanacDate'", TextView.class);
        target.tvLunarDate = Utils.findRequiredViewAsType(source, R.id.tv_lunar_date, "field 'tvLunarDate'", TextView.class);
        target.tvAlmanacInfo = Utils.findRequiredViewAsType(source, R.id.tv_almanac_info, "field 'tvAlmanacInfo'", TextView.class);
        target.tvLunarInfo = Utils.findRequiredViewAsType(source, R.id.tv_lunar_info, "field 'tvLunarInfo'", TextView.class);
        target.tvAlmanacGoodinfo01 = Utils.findRequiredViewAsType(source, R.id.tv_almanac_goodinfo01, "field 'tvAlmanacGoodinfo01'", TextView.class);
        target.tvAlmanacBadinfo01 = Utils.findRequiredViewAsType(source, R.id.tv_almanac_badinfo01, "field 'tvAlmanacBadinfo01'", TextView.class);
        target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
        // This is the last lookup; the order of lookups does not matter, since each one reads
        // source on its own.
        target.llPeriod = Utils.findRequiredViewAsType(source, R.id.ll_period, "field 'llPeriod'", LinearLayout.class);
    }

    /**
     * Subclasses that override unbind must call through to this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        CalendarFragment target = this.target;
        // A second unbind fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first, so this binding no longer keeps the fragment reachable.
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment holds no views after
        // unbind; a field added there must be added here too.
        target.smartrefreshlayout = null;
        target.scrollView = null;
        target.tvLunarTitle = null;
        target.ivWeatherIcon = null;
        target.tvWeather = null;
        target.tvWeatherAqi = null;
        target.tvWeatherCity = null;
        target.tvWeatherInfo = null;
        target.llBacklog = null;
        target.img_hbq = null;
        target.llCalcudate = null;
        target.llMessage = null;
        target.llMyCalendar = null;
        target.linearLayout = null;
        target.calendarView = null;
        target.smartTablayout = null;
        target.viewPager = null;
        target.rvCalendar = null;
        target.tvWeek = null;
        target.iconLuna = null;
        target.iconYi = null;
        target.iconJi = null;
        target.tvAlmanacDate = null;
        target.tvLunarDate = null;
        target.tvAlmanacInfo = null;
        target.tvLunarInfo = null;
        target.tvAlmanacGoodinfo01 = null;
        target.tvAlmanacBadinfo01 = null;
        target.tvMonthDay = null;
        target.llPeriod = null;
    }
}
