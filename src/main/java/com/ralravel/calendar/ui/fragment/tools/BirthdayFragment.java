/*
 * newInstance puts the page position in the arguments. initView reads it and sets up the list, its
 * click and its long press, and load rebuilds the list from the database on every onResume. delete
 * removes one record along with its alarm and, for a birthday with a reminder, its calendar event,
 * then reloads every page of the activity.
 */
package com.ralravel.calendar.ui.fragment.tools;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravel.calendar.R;
import com.ralravel.calendar.dialog.ZyDialog;
import com.ralravel.calendar.toolbean.BirthdayBean;
import com.ralravel.calendar.ui.activitys.calendar.festival.BirthdayActivity;
import com.ralravel.calendar.ui.activitys.calendar.festival.BirthdayInfoActivity;
import com.ralravel.calendar.ui.adapter.MemoAdapter;
import com.ralravel.calendar.ui.base.BaseFragment;
import com.ralravel.calendar.utils.ASjlUtils;
import com.ralravel.calendar.utils.CalendarUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * One tab of BirthdayActivity. Position 0 lists every record; positions 1 to 3 list the records
 * of type position - 1 (0 birthday, 1 纪念日, 2 倒数日, as in BirthdayActivity.cancleAlarm).
 */
public class BirthdayFragment extends BaseFragment {
    private int position;
    private MemoAdapter adapter;

    /**
     * The position is kept in the arguments so that a recreated fragment gets it back.
     */
    public static BirthdayFragment newInstance(int position, String title) {
        BirthdayFragment fragment = new BirthdayFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_birthday;
    }

    @Override
    protected void initView() {
        // Read from the arguments each time the view is created; load filters by it.
        position = requireArguments().getInt("position");
        RecyclerView rvBirthday = requireView().findViewById(R.id.rv_birthday);
        rvBirthday.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; load fills it in onResume, which runs after initView.
        adapter = new MemoAdapter(null);
        rvBirthday.setAdapter(adapter);
        // A birthday opens its editor; the other kinds have none.
        adapter.setOnItemClickListener((a, view, i) -> {
            BirthdayBean bean = adapter.getItem(i);
            if (bean.getType() == 0) {
                // Passes the record's database id as the id extra.
                startActivity(new Intent(getActivity(), BirthdayInfoActivity.class).putExtra("id", bean.getId()));
            }
        });
        // A long press asks to delete the record; 确定 deletes it with its alarm and calendar event.
        adapter.setOnItemLongClickListener((a, view, i) -> {
            BirthdayBean bean = adapter.getItem(i);
            // The record is captured before the dialog opens, so the choice applies to the row
            // that was pressed.
            ZyDialog dialog = new ZyDialog(requireActivity());
            dialog.show();
            dialog.setOnViewClickListener(sure -> {
                if (sure) {
                    delete(bean);
                }
            });
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    private void delete(BirthdayBean bean) {
        // Removed from the database first; the alarm cancel and the calendar delete below use the
        // values still held in bean.
        DataSupport.delete(BirthdayBean.class, bean.getId());
        ((BirthdayActivity) requireActivity()).cancleAlarm(bean.getClockid(), bean.getType());
        // Only a birthday with a reminder wrote a calendar event (BirthdayInfoActivity).
        if (bean.getType() == 0 && bean.getRemindid() != -1) {
            try {
                // Title, description and start must equal the values used when the event was
                // added, since deleteCalendarEventRemind matches all three exactly; the date
                // string is parsed in the default time zone.
                CalendarUtils.deleteCalendarEventRemind(requireActivity(), bean.getTitle(), "(生日备注)" + bean.getRemark(),
                        ASjlUtils.stringToLong(bean.getDate(), "yyyy年MM月dd日 HH:mm"), null);
            } catch (ParseException e) {
                // If the date does not parse, the event delete is skipped and the page reload
                // still runs.
                e.printStackTrace();
            }
        }
        // The ViewPager keeps the neighbouring pages alive, so each page it shows reloads too.
        for (Fragment page : requireActivity().getSupportFragmentManager().getFragments()) {
            if (page instanceof BirthdayFragment) {
                ((BirthdayFragment) page).load();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        // Reloaded on every return, so a record added in an editor shows at once.
        List<BirthdayBean> beans = new ArrayList<>();
        // Reads every record and filters in memory; for example, position 3 keeps only type 2.
        for (BirthdayBean bean : DataSupport.findAll(BirthdayBean.class)) {
            if (position == 0 || bean.getType() == position - 1) {
                beans.add(bean);
            }
        }
        // setList replaces the adapter's whole list.
        adapter.setList(beans);
    }
}
