/*
 * Shows one saved schedule read-only, looked up by its LitePal row id from the intent. The remind
 * label comes from ScheduleEditActivity.remindText, so both screens word reminders the same way.
 */
package com.ralravel.calendar.ui.activitys.calendar.schedule;

import android.os.Bundle;
import android.widget.TextView;

import com.ralravel.calendar.R;
import com.ralravel.calendar.toolbean.ScheduleBean;
import com.ralravel.calendar.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.HashMap;

import org.litepal.crud.DataSupport;

/**
 * Shows one schedule. "position" is the row id (an int, from a tap) or ToolsDialog's map with "id".
 */
public class ScheduleInfoActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("日程详情");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        Serializable position = getIntent().getSerializableExtra("position");
        // The instanceof check decides the form. An Integer is unboxed; anything else is read as
        // the map and its id string parsed, so "7" gives 7.
        int id = position instanceof Integer ? (Integer) position
                : Integer.parseInt(((HashMap<String, String>) position).get("id"));
        // Date, week and time below are the preformatted strings stored by
        // ScheduleEditActivity.save, joined with single spaces.
        ScheduleBean bean = DataSupport.find(ScheduleBean.class, id);
        ((TextView) findViewById(R.id.tv_context)).setText(bean.getContext());
        ((TextView) findViewById(R.id.tv_date)).setText(bean.getDate() + " " + bean.getWeek() + " " + bean.getTime());
        ((TextView) findViewById(R.id.tv_remind)).setText(ScheduleEditActivity.remindText(bean.getRemindid()));
    }
}
