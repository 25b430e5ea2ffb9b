/*
 * Binds one MonthBean to each row of the home festival list, using item_calendar.
 */
package com.ralravel.calendar.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralravel.calendar.R;
import com.ralravel.calendar.ui.fragment.tools.MonthBean;

import java.util.List;

/**
 * 首页节日列表：节日名、日期、距今天数。
 */
public class CalendarAdapter extends BaseQuickAdapter<MonthBean, BaseViewHolder> {

    public CalendarAdapter(List<MonthBean> data) {
        super(R.layout.item_calendar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthBean item) {
        // substring(11) drops the first 11 characters of the festival string and throws if it is
        // shorter. getCount fills the day slot after 月. A getNext of 0 shows 今天; otherwise 3, for
        // example, shows 3天后.
        helper.setText(R.id.tv_festival_name, item.getFestival().substring(11))
                .setText(R.id.tv_festival_date, (item.isLunar() ? "农历" : "公历") + item.getMonth() + "月" + item.getCount() + "日")
                .setText(R.id.tv_festival_next, item.getNext() == 0 ? "今天" : item.getNext() + "天后");
    }
}
