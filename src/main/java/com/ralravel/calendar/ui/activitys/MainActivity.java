/*
 * Hosts three tab fragments in one container, each keyed by the tag at its position. Choosing a
 * tab adds its fragment the first time; after that it is only shown while the others are hidden,
 * so each tab keeps its state. On setup the remote config is requested and the new-user dialog may
 * show.
 */
package com.ralravel.calendar.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralravel.calendar.R;
import com.ralravel.calendar.readpackage.dialog.NewUserRedDialog;
import com.ralravel.calendar.readpackage.utils.CacheUtils;
import com.ralravel.calendar.readpackage.utils.HttpManager;
import com.ralravel.calendar.ui.base.BaseActivity;
import com.ralravel.calendar.ui.fragment.index.CalendarFragment;
import com.ralravel.calendar.ui.fragment.index.ToolFragment;
import com.ralravel.calendar.ui.fragment.index.UserInfoFragment;

/**
 * 首页: the tabs 日历, 工具 and 我的. A tab's fragment is made when it is first chosen and only
 * hidden when another tab is chosen.
 */
public class MainActivity extends BaseActivity {

    /**
     * Position in this array is the tab index used by showTab and newTab: 0 calendar, 1 tool, 2
     * mine.
     */
    private static final String[] TAGS = {"calendar", "tool", "mine"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        RadioGroup rgHome = findViewById(R.id.rg_home);
        rgHome.setOnCheckedChangeListener((group, checkedId) ->
                showTab(checkedId == R.id.rb_tool ? 1 : checkedId == R.id.rb_mine ? 2 : 0));
        // Checking the button fires the listener, so the calendar tab is built here.
        rgHome.check(R.id.rb_calendar);
    }

    @Override
    protected void setupData() {
        // Stores the Alipay app id and channel that AlipayAuthUtil and NewUserRedDialog read.
        HttpManager.getGameConfig();
        // The dialog shows whenever the cached value isn't "1", including when it was never
        // stored; this method only reads it.
        if (!"1".equals(CacheUtils.get("FIRST_INTO_HOME"))) {
            NewUserRedDialog.Companion.showDialog(getSupportFragmentManager());
        }
    }

    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    ft.add(R.id.fl_home_content, newTab(i), TAGS[i]);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
        }
        // Committed synchronously so findFragmentByTag sees the change at once on the next tab
        // switch.
        ft.commitNow();
    }

    private Fragment newTab(int index) {
        if (index == 1) {
            return new ToolFragment();
        }
        return index == 2 ? new UserInfoFragment() : new CalendarFragment();
    }

    /**
     * Scrolls the calendar tab down to its news (the channel tabs and their pages).
     */
    public void toMessage() {
        // Requires the calendar tab to have been added and to have a view.
        View root = getSupportFragmentManager().findFragmentByTag(TAGS[0]).getView();
        NestedScrollView scrollView = root.findViewById(R.id.scrollView);
        int y = 0;
        // Adds each view's top relative to its parent while climbing from the tab strip up to the
        // scroll view, which gives the strip's offset in the scrolled content: tops 40 and 600
        // give 640. The strip must lie inside the scroll view.
        for (View v = root.findViewById(R.id.smart_tablayout); v != scrollView; v = (View) v.getParent()) {
            y += v.getTop();
        }
        scrollView.scrollTo(0, y);
    }
}
