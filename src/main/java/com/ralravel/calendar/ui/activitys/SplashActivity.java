/*
 * Runs the launch screen: on first run it asks for agreement consent, then prepares a splash ad
 * and, once the ad is gone or fails, moves on to the home or login screen. onCreate sizes and
 * attaches the ad, then picks between the consent dialogs, a saved-update check and initData. The
 * ad callbacks, onResume and onPause all lead into jumpToMainActivity. Through the hasResumed and
 * jumpStarted flags, it waits until the screen is in the foreground and then starts navigation at
 * most once. goMain picks the target from stored login data after a short delay.
 */
package com.ralravel.calendar.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.gtdev5.geetolsdk.mylibrary.beans.Ads;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.qx.toponads.SplashAdUtils;
import com.ralravel.calendar.R;
import com.ralravel.calendar.dialog.AgreementDialog;
import com.ralravel.calendar.readpackage.utils.AppInstance;
import com.ralravel.calendar.ui.base.BaseSplashActivity;
import com.ralravel.calendar.utils.GlideLoadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class SplashActivity extends BaseSplashActivity implements ATSplashExListener {

    @BindView(R.id.splash_container)
    FrameLayout mAdLayout;
    @BindView(R.id.splash_img)
    ImageView splashImg;
    /**
     * Created while the activity is constructed on the main thread; it carries goMain's delayed
     * navigation.
     */
    private Handler mHander = new Handler();
    private ATSplashAd splashAd = null;
    private FrameLayout container = null;
    /**
     * True between onResume and onPause; onAdLoaded uses it to hold back showing the ad while the
     * screen is in the background.
     */
    boolean isResumed = false;
    /**
     * Set when an ad finished loading while paused, so that onResume shows it, or moves on,
     * instead.
     */
    boolean adReadyPending = false;
    boolean jumpStarted = false; // 标志位，确保只启动一次
    /**
     * Used as a two-step gate: a jump request that arrives while it is false only sets it, and
     * navigation waits for the next request; onPause clears it and onResume sets it.
     */
    boolean hasResumed = false;
    Handler mainHandler = new Handler(Looper.getMainLooper());//获取主线程Looper

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * After delayTime ms, opens MainActivity only when both the stored token and the saved user
     * name are non-empty; an empty value in either, which is also the default when missing, sends
     * the user to CodeLoginActivity, and the splash finishes in both cases.
     */
    private void goMain(long delayTime) {
        //延时操作
        mHander.postDelayed(() -> {
            SharedPreferences preferences = AppInstance.getApplication().getSharedPreferences("token_lib", Context.MODE_PRIVATE);
            String token = preferences.getString("token", "");
            String mobile = SpUtils.getInstance().getString("user_name", "");
            if (!token.isEmpty() && !mobile.isEmpty()) {
                //已登录，直接去首页
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
            } else {
                //未登录，去登陆页
                Intent intent = new Intent(SplashActivity.this, CodeLoginActivity.class);
                startActivity(intent);
            }
            finish();
            // Called right after finish so the fade replaces the default window animation.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }, delayTime);//delayTime后销毁该界面
    }


    private void getAliOss() {
        HttpUtils.getInstance().getAliOss(new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean result) {


            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Returns true only if every permission in the level-specific list is granted, stopping at the
     * first missing one; API 28 (P) and below use getPermissions28 and later versions use
     * getPermissions, and an empty list yields true.
     */
    private boolean isGetPermissions() {
        String[] permissions;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissions = getPermissions28();
        } else {
            permissions = getPermissions();
        }
        for (String p : permissions) {
            if (!PermissionUtils.checkPermission(SplashActivity.this, p)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //初始化沉浸式状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .init();
        container = findViewById(R.id.splash_container);
        ViewGroup.LayoutParams layoutParam = container.getLayoutParams();
        // Reuses the splash ad kept by SplashAdUtils if there is one, otherwise builds one for the
        // placement with 5000 as its timeout; either way this activity becomes its listener, and
        // onDestroy removes it again.
        splashAd = SplashAdUtils.INSTANCE.getSplashAd() == null ? new ATSplashAd(this, "YOUR_SPLASH_PLACEMENT_ID", null, 5000, "") : SplashAdUtils.INSTANCE.getSplashAd();
        splashAd.setAdListener(this);
        //添加自定义渲染宽高
        Map<String, Object> localMap = new HashMap<>();
        // The ad is sized in pixels: the container's own sizes, or for fill-parent or wrap (negative
        // constants) the screen's, which already follow the orientation.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Example: a 720 px wide container sends 720, while a MATCH_PARENT width (-1) on a 1080 px
        // wide screen sends 1080.
        localMap.put("key_width", layoutParam.width > 0 ? layoutParam.width : metrics.widthPixels);
        localMap.put("key_height", layoutParam.height > 0 ? layoutParam.height : metrics.heightPixels);
        localMap.put("ad_click_confirm_status", true);
        splashAd.setLocalExtra(localMap);
        //调用入口场景记录方法
        ATSplashAd.entryAdScenario("YOUR_SPLASH_PLACEMENT_ID", "");
        // Without stored consent the dialogs run first and initData waits for a confirm; with
        // consent, a saved update whose vip part is present leads to getUpdateInfo, and anything
        // else (no saved update, or no vip) leads to initData.
        if (!SpUtils.getInstance().getBoolean("is_confirm_user_agreement", false)) {
            showUserDialog1();
        } else {
            UpdateBean bean = DataSaveUtils.getInstance().getUpdate();
            if (bean != null && bean.getVip() != null) {
                getUpdateInfo();
            } else {
                initData();
            }
        }
    }

    /**
     * Loads the image of each stored ad whose position code is "8P01" into splashImg, with the
     * launcher icon as placeholder; with no stored ads the view is left as it is.
     */
    private void showSplash() {
        List<Ads> adsList = DataSaveUtils.getInstance().getAllAds();
        if (adsList != null && adsList.size() > 0) {
            for (Ads ads : adsList) {
                if (ads.getPos().equals("8P01")) {
                    //闪屏广告
                    GlideLoadUtils.getInstance().glideLoad(this, ads.getImg(), splashImg, R.mipmap.ic_launcher);
                }
            }
        }
    }

    private AgreementDialog mDialog1;
    private AgreementDialog mDialog2;

    /**
     * The first consent dialog is created once and reused: confirming starts the ad SDK with the
     * app id and key and then continues to initData, while declining opens the second dialog.
     */
    private void showUserDialog1() {
        if (mDialog1 == null) {
            mDialog1 = new AgreementDialog(SplashActivity.this, new AgreementDialog.onDialogClickListener() {
                @Override
                public void onCancel() {
                    showUserDialog2();
                }

                @Override
                public void onConfirm() {
                    com.qx.toponads.Ads.INSTANCE.initad("YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY", getApplicationContext(), true);
                    initData();
                }
            });
        }
        // Skipped if the dialog is already visible or the activity is finishing, so bouncing
        // between the two dialogs never stacks copies or shows a window for a closing activity.
        if (!mDialog1.isShowing() && !isFinishing()) {
            mDialog1.show();
        }
    }

    /**
     * The refusal dialog: its cancel button finishes the splash, and its confirm button returns to
     * the first dialog.
     */
    private void showUserDialog2() {
        if (mDialog2 == null) {
            mDialog2 = new AgreementDialog(SplashActivity.this, new AgreementDialog.onDialogClickListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onConfirm() {
                    showUserDialog1();
                }
            });
        }
        if (!mDialog2.isShowing() && !isFinishing()) {
            mDialog2.show();
            // Turns the dialog into a refusal notice whose buttons read close-app and
            // view-agreement, with a message that the service cannot be provided without consent.
            mDialog2.setButtonText("关闭应用", "查看协议", false, "十分抱歉，若您不同意本应用的《隐私政策》和《用户协议》,我们将无法为您提供服务。");
        }
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        // While in the background the ad is only flagged for onResume; in the foreground a ready
        // ad is shown in the container, and otherwise the app moves on without it.
        if (!isResumed) {
            adReadyPending = true;
            return;
        }
        if (!splashAd.isAdReady()) {
            jumpToMainActivity();
            return;
        }
        splashAd.show(this, container);
    }

    @Override
    public void onNoAdError(AdError adError) {
        // A failed load goes straight to navigation, which still waits until the screen is in the
        // foreground.
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {

    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {

    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
        jumpToMainActivity();
    }

    @Override
    public void onAdLoadTimeout() {

    }

    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {

    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

    }

    /**
     * Example: the ad is clicked and the app leaves the foreground, so onPause clears hasResumed;
     * when onAdDismiss then arrives, this call only sets hasResumed and returns; back in the
     * foreground, onResume sees hasResumed true and calls here again, and navigation starts. In
     * the foreground, onResume has already set hasResumed, so the first call navigates.
     */
    private void jumpToMainActivity() {
        // 首次进入时 不跳转主页面
        if (!hasResumed) {
            hasResumed = true;
            return;
        }

        // 使用开关控制，确保只启动一次
        if (!jumpStarted) {
            jumpStarted = true;
            // Navigation happens 500 ms later, while getAliOss runs on its own thread at the same
            // time.
            goMain(500);
            new Thread(() -> {
                getAliOss();
            }).start();
        }
    }

    @Override
    protected void showSplashAd() {
        // A ready ad is shown 10 ms later on the main thread; otherwise a load starts and its
        // outcome comes back through onAdLoaded or onNoAdError.
        if (splashAd.isAdReady()) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashAd.show(SplashActivity.this, container);
                }
            }, 10);
        } else {
            splashAd.loadAd();
        }
    }

    @Override
    protected void onDestroy() {
        if (mHander != null) {
            mHander.removeMessages(0);
        }
        // Dismissing any open consent dialog before the activity goes away keeps its window from
        // leaking.
        if (mDialog1 != null) {
            if (mDialog1.isShowing()) {
                mDialog1.dismiss();
            }
            mDialog1 = null;
        }

        if (mDialog2 != null) {
            if (mDialog2.isShowing()) {
                mDialog2.dismiss();
            }
            mDialog2 = null;
        }

        // The ad object can come from SplashAdUtils and outlive this screen, so its listeners are
        // cleared to stop callbacks into a destroyed activity.
        if (splashAd != null) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Going to the background clears both flags, so ad callbacks that arrive meanwhile are put
        // off until onResume.
        isResumed = false;
        hasResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // 从后台回到前台时，若之前已请求过跳转则继续跳转
        if (hasResumed) {
            jumpToMainActivity();
        }
        // Set after the check so the very first onResume does not start navigation, while later
        // jump requests do.
        hasResumed = true;

        // 广告在暂停期间加载完成，回到前台后再展示
        if (adReadyPending) {
            adReadyPending = false;
            // If the pending ad is no longer ready, the screen moves on instead of showing it.
            if (splashAd.isAdReady()) {
                splashAd.show(this, container);
            } else {
                jumpToMainActivity();
            }
        }
    }
}
