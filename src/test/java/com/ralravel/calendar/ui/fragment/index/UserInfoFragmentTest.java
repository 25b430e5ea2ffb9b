/*
 * Drives the me tab of MainActivity under Robolectric: record counts, login state, the VIP card,
 * the head image, the settings rows, feedback and the customer service dialog. Each test first
 * calls me(), which writes the user into SpUtils and then builds home and opens the tab. tap(),
 * opens() and kefu() all read that home, so they must come after it. tap() clicks a view, idles,
 * and pops the next started Intent. opens() also asserts the target class of that Intent.
 */
package com.ralravel.calendar.ui.fragment.index;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.ralravel.calendar.R;
import com.ralravel.calendar.ServerTestBase;
import com.ralravel.calendar.readpackage.dialog.CustomerServiceDialog;
import com.ralravel.calendar.readpackage.utils.CacheUtils;
import com.ralravel.calendar.toolbean.BirthdayBean;
import com.ralravel.calendar.ui.activitys.*;
import com.ralravel.calendar.ui.activitys.calendar.daiban.BackLogActivity;
import com.ralravel.calendar.ui.activitys.calendar.festival.BirthdayActivity;
import com.ralravel.calendar.ui.activitys.calendar.note.NotepadActivity;
import com.ralravel.calendar.ui.activitys.calendar.schedule.ScheduleActivity;
import com.ralravel.calendar.ui.activitys.tools.ChooseImgActivity;
import com.ralravel.calendar.feedback.activity.FeedbackListActivity;
import com.ralravel.calendar.utils.shared.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Screen;

public class UserInfoFragmentTest extends ServerTestBase {
    private MainActivity home;

    @Before
    public void setUp() {
        // Stored before every test, ahead of any MainActivity build.
        CacheUtils.save("FIRST_INTO_HOME", "1");
    }

    private List<String> me(String phone) {
        SpUtils.getInstance().putString("user_name", phone);
        // An empty phone clears both name and id, which the tests treat as logged out. Any other
        // phone gets the fixed id 10001.
        SpUtils.getInstance().putString("user_id", phone.isEmpty() ? "" : "10001");
        // The user is written before the build, so each call gives a new home that reflects it.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.rb_mine).performClick();
        Screen.idle(500);
        return Screen.shown(home);
    }

    private Intent tap(int id) {
        home.findViewById(id).performClick();
        Screen.idle(500);
        // Null when nothing was started, in which case opens() throws on getComponent.
        return shadowOf(home).getNextStartedActivity();
    }

