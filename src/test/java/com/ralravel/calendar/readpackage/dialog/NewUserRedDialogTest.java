/*
 * Tests the new-user red packet dialog on MainActivity against the stub server, from closing it
 * through authorization and withdrawal outcomes to closing it while a withdrawal is pending.
 * OpenAuthTask's result is set per test to fake the authorization answer and reset afterwards.
 * Helpers find views in whichever dialog is showing and idle the looper after taps, so assertions
 * see the settled screen.
 */
package com.ralravel.calendar.readpackage.dialog;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.OpenAuthTask;
import com.ralravel.calendar.R;
import com.ralravel.calendar.ServerTestBase;
import com.ralravel.calendar.readpackage.utils.CacheUtils;
import com.ralravel.calendar.readpackage.utils.HttpManager;
import com.ralravel.calendar.ui.activitys.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Screen;

public class NewUserRedDialogTest extends ServerTestBase {
    FragmentActivity home;

    /**
     * Each test starts on a freshly set-up MainActivity, idled long enough for the dialog to
     * appear on first entry.
     */
    @Before
    public void home() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.idle(300);
    }

    @After
    public void reset() {
        // Restores the not-installed result so a later test does not inherit a successful
        // authorization.
        OpenAuthTask.setResult(OpenAuthTask.NOT_INSTALLED, "未安装支付宝", null);
    }

    boolean shown(String text) {
        return Screen.shown(home).contains(text);
    }

    /**
     * Looks through every dialog shown so far and keeps the last one still showing that has the
     * id, so a newer dialog wins over the one beneath; null if none, and tap would then fail.
     */
    View view(int id) {
        View v = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) v = d.findViewById(id);
        return v;
    }

    void tap(int id) {
        view(id).performClick();
        Screen.idle(500);
    }

    /**
     * Keys a to d get fixed values and e carries the code; btn_enter is clicked without idling so
     * callers choose when the withdrawal runs.
     */
    void authorize(String code) {
        Bundle b = new Bundle();
        for (String k : new String[]{"a", "b", "c", "d"}) b.putString(k, "x");
        b.putString("e", code);
        OpenAuthTask.setResult(OpenAuthTask.OK, "ok", b);
        tap(R.id.btn_get);
        view(R.id.btn_enter).performClick();
    }

    void auth(String code) {
        authorize(code);
        Screen.idle(500);
    }

    @Test // first entry shows it; close saves FIRST_INTO_HOME so the next entry shows none
    public void closeRemembersFirstEntry() {
        assertTrue(shown("恭喜获得新人红包"));
        tap(R.id.btn_close);
        assertFalse(shown("恭喜获得新人红包"));
        assertEquals("1", CacheUtils.get("FIRST_INTO_HOME"));
        FragmentActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No fragment under the dialog's class name means it was never added.
        assertNull(again.getSupportFragmentManager().findFragmentByTag(NewUserRedDialog.class.getName()));
    }

    @Test // 领取 → 去授权 without Alipay → 授权失败, the red packet stays offered
    public void authRefused() {
        tap(R.id.btn_get);
        tap(R.id.btn_enter);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(shown("支付宝授权"));
        assertTrue(shown("恭喜获得新人红包"));
    }

    @Test // Alipay answers 9000 → withdrawal → RuleHintDialog, and the calendar tab's red packet icon shows
    public void authWithdraws() {
        View icon = home.findViewById(R.id.img_hbq);
        assertEquals(View.GONE, icon.getVisibility());
        auth("auth-1");
        assertTrue(shown("领取成功"));
        assertFalse(shown("恭喜获得新人红包"));
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test // the server refuses a second withdrawal → 获取授权失败
    public void withdrawRefused() throws Exception {
        // Withdraws once through the stub server first, so the dialog's own withdrawal is the
        // second and is refused.
        HttpManager.post("http://h/user/user/newUserRedpackWithdraw.do", "{\"auth_code\":\"c\",\"channel\":\"calendar_new_user\"}");
        auth("auth-2");
        assertEquals("获取授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(shown("领取成功"));
    }

    @Test // the withdrawal cannot reach the server → 获取授权失败, no crash
    public void withdrawFails() {
        // Stopping the server makes the withdrawal request fail to connect.
        server.stop();
        auth("auth-3");
        assertEquals("获取授权失败", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), crashes);
    }

    @Test // closed while the withdrawal is under way: its answer reaches no closed dialog
    public void closedDuringWithdraw() {
        DialogFragment red = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(NewUserRedDialog.class.getName());
        synchronized (server) { // the server answers only once the dialog is closed
            authorize("auth-4");
            // Runs only tasks already queued, so the request is sent while the monitor is still
            // held.
            ShadowLooper.idleMainLooper();
            red.requireDialog().findViewById(R.id.btn_close).performClick();
            // Completes the fragment's removal before the lock is released, so the answer finds
            // the dialog already gone.
            home.getSupportFragmentManager().executePendingTransactions();
        }
        Screen.idle(500);
        assertFalse(shown("领取成功"));
        // An exception from delivering the answer to the closed dialog on another thread would
        // land in crashes.
        assertEquals(List.of(), crashes);
    }
}
