/*
 * Keeps a list of saved notes and lets the user add one. Adding stores a NotepadListBean through
 * LitePal and then reloads the whole list from the database. initViews creates the adapter before
 * it calls load, so load always has an adapter to fill.
 */
package com.ralravel.calendar.ui.activitys.calendar.note;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralravel.calendar.R;
import com.ralravel.calendar.toolbean.NotepadListBean;
import com.ralravel.calendar.ui.base.BaseActivity;
import com.ralravel.calendar.utils.ASjlUtils;
import com.ralravel.calendar.utils.ToastUtils;

import java.util.Date;

import org.litepal.crud.DataSupport;

/**
 * 记事本: the saved notes, and adding one dated today as 2025-03-05.
 */
public class NotepadActivity extends BaseActivity {
    private EditText etContent;
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notepad;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("记事本");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etContent = findViewById(R.id.et_content);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
        findViewById(R.id.tv_add).setOnClickListener(v -> add());
        load();
    }

    /**
     * Rejects blank input (after trimming) with a toast. Otherwise it saves the note, clears the
     * field and reloads so the new row appears.
     */
    private void add() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入记事内容");
            return;
        }
        NotepadListBean bean = new NotepadListBean();
        bean.setContext(content);
        // The date is stored as text in the yyyy-MM-dd pattern, not as a Date.
        bean.setDate(ASjlUtils.dateToString(new Date(), "yyyy-MM-dd"));
        bean.save();
        etContent.setText("");
        load();
    }

    private void load() {
        // Cleared first so a reload after add does not append a second copy of the rows already
        // shown.
        adapter.clear();
        for (NotepadListBean bean : DataSupport.findAll(NotepadListBean.class)) {
            // Each row is the content, four spaces, then the stored date string.
            adapter.add(bean.getContext() + "    " + bean.getDate());
        }
    }
}
