/*
 * Shows every stored schedule entry in a pull-to-refresh list and lets the user search entries by
 * text, open, edit or delete them, and add a new one. Adding first asks HttpManager.isShowVip,
 * which decides whether the editor opens at once, after a rewarded video, or a VIP dialog appears
 * instead. getlitepalData reloads all ScheduleBean rows through LitePal on every resume, refresh
 * and delete. It turns each row into a string map for the adapter while keeping the bean list in
 * the same order. Search queries the database on each text change and fills a second list shown in
 * the search panel. Deleting removes the row, its calendar reminder and its alarm, then reloads.
 */
package com.ralravel.calendar.ui.activitys.calendar.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.gyf.immersionbar.ImmersionBar;
import com.qx.toponads.AdListener;
import com.qx.toponads.RewardVideoAdUtlis;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralravel.calendar.R;
import com.ralravel.calendar.dialog.ToolsDialog;
import com.ralravel.calendar.dialog.VipDialog;
import com.ralravel.calendar.dialog.ZyDialog;
import com.ralravel.calendar.readpackage.utils.HttpManager;
import com.ralravel.calendar.receivers.RepeatingAlarm;
import com.ralravel.calendar.toolbean.ScheduleBean;
import com.ralravel.calendar.ui.adapter.ScheduleAdapter;
import com.ralravel.calendar.ui.adapter.ScheduleSearchAdapter;
import com.ralravel.calendar.ui.base.BaseActivity;
import com.ralravel.calendar.utils.ASjlUtils;
import com.ralravel.calendar.utils.CalendarUtils;
import com.ralravel.calendar.utils.CustomDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.litepal.crud.DataSupport;

