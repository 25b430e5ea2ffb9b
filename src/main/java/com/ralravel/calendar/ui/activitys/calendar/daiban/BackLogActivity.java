/*
 * Keeps a date label, a picker that rewrites it and a plain list adapter. Adding saves the trimmed
 * title and the label text as a new row. load then clears the adapter and refills it from every
 * stored row, so the list is always rebuilt from storage rather than patched.
 */
package com.ralravel.calendar.ui.activitys.calendar.daiban;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.ralravel.calendar.R;
import com.ralravel.calendar.toolbean.BackLogBean;
import com.ralravel.calendar.ui.base.BaseActivity;
import com.ralravel.calendar.utils.ASjlUtils;
import com.ralravel.calendar.utils.ToastUtils;

import java.util.Date;

import org.litepal.crud.DataSupport;

/**
 * 待办: the saved to-dos, and adding one with a title and a date such as 2025年3月5日.
 */
public class BackLogActivity extends BaseActivity {
    private EditText etTitle;
    private TextView tvDate;
    private ArrayAdapter<String> adapter;
    private TimePickerView pvTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_backlog;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("待办");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etTitle = findViewById(R.id.et_title);
        tvDate = findViewById(R.id.tv_date);
        // Starts at today in the same unpadded pattern the picker writes.
        tvDate.setText(ASjlUtils.dateToString(new Date(), "yyyy年M月d日"));
        // The mask shows only year, month and day, so the time part of the picked date is never
        // shown or stored.
        pvTime = new TimePickerView.Builder(this, (date, v) -> tvDate.setText(ASjlUtils.dateToString(date, "yyyy年M月d日")))
                .setType(new boolean[]{true, true, true, false, false, false}).build();
        tvDate.setOnClickListener(v -> {
            hideKeyboard();
            pvTime.show(v);
        });
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
        findViewById(R.id.tv_add).setOnClickListener(v -> add());
        load();
    }

    private void add() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShortToast("请输入待办内容");
            return;
        }
        BackLogBean bean = new BackLogBean();
        bean.setTitle(title);
        // The date is stored as the displayed text, not as a Date, so rows cannot be sorted or
        // compared by time without parsing.
        bean.setDate(tvDate.getText().toString());
        bean.save();
        etTitle.setText("");
        load();
    }

    private void load() {
        adapter.clear();
        for (BackLogBean bean : DataSupport.findAll(BackLogBean.class)) {
            // Each row shows the title, four spaces, then the date text.
            adapter.add(bean.getTitle() + "    " + bean.getDate());
        }
    }
}
