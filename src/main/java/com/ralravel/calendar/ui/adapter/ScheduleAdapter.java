/*
 * Binds schedule rows given as string maps into item_schedule views, one map per row.
 */
package com.ralravel.calendar.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralravel.calendar.R;

import java.util.List;
import java.util.Map;

public class ScheduleAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public ScheduleAdapter(List<Map<String, String>> data) {
        super(R.layout.item_schedule, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Map<String, String> item) {
        // Reads the keys context, date, week and time. A missing key makes Map.get return null,
        // and the concatenated date line then shows the text "null".
        holder.setText(R.id.tv_context, item.get("context"));
        holder.setText(R.id.tv_date, item.get("date") + " " + item.get("week"));
        holder.setText(R.id.tv_time, item.get("time"));
    }
}
