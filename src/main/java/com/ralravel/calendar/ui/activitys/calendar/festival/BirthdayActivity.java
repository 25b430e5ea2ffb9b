/*
 * Shows the festival screen, with a tab strip over four pages of BirthdayFragment, and lets the
 * user add a new entry for the page that is selected. The intent extra "POSITION" picks the first
 * page shown, and 0 is used when it is absent. Pressing add first asks HttpManager.isShowVip with
 * a key. Its answer then opens the editor at once, plays a reward video before opening it, or
 * shows VipDialog. gotonext reads the ViewPager's current page only when it runs, so after an ad
 * the page chosen by then decides which editor opens.
 */
package com.ralravel.calendar.ui.activitys.calendar.festival;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.gyf.immersionbar.ImmersionBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.qx.toponads.AdListener;
import com.qx.toponads.RewardVideoAdUtlis;
import com.ralravel.calendar.R;
import com.ralravel.calendar.dialog.VipDialog;
import com.ralravel.calendar.readpackage.utils.HttpManager;
import com.ralravel.calendar.receivers.RepeatingAlarm;
import com.ralravel.calendar.ui.base.BaseActivity;
import com.ralravel.calendar.ui.fragment.tools.BirthdayFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BirthdayActivity extends BaseActivity {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.smart_tablayout)
    SmartTabLayout smartTablayout;
    @BindView(R.id.vp_holiday)
    ViewPager vpHoliday;

    @Override
    public int getLayoutId() {
        return R.layout.activity_birthday;
    }

    /**
     * Serves one BirthdayFragment for each title, and the page count is the length of titleArr.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Order matters: the index of a title is the position passed to BirthdayFragment and read
         * by gotonext, so pages 0 and 1 open the birthday editor, page 2 the memorial editor and
         * page 3 the countdown editor.
         */
        String[] titleArr = new String[]{"全部", "生日", "纪念日","倒数日"};
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titleArr.length;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built for each call, with its position and title as arguments. The
            // pager adapter caches fragments it has already made.
            return BirthdayFragment.newInstance(position, titleArr[position]);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titleArr[position];
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        tvTitle.setText("节日");
        ivBack.setOnClickListener(view -> finish());
        ivAdd.setVisibility(View.VISIBLE);
        ivAdd.setOnClickListener(view -> {
            // The reply arrives in the callback, not as a return value. "0" opens the editor
            // directly, "2" plays a reward video first, "1" shows the VIP dialog, and any other
            // reply does nothing.
            HttpManager.isShowVip("jnrtx", new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {
                    if (s.equals("0")) {
                        gotonext();
                    } else if (s.equals("2")) {
                        // Only OnAdClose acts. Start, end, failure, reward and click are ignored,
                        // so the editor opens once the ad is closed.
                        RewardVideoAdUtlis.INSTANCE.loadAd(BirthdayActivity.this, new AdListener() {
                            @Override
                            public void OnAdStart(@Nullable ATAdInfo adInfo) {
                            }

                            @Override
                            public void OnAdEnd(@Nullable ATAdInfo adInfo) {

                            }

                            @Override
                            public void OnAdFailed(@Nullable AdError adError) {

                            }

                            @Override
                            public void OnAdReward(@Nullable ATAdInfo adInfo) {

                            }

                            @Override
                            public void OnAdClose(@Nullable ATAdInfo adInfo) {
                                // The view is reported before navigating, so the report is sent
                                // even if the next screen fails to start.
                                HttpManager.reportVideo();
                                gotonext();
                            }

                            @Override
                            public void OnAdClicked(@Nullable ATAdInfo adInfo) {

                            }
                        });
                    } else if (s.equals("1")) {
                        new VipDialog(BirthdayActivity.this).show();
                    }
                    return null;
                }
            });

        });
    }

    /**
     * Chooses the editor class from the current page. Pages 0 (all) and 1 both open
     * BirthdayInfoActivity, and any index other than 0 to 3 returns without starting anything.
     */
    public void gotonext() {
        Intent intent;
        if (vpHoliday.getCurrentItem() == 1 || vpHoliday.getCurrentItem() == 0) {
            intent = new Intent(this, BirthdayInfoActivity.class);
        } else if (vpHoliday.getCurrentItem() == 2){
            intent = new Intent(this, MemorialActivity.class);
        } else if (vpHoliday.getCurrentItem() == 3){
            intent = new Intent(this, CountdownActivity.class);
        } else {
            return;
        }
        startActivity(intent);
    }

    @Override
    protected void setupData() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The adapter must be set before the tab layout is bound, because SmartTabLayout builds
        // its tabs from the pager's adapter.
        vpHoliday.setAdapter(adapter);
        smartTablayout.setViewPager(vpHoliday);
        // Defaults to page 0 when the caller sent no position. The value goes to setCurrentItem
        // unchecked.
        int position = getIntent().getIntExtra("POSITION",0);
        vpHoliday.setCurrentItem(position);
    }


    /**
     * Cancels the repeating alarm whose request code is code. type selects the action, where 0 is
     * the birthday action that BirthdayInfoActivity sets, and 1 and 2 are the memorial and
     * countdown actions.
     */
    public void cancleAlarm(int code,int type) {
        Intent intent = new Intent(this, RepeatingAlarm.class);
        // The action must equal the one used when the alarm was set, together with the same
        // request code. Otherwise the PendingIntent differs and nothing is cancelled. A type
        // outside 0 to 2 leaves the action unset.
        if (type == 0 ){
            intent.setAction("com.calendar.shengri");
        } else if (type == 1 ){
            intent.setAction("com.calendar.jinianri");
        } else if (type == 2 ){
            intent.setAction("com.calendar.daoshuri");
        }
        // Flag 0 gives back the matching PendingIntent, or a new equal one if none exists, and
        // cancel works either way since AlarmManager matches alarms by equality.
        PendingIntent sender = PendingIntent.getBroadcast(this,
                code, intent, 0);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.cancel(sender);
    }
}
