/*
 * Builds the tools tab, a four-column grid of eight tool entries (each a label and an icon) where
 * the tapped position picks the screen to open. initView fills toolList before handing it to a
 * ToolAdapter, so adapter positions 0 to 7 follow the order of the add calls, and the switch in
 * the click listener relies on that order. Most positions build an Intent that is started after
 * the switch. The to-do entry instead waits for HttpManager.isShowVip to answer asynchronously, so
 * it returns early and starts its screen from the callback.
 */
package com.ralravel.calendar.ui.fragment.index;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.qx.toponads.AdListener;
import com.qx.toponads.RewardVideoAdUtlis;
import com.ralravel.calendar.R;
import com.ralravel.calendar.dialog.VipDialog;
import com.ralravel.calendar.readpackage.utils.HttpManager;
import com.ralravel.calendar.ui.activitys.calendar.daiban.BackLogActivity;
import com.ralravel.calendar.ui.activitys.calendar.festival.BirthdayActivity;
import com.ralravel.calendar.ui.activitys.calendar.note.NotepadActivity;
import com.ralravel.calendar.ui.activitys.calendar.schedule.ScheduleActivity;
import com.ralravel.calendar.ui.activitys.tools.CalcuDateActivity;
import com.ralravel.calendar.ui.activitys.tools.HistoryActivity;
import com.ralravel.calendar.ui.activitys.tools.HolidayActivity;
import com.ralravel.calendar.ui.activitys.tools.PeriodActivity;
import com.ralravel.calendar.ui.activitys.tools.SetPeriodActivity;
import com.ralravel.calendar.ui.adapter.ToolAdapter;
import com.ralravel.calendar.ui.base.BaseFragment;
import com.ralravel.calendar.ui.bean.ToolListBean;
import com.ralravel.calendar.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ToolFragment extends BaseFragment {

    @BindView(R.id.rv_tool)
    RecyclerView rvTool;
    @BindView(R.id.rv_test)
    RecyclerView rvTest;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_test)
    RoundedImageView ivTest;

    /**
     * Backs rvTool's adapter; its index order is the position numbering the click switch expects.
     */
    List<ToolListBean> toolList = new ArrayList<>();
    List<ToolListBean> testList = new ArrayList<>();

    @Override
    protected void initView() {

        // Keep these adds in step with the switch below: inserting, removing or reordering one
        // entry shifts every later case to the wrong screen.
        toolList.add(new ToolListBean("日程", R.mipmap.gongju_richeng));
        toolList.add(new ToolListBean("待办", R.mipmap.gongju_beiwanglu));
        toolList.add(new ToolListBean("日期计算", R.mipmap.gongju_riqijisuan));
        toolList.add(new ToolListBean("生理周期", R.mipmap.gongju_shenglizhouqi));
        toolList.add(new ToolListBean("节日节气", R.mipmap.gongju_jieqi));
        toolList.add(new ToolListBean("纪念日", R.mipmap.gongju_jinianri));
        toolList.add(new ToolListBean("记事本", R.mipmap.gongju_jishiben));
        toolList.add(new ToolListBean("历史今日", R.mipmap.gongju_lishijr));

        // Four columns lay the eight entries out as two full rows.
        rvTool.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvTool.setHasFixedSize(true);
        // With nested scrolling off, the grid does not scroll on its own and moves with the
        // enclosing NestedScrollView.
        rvTool.setNestedScrollingEnabled(false);

        rvTest.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvTest.setHasFixedSize(true);

        rvTest.setNestedScrollingEnabled(false);

        BaseQuickAdapter toolAdapter = new ToolAdapter(toolList);
        rvTool.setAdapter(toolAdapter);

        rvTest.setAdapter(new ToolAdapter(testList));

        // The listener maps the adapter position to a target screen; cases that launch directly
        // leave intent set for the single startActivity after the switch.
        toolAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = null;
            switch (position) {
                case 0:
                    intent = new Intent(getActivity(), ScheduleActivity.class);
                    break;
                case 1:
                    // The "dbtx" answer arrives as a string. "0" opens the to-do list at once, "2"
                    // first plays a reward video and opens the list when it closes, and "1" shows
                    // VipDialog. Any other value does nothing.
                    HttpManager.isShowVip("dbtx", new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String s) {
                            if(s.equals("0")){
                                startActivity(new Intent(getActivity(), BackLogActivity.class));
                            }else if(s.equals("2")){
                                // requireActivity throws IllegalStateException if the fragment has
                                // been detached by the time this late callback runs.
                                RewardVideoAdUtlis.INSTANCE.loadAd(requireActivity(), new AdListener() {
                                    @Override
                                    public void OnAdClicked(@Nullable ATAdInfo aTAdInfo) {

                                    }

                                    @Override
                                    public void OnAdClose(@Nullable ATAdInfo aTAdInfo) {
                                        // The list opens on every close, after reportVideo.
                                        // Whether OnAdReward fired first makes no difference,
                                        // because that callback is empty.
                                        HttpManager.reportVideo();
                                        startActivity(new Intent(requireActivity(), BackLogActivity.class));
                                    }

                                    @Override
                                    public void OnAdEnd(@Nullable ATAdInfo aTAdInfo) {

                                    }

                                    @Override
                                    public void OnAdFailed(@Nullable AdError adError) {

                                    }

                                    @Override
                                    public void OnAdReward(@Nullable ATAdInfo aTAdInfo) {

                                    }

                                    @Override
                                    public void OnAdStart(@Nullable ATAdInfo aTAdInfo) {

                                    }
                                });
                            }else if(s.equals("1")){
                                new VipDialog(requireActivity()).show();
                            }

                            // Returning null satisfies the Function1<String, Unit> signature from
                            // Java.
                            return null;
                        }
                    });
                    // Returning here instead of breaking keeps the null intent from reaching
                    // startActivity; this case launches from the callback.
                    return;
                case 2:
                    intent = new Intent(getActivity(), CalcuDateActivity.class);
                    break;
                case 3:
                    // The getPhysical flag picks the screen: true opens PeriodActivity and false
                    // opens SetPeriodActivity.
                    if (FileUtil.getPhysical(requireActivity())) {
                        intent = new Intent(getActivity(), PeriodActivity.class);
                    } else {
                        intent = new Intent(getActivity(), SetPeriodActivity.class);
                    }
                    break;
                case 4:
                    intent = new Intent(getActivity(), HolidayActivity.class);
                    break;
                case 5:
                    intent = new Intent(getActivity(), BirthdayActivity.class);
                    break;
                case 6:
                    intent = new Intent(getActivity(), NotepadActivity.class);
                    break;
                case 7:
                    intent = new Intent(getActivity(), HistoryActivity.class);
                    break;
                // Unknown positions return, so intent is never null at the startActivity call.
                default:
                    return;
            }

            startActivity(intent);
        });

    }


    /**
     * The fragment_tool layout must contain rv_tool, rv_test, scrollView and iv_test, because the
     * binding requires all four.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }


}
