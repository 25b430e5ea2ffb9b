/*
 * Walks the launch path: the consent dialog on SplashActivity, the splash ad, login by SMS code
 * against the test server, and the home, checking what SpUtils stores along the way. start builds
 * the splash. run lets 1.5 s of Screen time and one second of the main looper pass, so that timers
 * fire. tap clicks in the newest dialog; click can type a code before clicking. toLogin accepts
 * consent and fills in the phone number, and loginToHome asks for a code, logs in with the code
 * the server issued and returns the activity that opens. Values stored in SpUtils carry over from
 * one launch to the next within a test.
 */
package com.ralravel.calendar.ui.activitys;

import static org.junit.Assert.*;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.qx.toponads.AdsDemoTest;
import com.qx.toponads.SplashAdUtils;
import com.ralravel.calendar.R;
import com.ralravel.calendar.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.Screen;

public class SplashLoginTest extends ServerTestBase {
    static final String PHONE = "13800138000";
    /**
     * The same shared preferences the app reads; tests use it to preset consent and to check the
     * stored user.
     */
    static final SpUtils SP = SpUtils.getInstance();

    private static Activity start() {
        Activity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screen.idle(200);
        return a;
    }

    private static void run() {
        Screen.idle(1500);
        // Advances the main looper by one more second after Screen idles, so messages posted on it
        // with a delay also run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void tap(int id) {
        // Always the latest dialog, so a caller must tap only when the dialog it means is on top.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        run();
    }

    private static void click(Activity a, int id, String text) {
        // Only et_code is filled; null leaves it as it is, which is used for code requests and for
        // the empty-code check.
        if (text != null) ((EditText) a.findViewById(R.id.et_code)).setText(text);
        a.findViewById(id).performClick();
        run();
    }

    private static Activity toLogin() {
        start();
        tap(R.id.tv_agree);
        Activity l = Screen.follow();
        ((EditText) l.findViewById(R.id.et_phone)).setText(PHONE);
        return l;
    }

    private Activity loginToHome() {
        Activity l = toLogin();
        click(l, R.id.tv_get_code, null);
        // codeFor gives the code the test server issued for PHONE when tv_get_code was clicked.
        click(l, R.id.tv_login, server.codeFor(PHONE));
        return Screen.follow();
    }

    @Test // 同意: splash ad, then login; consent is remembered, a later launch skips the dialog
    public void agreeIsRemembered() {
        Activity a = start();
        tap(R.id.tv_agree);
        assertTrue(Screen.shown(a).contains("开屏广告"));
        assertTrue(Screen.follow() instanceof CodeLoginActivity);
        // The second launch finds consent stored, so no 同意 dialog appears and, after run, the
        // login screen opens directly.
        a = start();
        assertFalse(Screen.shown(a).contains("同意"));
        run();
        assertTrue(Screen.follow() instanceof CodeLoginActivity);
    }

    @Test // 不同意 -> second dialog; 查看协议 shows the first again without consent; 关闭应用 closes
    public void disagree() {
        Activity a = start();
        // 不同意 opens the second dialog. There, tv_agree (查看协议) brings the first dialog back without
        // storing consent.
        tap(R.id.tv_cancel);
        assertTrue(Screen.shown(a).contains("关闭应用"));
        tap(R.id.tv_agree);
        assertTrue(Screen.shown(a).contains("同意"));
        assertFalse(SP.getBoolean("is_confirm_user_agreement", false));
        tap(R.id.tv_cancel);
        // The first cancel, in the reopened agreement dialog, returns to the second dialog; its
        // cancel (关闭应用) finishes the splash with nothing started.
        tap(R.id.tv_cancel);
        assertTrue(a.isFinishing());
        assertNull(Screen.follow());
    }

    @Test // the ad is sized in screen pixels; loaded while away but no longer ready on return: the login screen opens
    public void adGoneOnResume() {
        // Consent is preset so that no dialog appears. The spy ad is removed again in finally, so
        // it does not outlive this test.
        SP.putBoolean("is_confirm_user_agreement", true);
        AdsDemoTest.SplashSpy ad = new AdsDemoTest.SplashSpy();
        SplashAdUtils.INSTANCE.setSplashAd(ad);
        try {
            // Only created and started, not resumed, so the ad loads while the activity is away.
            ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).create().start();
            run();
            DisplayMetrics dm = c.get().getResources().getDisplayMetrics();
            // The ad is asked for the screen's size in pixels, not in dp.
            assertEquals(List.of(dm.widthPixels, dm.heightPixels), List.of(ad.extra.get("key_width"), ad.extra.get("key_height")));
            // Marked expired before resume, so on return the ad is no longer ready and the splash
            // moves on to login.
            ad.expired = true;
            c.resume();
            run();
            assertTrue(Screen.follow() instanceof CodeLoginActivity);
        } finally {
            SplashAdUtils.INSTANCE.setSplashAd(null);
        }
    }

    @Test // SMS login saves user and id, opens the home; the next launch goes to the home
    public void loginByCode() {
        assertTrue(loginToHome() instanceof MainActivity);
        assertEquals(PHONE, SP.getString("user_name"));
        assertFalse(SP.getString("user_id").isEmpty());
        // A stored login sends the next launch straight to MainActivity.
        start();
        run();
        assertTrue(Screen.follow() instanceof MainActivity);
    }

    @Test // empty phone or code refused; a wrong code does not log in
    public void loginRefused() {
        Activity l = toLogin();
        click(l, R.id.tv_login, null);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(l, R.id.tv_get_code, null);
        // Chooses a code that surely differs from the issued one: "111111" when the server issued
        // "000000", otherwise "000000".
        click(l, R.id.tv_login, server.codeFor(PHONE).equals("000000") ? "111111" : "000000");
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertNull(Screen.follow());
        ((EditText) l.findViewById(R.id.et_phone)).setText("");
        click(l, R.id.tv_get_code, null);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test // home: new-user dialog, game config stored, tabs switch, 资讯 scrolls to the news
    public void home() {
        MainActivity h = (MainActivity) loginToHome();
        run();
        assertTrue(Screen.shown(h).contains("恭喜获得新人红包"));
        assertEquals("calendar_new_user", SP.getString("aliAppChannel"));
        click(h, R.id.rb_tool, null);
        // Tabs are fragments tagged tool, calendar and mine; switching hides the previous fragment
        // instead of removing it.
        assertTrue(tab(h, "tool").isVisible() && tab(h, "calendar").isHidden());
        click(h, R.id.rb_mine, null);
        // The phone is shown masked: the first three and last four digits with four stars between
        // them.
        assertTrue(Screen.texts(tab(h, "mine").getView()).contains("138****8000"));
        click(h, R.id.rb_calendar, null);
        click(h, R.id.ll_message, null);
        // ll_message scrolls the calendar tab's scroll view down to the news, so its offset is
        // above zero.
        assertTrue(tab(h, "calendar").getView().findViewById(R.id.scrollView).getScrollY() > 0);
    }

    private static Fragment tab(MainActivity h, String tag) {
        return h.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
