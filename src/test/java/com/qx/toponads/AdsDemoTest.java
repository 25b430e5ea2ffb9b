/*
 * Robolectric tests with a paused main looper that drive the ad helper singletons through
 * SplashAdActivity and MainActivity and check what reaches the screen and the listeners. Listener
 * interfaces are replaced by proxies from rec, which append each called method's name to heard, so
 * callback order is asserted as a list. forgetAds clears the helpers' cached ads, dialog and flags
 * before every test, and idle advances the looper so posted and delayed work runs before each
 * assertion.
 */
package com.qx.toponads;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.qx.toponads.download.DownloadApkConfirmDialogWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubserver.Screen;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = App.class)
public class AdsDemoTest {
    /**
     * A new list per test, since JUnit builds a fresh instance for each test method; tests that
     * check two rounds clear it in between.
     */
    final List<String> heard = new ArrayList<>();

    /**
     * The helpers are singletons whose state outlives a test; without this a cached splash ad,
     * loading dialog or shown banner from one test would change the next.
     */
    @Before
    public void forgetAds() {
        RewardVideoAdUtlis.INSTANCE.setMRewardVideoAd(null);
        RewardVideoAdUtlis.INSTANCE.setDialog_load(null);
        InterstitialAdUtilsNew.INSTANCE.setMInterstitialAd(null);
        SplashAdUtils.INSTANCE.setSplashAd(null);
        BannerAdUtils.INSTANCE.setShow(false);
        InterstitialAdUtils.INSTANCE.onDestroy();
        InterstitialAdUtils.INSTANCE.setNeedShow(false);
    }

    /** A splash ad that keeps the extras it is given and can stop being ready. */
    public static class SplashSpy extends ATSplashAd {
        public Map<String, Object> extra;
        public boolean expired;

        public SplashSpy() {
            super(null, "p", null, 5000, "");
        }

        @Override
        public void setLocalExtra(Map<String, Object> localExtra) {
            extra = localExtra;
        }

        @Override
        public boolean isAdReady() {
            // Setting expired makes the ad report not ready even after it loaded, which
            // backgroundAndNoAd uses for an ad that lapses before onResume.
            return !expired && super.isAdReady();
        }
    }

