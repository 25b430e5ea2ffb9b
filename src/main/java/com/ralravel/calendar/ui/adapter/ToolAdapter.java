/*
 * Shows each ToolListBean in an item_tool row with its name and icon, using the list given to the
 * constructor.
 */
package com.ralravel.calendar.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralravel.calendar.R;
import com.ralravel.calendar.ui.bean.ToolListBean;

import java.util.List;

public class ToolAdapter extends BaseQuickAdapter<ToolListBean, BaseViewHolder> {
    public ToolAdapter(List<ToolListBean> data) {
        super(R.layout.item_tool, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToolListBean item) {
        holder.setText(R.id.tv_name, item.getName());
        // getIcon is used directly as a drawable resource id.
        holder.setImageResource(R.id.iv_icon, item.getIcon());
    }
}
