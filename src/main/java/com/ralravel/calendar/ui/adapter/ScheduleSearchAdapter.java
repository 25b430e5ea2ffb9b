/*
 * Shows search results, each a string map, in item_schedule_search rows: the context text and a
 * date-and-time line.
 */
package com.ralravel.calendar.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralravel.calendar.R;

import java.util.List;
import java.util.Map;

public class ScheduleSearchAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public ScheduleSearchAdapter(List<Map<String, String>> data) {
        super(R.layout.item_schedule_search, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Map<String, String> item) {
        holder.setText(R.id.tv_context, item.get("context"));
        // Date and time are joined with one space; a missing key is added as the text null.
        holder.setText(R.id.tv_date, item.get("date") + " " + item.get("time"));
    }
}
