/*
 * Keeps one shared banner view. initAd creates the view for an activity and attaches its listener.
 * showAd then either reveals a banner that is already showing, or puts the view in a container and
 * loads it. hideAd hides the view and onDestroy releases it. The listener keeps isShow in step
 * with show and close events, and that flag decides whether showAd reloads. initAd must run before
 * showAd, because the load path uses the view with !!.
 */
package com.qx.toponads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.network.gdt.GDTDownloadFirmInfo
import com.qx.toponads.download.DownloadApkConfirmDialogWebView

object BannerAdUtils {
    /**
     * Null before initAd and after onDestroy.
     */
    var mBannerView: ATBannerView? = null //banner广告

    /**
     * True from onBannerShow until onBannerClose or the next initAd; showAd reads it to skip
     * reloading a banner already shown.
     */
    var isShow = false

    /**
     * Multiplies dp by screen density and adds 0.5 before truncating, so the result is rounded; 10
     * dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    fun dip2px(dpValue:Float,context: Activity):Int{
        return (dpValue * context.getResources().getDisplayMetrics().density + 0.5f) .toInt();
    }
    //在Activity中创建广告
    fun initAd(activity: Activity){
        mBannerView = ATBannerView(activity)
        // A new view starts unshown, so the next showAd adds and loads it.
        isShow = false
        mBannerView!!.placementId = "b63ef450ad83b6"
        // 设置监听器
        mBannerView!!.setBannerAdListener(object : ATBannerExListener {
            override fun onBannerLoaded() {

            }

             override fun onBannerFailed( adError: AdError?) {
                 Log.i("tt",adError.toString())

            }

             override fun onBannerClicked( adInfo: ATAdInfo?) {
            }

             override fun onBannerShow( adInfo: ATAdInfo?) {
                 Log.i("tt",adInfo.toString())
                 isShow = true
            }

             override fun onBannerClose( adInfo: ATAdInfo?) {
                 isShow = false
            }

             override fun onBannerAutoRefreshed( adInfo: ATAdInfo?) {
                 Log.i("tt",adInfo.toString())
            }

             override fun onBannerAutoRefreshFail( adError: AdError?) {
                 Log.i("tt",adError.toString())
            }

            override fun onDeeplinkCallback(isRefresh: Boolean, adInfo: ATAdInfo?, isSuccess: Boolean) {

            }

            override fun onDownloadConfirm(
                context: Context?,
                adInfo: ATAdInfo?,
                confirmInfo: ATNetworkConfirmInfo?
            ) {
                // Only this network's download confirmations open a dialog; other confirmation
                // types are ignored here.
                if (confirmInfo is GDTDownloadFirmInfo) {
                    try {
                        DownloadApkConfirmDialogWebView(context, confirmInfo.appInfoUrl, confirmInfo.confirmCallBack).show()
                    } catch (th: Throwable) {
                        // If the dialog cannot be shown, the download is confirmed without asking.
                        confirmInfo.confirmCallBack?.onConfirm()
                    }
                }
            }
        })
    }

    // 显示和销毁广告的方式
    fun showAd(container:FrameLayout){
        if(isShow)
        {
            // The banner is already shown, so this only reveals a view hidden by hideAd and does
            // not reload it.
            mBannerView?.visibility = View.VISIBLE
        }
        else
        {
            // Clears the container first; the banner fills its width and is 300 px tall.
            container.removeAllViews()
            container.addView(mBannerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 300))
            mBannerView!!.loadAd()
        }
    }

    fun hideAd(){
        mBannerView?.visibility = View.GONE
    }

     fun onDestroy() {
        mBannerView?.destroy()
        // The reference is null again, so initAd must run before the banner is used again.
        mBannerView = null
    }
}
