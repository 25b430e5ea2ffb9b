/*
 * Tests the red packet rain screen against the stub server. Reached from the home icon after a
 * withdrawal, it must list packets, mark the taken one, show totals and a countdown that reloads,
 * open and close the rules dialog, and finish on back. With the server stopped it must stay empty
 * without crashing.
 */
package com.ralravel.calendar.readpackage.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravel.calendar.R;
import com.ralravel.calendar.ServerTestBase;
import com.ralravel.calendar.readpackage.utils.CacheUtils;
import com.ralravel.calendar.readpackage.utils.HttpManager;
import com.ralravel.calendar.ui.activitys.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.Screen;

public class SnatchRedPackageActivityTest extends ServerTestBase {

    @Test // red packet icon → packets (taken one open, disabled), totals, countdown that reloads; 活动规则; back
    public void redPacketRain() throws Exception {
        // A prior withdrawal is what makes the img_hbq icon available on home.
        HttpManager.post("http://h/user/user/newUserRedpackWithdraw.do", "{\"auth_code\":\"c\",\"channel\":\"calendar_new_user\"}");
        // Marks home as entered before, so the new-user dialog does not cover the icon.
        CacheUtils.save("FIRST_INTO_HOME", "1");
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.idle(500);
        home.findViewById(R.id.img_hbq).performClick();
        Activity a = Screen.follow();
        Screen.idle(500);
        RecyclerView rv = a.findViewById(R.id.recycler_view_red_package);
        assertEquals(10, rv.getAdapter().getItemCount());
        // The first packet is the taken one: disabled, with tv_hint showing.
        assertFalse(rv.getChildAt(0).isEnabled());
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.tv_hint).getVisibility());
        assertTrue(rv.getChildAt(1).isEnabled());
        assertEquals("系统已帮您自动领取红包(1个)\n 有机会中签次日进行发放", text(a, R.id.tv_total_size));
        // Either the full minute or any second from 00:50 to 00:59, since the countdown may have
        // ticked before this check.
        assertTrue(text(a, R.id.tv_count_down).matches("下一个自动领取倒计时：(01:00|00:5\\d)"));
        // Past the minute the countdown ends and the screen reloads; the same pattern then shows
        // it restarted.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        Screen.idle(500);
        assertTrue(text(a, R.id.tv_count_down).matches("下一个自动领取倒计时：(01:00|00:5\\d)"));
        a.findViewById(R.id.tv_hdgz).performClick();
        Screen.idle(100);
        assertTrue(Screen.shown(a).containsAll(List.of("红包雨活动规则", a.getString(R.string.str_hdgz), "我知道了")));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_get).performClick();
        Screen.idle(100);
        assertFalse(Screen.shown(a).contains("我知道了"));
        a.findViewById(R.id.btn_back).performClick();
        // btn_back finishes the activity rather than starting another.
        assertTrue(a.isFinishing());
    }

    @Test // the list cannot be loaded (server gone): the screen stays empty, nothing crashes
    public void listFails() {
        server.stop();
        // Started directly, not through home, since there is no server to reach.
        Activity a = Robolectric.buildActivity(SnatchRedPackageActivity.class).setup().get();
        Screen.idle(500);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recycler_view_red_package)).getAdapter().getItemCount());
        assertEquals(List.of(), crashes);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
