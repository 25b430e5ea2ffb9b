/*
 * Binds BirthdayBean records into item_memo rows, one row per record.
 */
package com.ralravel.calendar.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralravel.calendar.R;
import com.ralravel.calendar.toolbean.BirthdayBean;

import java.util.List;

/**
 * One row per record: its title and date.
 */
public class MemoAdapter extends BaseQuickAdapter<BirthdayBean, BaseViewHolder> {
    public MemoAdapter(List<BirthdayBean> data) {
        super(R.layout.item_memo, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BirthdayBean item) {
        // Title and date are shown exactly as stored; nothing is formatted here.
        holder.setText(R.id.tv_name, item.getTitle()).setText(R.id.tv_date, item.getDate());
    }
}
