/*
 * Shows a splash ad at launch and then opens MainActivity. onCreate either takes the ad preloaded
 * by SplashAdUtils or creates one, and sizes it to the container. It then shows the ad at once if
 * ready, or starts loading it. After that, the load, no-fill and dismiss callbacks either show the
 * ad or call jumpToMainActivity. Because an ad can finish loading or close while the activity is
 * paused, inForeground, needShowSplashAd and needJump hold that event until onResume replays it.
 */
package com.qx.toponads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.widget.FrameLayout
import android.widget.Toast

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.network.gdt.GDTDownloadFirmInfo
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.qx.toponads.download.DownloadApkConfirmDialogWebView

import java.util.HashMap

class SplashAdActivity : Activity(), ATSplashExListener {

    var splashAd: ATSplashAd? = null
    var mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set when the ad loaded while paused, so that onResume shows it, or jumps if it is no longer
     * ready.
     */
    var needShowSplashAd = false
    var container: FrameLayout? = null
    //标记是否在前台
    var inForeground = false
    /**
     * Once true, further jump requests do nothing, so MainActivity is started and this activity
     * finished at most once.
     */
    var hasHandleJump = false
    /**
     * True from onResume until onPause; jumpToMainActivity acts only when it is already true.
     */
    var needJump = false //是否需要放行

    /**
     * Works in two phases. While paused, needJump is false, so the call only sets it and returns;
     * the next onResume sees it set and calls again, which performs the jump. For example, an ad
     * dismissed in the background leads to needJump being true, and the jump happens on returning
     * to the foreground. In the foreground the jump is immediate.
     */
    fun jumpToMainActivity() {
        if (!needJump) {
            needJump = true
            return
        }
        if (!hasHandleJump) {
            hasHandleJump = true
            val intent = Intent(this@SplashAdActivity, MainActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_splash_ad)
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()

        container = findViewById<FrameLayout>(R.id.splash_ad_container)
        val params = container!!.layoutParams
        val metrics = resources.displayMetrics

        // Reuses the shared ad from SplashAdUtils, so an ad loaded before this screen can be shown
        // without a new request.
        splashAd = if (SplashAdUtils.splashAd != null) {
            SplashAdUtils.splashAd
        } else {
            ATSplashAd(this, "your_splash_placement_id", null, 5000, "")//--------开屏广告ID
        }
        // Set on both paths, so callbacks from the shared ad also reach this activity; onDestroy
        // removes it again.
        splashAd!!.setAdListener(this)
        val localExtra: MutableMap<String, Any> = HashMap()
        // The ad is sized in pixels: the container's own sizes, or for fill-parent or wrap (negative
        // constants) the screen's, which already follow the orientation.
        localExtra["key_width"] = if (params.width > 0) params.width else metrics.widthPixels
        localExtra["key_height"] = if (params.height > 0) params.height else metrics.heightPixels

        //是否需要在外部处理点击确认
        localExtra["ad_click_confirm_status"] = true
        splashAd!!.setLocalExtra(localExtra)

        ATSplashAd.entryAdScenario("your_splash_placement_id", "")//-------P位ID
        splashAd!!.setAdSourceStatusListener(object : ATAdSourceStatusListener {
            override fun onAdSourceAttempt(atAdInfo: ATAdInfo?) {

            }

            override fun onAdSourceBiddingAttempt(atAdInfo: ATAdInfo?) {

            }

            override fun onAdSourceBiddingFail(atAdInfo: ATAdInfo?, adError: AdError?) {

            }

            override fun onAdSourceBiddingFilled(atAdInfo: ATAdInfo?) {

            }


            override fun onAdSourceLoadFail(atAdInfo: ATAdInfo?, adError: AdError?) {
            }

            override fun onAdSourceLoadFilled(atAdInfo: ATAdInfo?) {
            }
        })


        // A ready ad is shown through a 10 ms post to the main handler, after onCreate has
        // returned. Otherwise loading starts, and onAdLoaded or onNoAdError continues the flow.
        if (splashAd!!.isAdReady()) {
            //展示开屏广告，必须为isAdReady()才可以展示
            //必须在外部填一个container
            mHandler.postDelayed({

                splashAd!!.show(this@SplashAdActivity, container)

            }, 10)

        } else {
            splashAd!!.loadAd()

        }


    }

    override fun onNoAdError(adError: AdError?) {
        //无广告落地页
        jumpToMainActivity()
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        // The ad loaded while paused, so showing it waits for onResume.
        if (!inForeground) {
            needShowSplashAd = true
            return
        }
        if (!splashAd!!.isAdReady()) {
            //无广告落地页
            jumpToMainActivity()
        } else {
            splashAd!!.show(this, container)
        }
    }

    override fun onAdLoadTimeout() {
        Toast.makeText(applicationContext, "onAdLoadTimeout", Toast.LENGTH_SHORT).show()
    }

    override fun onAdShow(atAdInfo: ATAdInfo?) {}

    override fun onAdClick(atAdInfo: ATAdInfo?) {

    }

    override fun onAdDismiss(atAdInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        jumpToMainActivity()
    }

    override fun onDeeplinkCallback(atAdInfo: ATAdInfo?, isSuccess: Boolean) {

    }

    override fun onDestroy() {

        // Clears all three listeners because the ad may be the one held by SplashAdUtils and
        // outlive this activity, which would otherwise keep receiving its callbacks.
        if (splashAd != null) {
            splashAd!!.setAdListener(null)
            splashAd!!.setAdDownloadListener(null)
            splashAd!!.setAdSourceStatusListener(null)
        }
        super.onDestroy()
    }

    override fun onDownloadConfirm(
        context: Context?,
        atAdInfo: ATAdInfo?,
        networkConfirmInfo: ATNetworkConfirmInfo?
    ) {
        // ad_click_confirm_status was set in onCreate, so download confirmation arrives here. Only
        // GDT confirm info opens the web-view dialog, which is handed the confirm callback; other
        // kinds show nothing.
        if (networkConfirmInfo is GDTDownloadFirmInfo) {
            DownloadApkConfirmDialogWebView(
                context,
                networkConfirmInfo.appInfoUrl,
                networkConfirmInfo.confirmCallBack
            ).show()
        }
    }


    override fun onResume() {
        super.onResume()
        inForeground = true
        // Replays a jump requested while paused. On the first resume needJump is still false, so
        // nothing happens.
        if (needJump) {
            jumpToMainActivity()
        }
        needJump = true
        if (needShowSplashAd) {
            needShowSplashAd = false
            if (splashAd!!.isAdReady()) {
                splashAd!!.show(this, container)
            } else {
                //无广告落地页
                jumpToMainActivity()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        inForeground = false
        // While paused, a jump request is only recorded; see jumpToMainActivity.
        needJump = false
    }
}
