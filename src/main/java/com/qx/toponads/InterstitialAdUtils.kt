package com.qx.toponads

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import java.lang.ref.WeakReference

object InterstitialAdUtils {

    /**
     * The latest caller's activity. A weak reference, so keeping the activity here does not hold it
     * in memory after it finishes.
     */
    var c_activity:WeakReference<Activity>?=null
    /** Set when loadAd finds no ad ready, so the next auto-load shows one; a show clears it. */
    var needShow = false
    /** 加载广告 */
    fun loadAd(activity: Activity)
    {
        // SDK init and placement registration run only on the first call after start or after
        // onDestroy.
        if(c_activity==null)
        {
            c_activity = WeakReference(activity)
            ATInterstitialAutoAd.init(activity, null,
                object : ATInterstitialAutoLoadListener {
                    override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
                        /** 广告加载失败 */
                    }

                    // Shows as soon as auto-load completes, but only while a loadAd call waits for
                    // an ad.
                    override fun onInterstitialAutoLoaded(placementId: String?) {
                        /** 广告加载成功 */
                        if (needShow) showAd()
                    }
                }
            )
            ATInterstitialAutoAd.addPlacementId(Ad_Interstitial_id)
        }
        c_activity = WeakReference(activity)
        // On later calls an ad may already be cached, so it is shown right away; otherwise the
        // next auto-load shows it.
        if(isAdReady())
        {
            showAd()
        }
        else
        {
            needShow = true
        }
    }

    /** 广告是否准备好 */
    fun isAdReady(): Boolean {
        return ATInterstitialAutoAd.isAdReady(Ad_Interstitial_id)
    }

    /** 资源回收 */
    fun onDestroy()
    {
        // Clearing the reference makes the next loadAd init and register the placement again.
        c_activity = null
        ATInterstitialAutoAd.removePlacementId(Ad_Interstitial_id)
    }


    /** 展示广告 */
    fun showAd() {
        // Does nothing before loadAd, after onDestroy, or once the activity was collected.
        val activity = c_activity?.get() ?: return
        needShow = false
        ATInterstitialAutoAd.show(activity, Ad_Interstitial_id,
            object : ATInterstitialAutoEventListener() {
                override fun onInterstitialAdShow(atAdInfo: ATAdInfo?) {
                    /** 广告展示 */
                }

                override fun onInterstitialAdClose(atAdInfo: ATAdInfo?) {
                    /** 广告关闭 */
                }

                override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo?) {
                    /** 广告开始 */
                }

                override fun onInterstitialAdVideoError(adError: AdError?) {
                    /** 广告异常 */
                }

                override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo?) {
                    /** 广告结束 */
                }

                override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {
                    /** 广告点击 */
                }
            })
    }

}