public class ScheduleActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Passed to CalendarUtils.deleteCalendarEventRemind. This class never assigns it, so it stays
     * null here.
     */
    private CalendarUtils.onCalendarRemindListener listener;
    /**
     * Rows behind scheduleAdapter, one map per ScheduleBean with keys context, week, date, time,
     * id, redoId, remindId and clockid, all as strings. getlitepalData clears and rebuilds it.
     */
    private List<Map<String, String>> arrayList = new ArrayList<>();
    /**
     * Rows behind scheduleSearchAdapter, rebuilt on each keystroke by getSearchDatas. These maps
     * carry no week or clockid key.
     */
    private List<Map<String, String>> arraySearchList = new ArrayList<>();
    ScheduleAdapter scheduleAdapter;
    ScheduleSearchAdapter scheduleSearchAdapter;


    /**
     * Replaced by the query result on each reload. Index i here and index i in arrayList describe
     * the same entry, and deleteData relies on that to find the bean for a clicked adapter
     * position.
     */
    List<ScheduleBean> scheduleList =new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        ivSearch.setVisibility(View.VISIBLE);
        tvTitle.setText("日程");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // The callback value picks the branch: "0" opens the editor directly, "2"
                    // shows a rewarded video first, and "1" shows the VIP dialog. Any other value
                    // does nothing.
                    HttpManager.isShowVip("tjrc", new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String s) {
                            // The search panel is hidden and the keyboard closed before leaving,
                            // so the screen does not come back with a stale search open.
                            if (s.equals("0")) {
                                rlSearch.setVisibility(View.GONE);
                                hideSoftInput();
                                startActivity(new Intent(ScheduleActivity.this, ScheduleEditActivity.class));
                            }else  if (s.equals("2")) {
                                // Of the listener callbacks, only OnAdClose acts. A failed or
                                // unfinished ad never reaches the editor.
                                RewardVideoAdUtlis.INSTANCE.loadAd(ScheduleActivity.this, new AdListener() {

                                    @Override
                                    public void OnAdStart(@Nullable ATAdInfo adInfo) {

                                    }

                                    @Override
                                    public void OnAdReward(@Nullable ATAdInfo adInfo) {

                                    }

                                    @Override
                                    public void OnAdEnd(@Nullable ATAdInfo adInfo) {

                                    }

                                    @Override
                                    public void OnAdFailed(@Nullable AdError adError) {

                                    }

                                    @Override
                                    public void OnAdClicked(@Nullable ATAdInfo adInfo) {

                                    }

                                    @Override
                                    public void OnAdClose(@Nullable ATAdInfo adInfo) {
                                        // The view is reported to the server before the same steps
                                        // as the "0" branch open the editor.
                                        HttpManager.reportVideo();
                                        rlSearch.setVisibility(View.GONE);
                                        hideSoftInput();
                                        startActivity(new Intent(ScheduleActivity.this, ScheduleEditActivity.class));
                                    }
                                });
                            }else if (s.equals("1")) {
                                new VipDialog(ScheduleActivity.this).show();
                            }
                            // Function1 must return Unit, and null is accepted from Java here.
                            return null;
                        }
                    });


            }
        });
        ivSearch.setOnClickListener(view -> {
            rlSearch.setVisibility(View.VISIBLE);
        });
        // Clearing the text also fires the watcher with an empty value, which hides the results
        // again.
        ivCancel.setOnClickListener(view -> {
            rlSearch.setVisibility(View.GONE);
            rvHistory.setVisibility(View.GONE);
            etSearch.setText("");
            hideSoftInput();
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change runs a database query. An empty field only hides the results list
                // and leaves arraySearchList unchanged.
                if (!TextUtils.isEmpty(charSequence)) {
                    getSearchDatas(charSequence.toString());
                } else {
                    rvHistory.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    @Override
    protected void initAdapters() {
        // Both lists use the same one-pixel divider drawable with a 2 dp inset, converted to
        // pixels for this screen.
        scheduleAdapter = new ScheduleAdapter(arrayList);
        recyclerView.addItemDecoration(new CustomDecoration(this,
                1, R.drawable.divider_love,
                ASjlUtils.dip2px(this, 2)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(scheduleAdapter);

        scheduleSearchAdapter = new ScheduleSearchAdapter(arraySearchList);
        rvHistory.addItemDecoration(new CustomDecoration(this,
                1, R.drawable.divider_love,
                ASjlUtils.dip2px(this, 2)));
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(scheduleSearchAdapter);

        scheduleAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = scheduleAdapter.getData().get(position).get("id");
            Intent intent = new Intent(ScheduleActivity.this, ScheduleInfoActivity.class);
            // The stored id travels as an int extra named "position", so ScheduleInfoActivity
            // receives a database id, not a list index.
            intent.putExtra("position", Integer.parseInt(id));
            startActivity(intent);

        });

        scheduleAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            String id = scheduleAdapter.getData().get(position).get("id");
            // The dialog gets the entry's id and hands back an action code plus a value. Codes 1
            // (edit) and 2 (delete) are handled, and any other code opens the detail screen.
            ToolsDialog dialog = new ToolsDialog(ScheduleActivity.this, true, id);
            dialog.show();
            dialog.setOnViewClickListener((i, map) -> {
                Intent intent;
                if (i == 1) {
                    //查看编辑
                    intent = new Intent(ScheduleActivity.this, ScheduleEditActivity.class);
                } else {
                    if (i == 2) {
                        //删除
                        dialog.dismiss();
                        ZyDialog dialog1 = new ZyDialog(ScheduleActivity.this);
                        dialog1.show();
                        // Deletion waits for a true answer from the confirm dialog. The position
                        // captured at long-click time is used, so the list must not have been
                        // reloaded in between.
                        dialog1.setOnViewClickListener(aBoolean -> {
                            if (aBoolean) {
                                // Reads id and clockid from the adapter row. A missing or
                                // non-numeric value makes parseInt throw.
                                deleteData(position, Integer.parseInt(scheduleAdapter.getData().get(position).get("id")), Integer.parseInt(scheduleAdapter.getData().get(position).get("clockid")));
                            }
                        });
                        return;
                    } else {
                        //查看详情
                        intent = new Intent(ScheduleActivity.this, ScheduleInfoActivity.class);
                    }

                }
                // Edit and detail both receive the dialog's value under the "position" key, unlike
                // a plain click, which sends an int id.
                intent.putExtra("position", map);
                startActivity(intent);
                dialog.dismiss();

            });
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire.
            return true;
        });
        scheduleSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = scheduleSearchAdapter.getData().get(position).get("id");
            Intent intent = new Intent(ScheduleActivity.this, ScheduleInfoActivity.class);
            intent.putExtra("position", Integer.parseInt(id));
            startActivity(intent);

        });

        // Loading more is turned off, since the whole table is read at once. A pull just reloads
        // it.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> getlitepalData());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes entries added, edited or deleted on other screens show
        // up when the user comes back.
        getlitepalData();
    }

    //cancle事件提醒
    private void cancleAlarm(int clockid) {
        Intent intent = new Intent(ScheduleActivity.this, RepeatingAlarm.class);
        intent.setAction("com.calendar.richeng");
        // Android matches a PendingIntent by its target, action and request code. Rebuilding it
        // with the same RepeatingAlarm target, action and clockid as request code lets
        // AlarmManager find and cancel the alarm stored under that clockid.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ScheduleActivity.this, clockid, intent, 0);
        AlarmManager alarmManager = (AlarmManager) ScheduleActivity.this.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * position indexes scheduleList for the reminder details, itemId deletes the database row, and
     * clockId identifies the alarm. The bean is read after the row is deleted, which works because
     * scheduleList still holds the old in-memory copy.
     */
    private void deleteData(int position, int itemId, int clockId) {
        DataSupport.delete(ScheduleBean.class, itemId);
        // The reminder to remove is identified by the entry text, the same title and the time
        // built from the bean's year, month, day, hour and minute.
        CalendarUtils.deleteCalendarEventRemind(ScheduleActivity.this, scheduleList.get(position).getContext(), "日程",
                CalendarUtils.remindTimeCalculator(scheduleList.get(position).getYear(),
                        scheduleList.get(position).getMonth(), scheduleList.get(position).getDay(),
                        scheduleList.get(position).getHour(), scheduleList.get(position).getMin()), listener);
        cancleAlarm(clockId);
        // Reloading rebuilds both lists, so positions in the adapter line up with scheduleList
        // again.
        getlitepalData();
    }


    private void getSearchDatas(String keyword) {
        arraySearchList.clear();
        // SQL LIKE with the keyword wrapped in %, so any entry whose text contains it matches.
        // Typing "meet" finds "team meeting". Only four columns are selected, so other bean fields
        // keep their defaults.
        List<ScheduleBean> schedules = DataSupport.select("context", "date", "time", "id").where("context like ?", "%" + keyword + "%").find(ScheduleBean.class);
        // The results list is shown only when something matched. No match hides it, and the
        // adapter is still handed the now-empty list.
        if (!schedules.isEmpty()) {
            rvHistory.setVisibility(View.VISIBLE);
        } else {
            rvHistory.setVisibility(View.GONE);
        }
        for (ScheduleBean schedule : schedules) {
            String context = schedule.getContext();
            String date = schedule.getDate();
            String time = schedule.getTime();
            int id = schedule.getId();
            int redoid = schedule.getRedoid();
            int remindid = schedule.getRemindid();
            Map<String, String> map = new HashMap<>();
            map.put("context", context);
            map.put("date", date);
            map.put("time", time);
            map.put("id", String.valueOf(id));
            map.put("redoId", String.valueOf(redoid));
            map.put("remindId", String.valueOf(remindid));
            arraySearchList.add(map);
        }
        scheduleSearchAdapter.replaceData(arraySearchList);
    }

    /**
     * The refresh indicator is stopped first, because loading is synchronous and finishes within
     * this call. The null check covers calls made before the view is bound.
     */
    private void getlitepalData() {
        if (smartrefreshlayout != null) {
            smartrefreshlayout.finishRefresh();
        }

        // scheduleList is cleared and then replaced by a new list. Clearing arrayList keeps the
        // object the adapter was built with and only empties it.
        scheduleList.clear();
        arrayList.clear();

        scheduleList = DataSupport.findAll(ScheduleBean.class);
        if (scheduleList.isEmpty()) {
            // The empty-state layout appears only when the table has no rows.
            llNull.setVisibility(View.VISIBLE);
        } else {
            llNull.setVisibility(View.GONE);
        }
        for (ScheduleBean schedule : scheduleList) {
            String context = schedule.getContext();
            String week = schedule.getWeek();
            String date = schedule.getDate();
            String time = schedule.getTime();
            int id = schedule.getId();
            int redoid = schedule.getRedoid();
            int remindid = schedule.getRemindid();
            int clockid = schedule.getClockid();
            Map<String, String> map = new HashMap<>();
            map.put("context", context);
            map.put("week", week);
            map.put("date", date);
            map.put("time", time);
            map.put("id", String.valueOf(id));
            map.put("redoId", String.valueOf(redoid));
            map.put("remindId", String.valueOf(remindid));
            // Only this list carries clockid, which the delete path parses to cancel the alarm.
            map.put("clockid", String.valueOf(clockid));
            arrayList.add(map);
        }
        // The adapter is given the rebuilt list, so its positions now match scheduleList
        // one-to-one.
        scheduleAdapter.replaceData(arrayList);
    }
}
