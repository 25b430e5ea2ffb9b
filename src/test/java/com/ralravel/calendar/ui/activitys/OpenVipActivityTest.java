/*
 * Drives the VIP purchase page, reached from the home screen's mine tab, and checks its plan
 * texts, its agreement links, the stacked dialogs of the pay flow, the failure toasts and the
 * purchase area hidden from members. Each test starts from a fresh MainActivity on the mine tab.
 * openVip clicks the VIP card and keeps the activity it started in vip. Every lookup goes through
 * find, which searches the dialogs on screen before the activity, so one helper reaches the
 * agreement, plan-date and deduction dialogs as they stack up. The tests that stop the server pass
 * only when crashes stays empty.
 */
package com.ralravel.calendar.ui.activitys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralravel.calendar.R;
import com.ralravel.calendar.ServerTestBase;
import com.ralravel.calendar.readpackage.utils.CacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import stubserver.Screen;

public class OpenVipActivityTest extends ServerTestBase {
    Activity home, vip;

    @Before
    public void home() {
        // Saved before the activity is built, so the home opens as it does after the first visit
        // and the tab bar can be clicked at once.
        CacheUtils.save("FIRST_INTO_HOME", "1");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.rb_mine).performClick();
        Screen.idle(300);
    }

    static View find(Activity a, int id) {
        List<Dialog> ds = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs from newest to oldest, so the top dialog wins when several hold
        // the same id, as sb_ok does in the agreement and plan-date dialogs; dialogs no longer
        // showing are skipped.
        for (int i = ds.size() - 1; i >= 0; i--) {
            View v = ds.get(i).isShowing() ? ds.get(i).findViewById(id) : null;
            if (v != null) return v;
        }
        // Falls back to the activity, and returns null when neither a showing dialog nor the
        // activity has the id; payNeedsAlipay relies on that null to prove the agreement dialog
        // closed.
        return a.findViewById(id);
    }

    void click(Activity a, int id) {
        find(a, id).performClick();
        // After every click, queued work is given 300 ms so that dialogs and started activities
        // exist before the next lookup.
        Screen.idle(300);
    }

    void openVip() {
        click(home, R.id.img_vip_my);
        vip = Screen.follow();
        Screen.idle(300);
    }

    String text(int id) {
        // The cast and getText throw if find returns null, so only ids on screen can be read.
        return ((TextView) find(vip, id)).getText().toString();
    }

    @Test // me tab VIP card: the first plan and the agreement links
    public void vipCardShowsPlans() {
        openVip();
        // The card passes "0" for a user who is not a member; vipHidesPurchase builds the page
        // with "1" instead.
        assertEquals("0", vip.getIntent().getStringExtra("isvip"));
        assertEquals("每周8元", text(R.id.tv_num));
        assertEquals("确认协议并支付￥ 8", text(R.id.tv_pay));
        assertTrue(text(R.id.tv_tip1).startsWith("会员到期前自动续费每周8元"));
        click(vip, R.id.tv_xffwxy);
        // getNextStartedActivity removes the intent it returns, so the later check sees only the
        // intent started by tv_fwxy.
        Intent i = shadowOf(vip).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://cdn.app.example/calendar/deduct_agreement.html", i.getStringExtra("browser_url"));
        click(vip, R.id.tv_fwxy);
        assertEquals("https://cdn.app.example/calendar/vip_agreement.html", shadowOf(vip).getNextStartedActivity().getStringExtra("browser_url"));
    }

    @Test // 支付 → agreement (close, then OK) → plan dates → deduction → no Alipay: 请安装支付宝, nothing paid
    public void payNeedsAlipay() {
        openVip();
        click(vip, R.id.tv_pay);
        assertTrue(text(R.id.tv_protocol).contains("欢迎您使用卓悦万年历VIP服务"));
        // Closing the agreement leaves the page as it was: the pay text is still shown and
        // tv_protocol is gone.
        click(vip, R.id.iv_close);
        assertTrue(Screen.shown(vip).contains("确认协议并支付￥ 8"));
        assertNull(find(vip, R.id.tv_protocol));
        click(vip, R.id.tv_pay);
        // The first sb_ok accepts the agreement and opens the plan-date dialog, whose own sb_ok is
        // clicked further down.
        click(vip, R.id.sb_ok);
        SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd");
        Calendar c = Calendar.getInstance();
        // The trial line shows today and the renewal line shows today plus 7 days, both formatted
        // as yyyy.MM.dd in the default time zone.
        assertEquals(f.format(c.getTime()) + ": 8元开启7天试用体验", text(R.id.stv_start));
        c.add(Calendar.DATE, 7);
        assertEquals(f.format(c.getTime()) + ": 每周8元畅享高级会员特权", text(R.id.stv_end));
        // Confirming the deduction with no payment app installed only shows a toast: the page
        // stays open and the application starts nothing.
        click(vip, R.id.sb_ok);
        assertEquals("请安装支付宝", ShadowToast.getTextOfLatestToast());
        assertFalse(vip.isFinishing());
        assertNull(shadowOf(vip.getApplication()).getNextStartedActivity());
    }

    @Test // the VIP page opened with the server gone: nothing crashes
    public void vipPageOffline() {
        server.stop();
        openVip();
        assertEquals(List.of(), crashes);
    }

    @Test // deduction request fails (server gone) → 请求失败; closed before the answer, the dialog hears none
    public void payRequestFails() {
        openVip();
        click(vip, R.id.tv_pay);
        click(vip, R.id.sb_ok);
        // The server stops only after the agreement is accepted, so the request that fails is the
        // deduction sent by the next sb_ok.
        server.stop();
        click(vip, R.id.sb_ok);
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        // A second request is sent, and the dialog is closed at once, before the answer. Running
        // the pending fragment transactions and idling lets any late callback reach the closed
        // dialog without a crash.
        find(vip, R.id.sb_ok).performClick();
        find(vip, R.id.iv_close).performClick();
        ((FragmentActivity) vip).getSupportFragmentManager().executePendingTransactions();
        Screen.idle(300);
        assertEquals(List.of(), crashes);
    }

    @Test // 待办 asks beyond the free and video ones open VipDialog: 取消 closes it, 开通 opens the VIP page
    public void vipDialog() {
        // The third click is the first one beyond the free and video allowances, so the latest
        // dialog is VipDialog.
        for (int n = 0; n < 3; n++) click(home, R.id.ll_daiban);
        Dialog d = ShadowDialog.getLatestDialog();
        click(home, R.id.tv_dismiss);
        assertFalse(d.isShowing());
        // Drops the activities started by the earlier 待办 clicks, so the last assertion sees only
        // the one started by 开通.
        shadowOf(home.getApplication()).clearNextStartedActivities();
        click(home, R.id.ll_daiban);
        click(home, R.id.tv_open);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(openVipActivity.class.getName(), shadowOf(home.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test // a VIP sees no purchase parts
    public void vipHidesPurchase() {
        // Built directly with isvip "1", without going through the home.
        vip = Robolectric.buildActivity(openVipActivity.class, new Intent().putExtra("isvip", "1")).setup().get();
        assertEquals(View.GONE, vip.findViewById(R.id.cl_pay).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.cl_hyzf).getVisibility());
    }
}