    private Intent opens(int id, Class<?> c) {
        Intent i = tap(id);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test // counts of saved records; each row opens its screen (待办 through the dbtx gate)
    public void countsAndRows() {
        // Two saved BirthdayBeans must show as 2 in tv_jieri, while schedules stay at 0.
        for (int i = 0; i < 2; i++) {
            BirthdayBean b = new BirthdayBean();
            b.setDate("2030年05月06日 09:05");
            b.setTitle("t");
            b.save();
        }
        me("");
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_jieri)).getText().toString());
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_richeng)).getText().toString());
        opens(R.id.ll_richeng, ScheduleActivity.class);
        opens(R.id.ll_jishi, NotepadActivity.class);
        opens(R.id.ll_daiban, BackLogActivity.class);
        opens(R.id.ll_jieri, BirthdayActivity.class);
    }

    @Test // logged out: 未登录, name tap toasts and opens login; logged in: masked phone, 退出登录 clears the user
    public void loginState() {
        assertTrue(me("").contains("未登录"));
        assertEquals(View.GONE, home.findViewById(R.id.ll_exit).getVisibility());
        opens(R.id.tv_user_name, CodeLoginActivity.class);
        assertEquals("账号未登录", ShadowToast.getTextOfLatestToast());
        // Only the first three and last four digits are kept: 13812345678 shows as 138****5678.
        assertTrue(me("13812345678").contains("138****5678"));
        // Logging out must start the login screen, empty user_name and finish home.
        opens(R.id.ll_exit, CodeLoginActivity.class);
        assertEquals("", SpUtils.getInstance().getString("user_name"));
        assertTrue(home.isFinishing());
    }

    @Test // unpaid: 立即开通 shows; the VIP card opens openVipActivity with isvip 0
    public void vipCard() {
        assertTrue(me("").contains("立即开通"));
        // For an unpaid user, the isvip extra must be the string "0".
        assertEquals("0", opens(R.id.img_vip_my, openVipActivity.class).getStringExtra("isvip"));
    }

    @Test // head image: logged out toasts and opens login; logged in the picked image is saved
    public void headImage() {
        me("");
        opens(R.id.civ_head_portrait, CodeLoginActivity.class);
        assertEquals("账号未登录", ShadowToast.getTextOfLatestToast());
        me("13812345678");
        home.findViewById(R.id.civ_head_portrait).performClick();
        Activity c = Screen.follow();
        assertTrue(c instanceof ChooseImgActivity);
        c.findViewById(R.id.tv_choose).performClick();
        // Answers the picker started by tv_choose with RESULT_OK and a content Uri. The chooser
        // must finish and keep that Uri string as the saved image.
        shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertTrue(c.isFinishing());
        assertEquals("content://media/1", SharedPreferenceUtils.getInstance(c).getImg());
    }

    @Test // 检查更新, 关于, 用户协议, 分享
    public void settingsRows() {
        // Only share_url is set in the app data, and it is stored before me() builds home.
        DataSaveUtils.getInstance().saveAppData(new Gson().fromJson("{\"share_url\":\"https://s.example/a\"}", UpdateBean.class));
        me("");
        tap(R.id.ll_news);
        // With no update data other than the share link, the check ends with this toast.
        assertEquals("当前为最新版本！", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.ll_about).performClick();
        Activity a = Screen.follow();
        assertTrue(a instanceof AboutActivity);
        assertTrue(Screen.shown(a).contains("版本号：V1.0"));
        home.findViewById(R.id.ll_user).performClick();
        a = Screen.follow();
        assertTrue(Screen.shown(a).contains("用户协议"));
        assertTrue(shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("user_agreemen.html"));
        // The share row starts a chooser. The real share Intent is inside EXTRA_INTENT, and its
        // text must end with the stored link.
        Intent s = tap(R.id.ll_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(s.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://s.example/a"));
    }

    @Test // 意见反馈: empty refused; sent feedback is listed
    public void feedback() {
        me("");
        home.findViewById(R.id.ll_fankui).performClick();
        Activity f = Screen.follow();
        assertTrue(f instanceof FeedbackListActivity);
        f.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) f.findViewById(R.id.et_feedback)).setText("日历很好用");
        f.findViewById(R.id.tv_send).performClick();
        // Sending must finish within this idle: the toast then reads success and the list shows
        // the text.
        Screen.idle(1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.shown(f).contains("日历很好用"));
    }

    /**
     * Opens the dialog through ll_lxkf and finds it by its class name as the fragment tag. It
     * checks the phone line, clicks the given row, and returns the dialog for permission
     * callbacks.
     */
    private DialogFragment kefu(int id) {
        Screen.idle(100);
        tap(R.id.ll_lxkf);
        DialogFragment d = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(CustomerServiceDialog.class.getName());
        assertTrue(Screen.texts(d.requireView()).contains("拨打4000000000"));
        d.requireView().findViewById(id).performClick();
        Screen.idle(1000);
        return d;
    }

    @Test // 联系客服: refund answer, dial after CALL_PHONE, online service in the browser
    public void customerService() {
        me("");
        kefu(R.id.ll_withdraw_deposit);
        assertEquals("暂无可退款订单", ShadowToast.getTextOfLatestToast());
        DialogFragment d = kefu(R.id.ll_phone);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 100 with result 0 (PERMISSION_GRANTED) stands for a granted CALL_PHONE.
        // Only after that must an ACTION_CALL Intent be started.
        d.onRequestPermissionsResult(100, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        assertEquals(Intent.ACTION_CALL, shadowOf(home).getNextStartedActivity().getAction());
        kefu(R.id.ll_online_service);
        // The online row must start BrowserActivity with a BROWSER_URL extra of that prefix.
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra(BrowserActivity.BROWSER_URL).startsWith("https://kefu"));
    }
}