    /**
     * Runs everything posted to the paused main looper within the next second, including delayed
     * tasks due by then.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @SuppressWarnings("unchecked")
    private <T> T rec(Class<T> c) {
        // Every call returns the Boolean from heard.add, so the proxied interface's methods must
        // return void or boolean.
        return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class[]{c}, (p, m, a) -> heard.add(m.getName()));
    }

    /**
     * setup() takes the activity through create, start and resume, so it is visible and clickable.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test // the splash ad, sized in screen pixels, shows in its container, then MainActivity opens
    public void splashThenMain() {
        SplashSpy ad = new SplashSpy();
        SplashAdUtils.INSTANCE.setSplashAd(ad);
        SplashAdActivity s = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        idle();
        DisplayMetrics dm = s.getResources().getDisplayMetrics();
        // asList compares with equals, so the extras must hold Integer values; a Long or Float of
        // the same size would fail.
        assertEquals(asList(dm.widthPixels, dm.heightPixels), asList(ad.extra.get("key_width"), ad.extra.get("key_height")));
        assertEquals(asList("开屏广告"), Screen.texts(s.findViewById(R.id.splash_ad_container)));
        assertTrue(Screen.follow() instanceof MainActivity);
    }

    @Test // an ad loaded in the background waits for onResume; no ad, or one no longer ready then, opens MainActivity
    public void backgroundAndNoAd() {
        // Left started but not resumed, so a loaded ad must wait and no activity may be started
        // yet.
        ActivityController<SplashAdActivity> c = Robolectric.buildActivity(SplashAdActivity.class).create().start();
        idle();
        assertTrue(Screen.texts(c.get().findViewById(R.id.splash_ad_container)).isEmpty());
        assertNull(Screen.follow());
        c.resume();
        idle();
        assertTrue(Screen.follow() instanceof MainActivity);
        // A second, resumed activity told there is no ad must go straight on to MainActivity.
        Robolectric.buildActivity(SplashAdActivity.class).setup().get().onNoAdError(null);
        assertTrue(Screen.follow() instanceof MainActivity);
        SplashSpy ad = new SplashSpy();
        SplashAdUtils.INSTANCE.setSplashAd(ad);
        c = Robolectric.buildActivity(SplashAdActivity.class).create().start();
        idle();
        // Expires the ad after it loaded in the background, so at resume it is no longer ready.
        ad.expired = true;
        c.resume();
        assertTrue(Screen.follow() instanceof MainActivity);
    }

    @Test // 激励视频: loading dialog closes before the ad; listeners of reward video and 插屏 hear the ad
    public void fullScreenAds() {
        MainActivity m = main();
        m.findViewById(R.id.btn_RewardVideo).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog appears synchronously on click; only after idle lets the ad load does it
        // close.
        assertTrue(d instanceof LoadingDialogNew && d.isShowing());
        idle();
        assertFalse(d.isShowing());
        // Loads again with a recording listener; the rewarded sequence has four callbacks, ending
        // with OnAdClose.
        RewardVideoAdUtlis.INSTANCE.loadAd(m, rec(AdListener.class));
        idle();
        assertEquals(asList("OnAdStart", "OnAdEnd", "OnAdReward", "OnAdClose"), heard);
        heard.clear();
        m.findViewById(R.id.btn_Interstitial).performClick();
        idle();
        InterstitialAdUtilsNew.INSTANCE.loadAd(m, rec(AdListener.class));
        idle();
        assertEquals(asList("OnAdStart", "OnAdEnd", "OnAdClose"), heard);
    }

    @Test // after the screen is recreated, or the helpers' onDestroy, the ads show on the new screen with its own dialog
    public void fullScreenAdsAfterRecreate() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.btn_RewardVideo).performClick();
        c.get().findViewById(R.id.btn_Interstitial).performClick();
        idle();
        // recreate() destroys the activity and returns a new instance; the helpers must not keep
        // showing on the old one.
        MainActivity m = c.recreate().get();
        RewardVideoAdUtlis.INSTANCE.loadAd(m, rec(AdListener.class));
        // The dialog's context wraps the activity, so getBaseContext unwraps it once to compare
        // with the new instance.
        assertSame(m, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        InterstitialAdUtilsNew.INSTANCE.loadAd(m, rec(AdListener.class));
        idle();
        RewardVideoAdUtlis.INSTANCE.onDestroy();
        InterstitialAdUtilsNew.INSTANCE.onDestroy();
        RewardVideoAdUtlis.INSTANCE.loadAd(m, rec(AdListener.class));
        InterstitialAdUtilsNew.INSTANCE.loadAd(m, rec(AdListener.class));
        idle();
        List<String> both = asList("OnAdStart", "OnAdEnd", "OnAdReward", "OnAdClose", "OnAdStart", "OnAdEnd", "OnAdClose");
        // Seven names per round: four from the reward video and three from the interstitial,
        // before and after onDestroy.
        assertEquals(both, heard.subList(0, 7));
        assertEquals(both, heard.subList(7, heard.size()));
    }

    @Test // the auto-loading 插屏 shows when asked for, not again when it loads the next ad by itself
    public void autoInterstitialShowsOnlyWhenAsked() {
        InterstitialAdUtils.INSTANCE.loadAd(main());
        idle();
        // After loadAd has shown the ad, the helper must report no ad ready.
        assertFalse(InterstitialAdUtils.INSTANCE.isAdReady());
        // Removing and re-adding the placement starts an automatic load; being ready afterwards
        // shows it was not displayed on its own.
        ATInterstitialAutoAd.removePlacementId(ConstantsKt.Ad_Interstitial_id);
        ATInterstitialAutoAd.addPlacementId(ConstantsKt.Ad_Interstitial_id);
        idle();
        assertTrue(InterstitialAdUtils.INSTANCE.isAdReady());
    }

    @Test // Banner shows in container and hides, and shows again once the screen is recreated; 原生 renders into ad_container
    public void bannerAndNative() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        m.findViewById(R.id.btn_Banner).performClick();
        idle();
        assertEquals(asList("Banner广告"), Screen.texts(m.findViewById(R.id.container)));
        BannerAdUtils.INSTANCE.hideAd();
        assertTrue(Screen.texts(m.findViewById(R.id.container)).isEmpty());
        m.findViewById(R.id.btn_NativeAd).performClick();
        idle();
        assertEquals(asList("原生广告"), Screen.texts(m.findViewById(R.id.ad_container)));
        // The banner must show again on the recreated screen even though it was shown before.
        m = c.recreate().get();
        m.findViewById(R.id.btn_Banner).performClick();
        idle();
        assertEquals(asList("Banner广告"), Screen.texts(m.findViewById(R.id.container)));
    }

    @Test // the download dialog shows the app-info page and answers confirm or cancel
    public void downloadConfirm() {
        MainActivity m = main();
        GDTDownloadFirmInfo.DownloadConfirmCallBack cb = rec(GDTDownloadFirmInfo.DownloadConfirmCallBack.class);
        new DownloadApkConfirmDialogWebView(m, "https://app.example/info", cb).show();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("https://app.example/info", shadowOf((WebView) d.findViewById(R.id.download_confirm_web)).getLastLoadedUrl());
        d.findViewById(R.id.download_confirm_ok).performClick();
        // A null URL still gives a working dialog; its cancel button answers the same callback
        // after the earlier confirm.
        new DownloadApkConfirmDialogWebView(m, null, cb).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.download_confirm_cancel).performClick();
        idle();
        assertEquals(asList("onConfirm", "onCancel"), heard);
    }
}
