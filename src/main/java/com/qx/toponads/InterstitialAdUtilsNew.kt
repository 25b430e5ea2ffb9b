package com.qx.toponads

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialExListener
import com.anythink.network.gdt.GDTDownloadFirmInfo
import com.qx.toponads.download.DownloadApkConfirmDialogWebView
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Holds one shared interstitial for the whole app. The Activity passed on the first call creates
 * it; later shows and dialogs use the latest caller's Activity, held weakly.
 */
object InterstitialAdUtilsNew {


  var mInterstitialAd: ATInterstitial? = null
  var adListener: AdListener? = null
  var c_activity: WeakReference<Activity>? = null
  fun loadAd(activity: Activity, adListener: AdListener? = null) {
    // This replaces the callback target on every call, so only the latest caller is notified.
    // Passing null drops all later callbacks.
    this.adListener = adListener
    c_activity = WeakReference(activity)
    if (mInterstitialAd == null) {
      mInterstitialAd = ATInterstitial(activity, "YOUR_INTERSTITIAL_PLACEMENT_ID")
      ATInterstitial.entryAdScenario("YOUR_INTERSTITIAL_PLACEMENT_ID", "YOUR_INTERSTITIAL_PLACEMENT_ID")
      // The listener is created once and always reports to the current adListener
      mInterstitialAd!!.setAdListener(object : ATInterstitialExListener {
        override fun onInterstitialAdLoaded() {
          // Every completed load is shown at once, on the latest caller's Activity while it exists.
          c_activity?.get()?.let { showAd(it) }

        }

        override fun onInterstitialAdLoadFail(adError: AdError?) {
          InterstitialAdUtilsNew.adListener?.OnAdFailed(adError)

        }

        override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
          InterstitialAdUtilsNew.adListener?.OnAdClicked(adInfo)


        }

        override fun onInterstitialAdShow(adInfo: ATAdInfo?) {

        }

        override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
          InterstitialAdUtilsNew.adListener?.OnAdClose(adInfo)


        }

        override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {
          InterstitialAdUtilsNew.adListener?.OnAdStart(adInfo)

        }

        override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
          InterstitialAdUtilsNew.adListener?.OnAdEnd(adInfo)

        }

        override fun onInterstitialAdVideoError(adError: AdError?) {
          InterstitialAdUtilsNew.adListener?.OnAdFailed(adError)

        }

        override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, confirmInfo: ATNetworkConfirmInfo?) {
          // Only GDT download confirmations get a dialog. If the dialog cannot be shown, the
          // confirmation is cancelled so the request does not stay pending.
          if (confirmInfo is GDTDownloadFirmInfo) {
            try {
              DownloadApkConfirmDialogWebView(
                c_activity?.get(),
                confirmInfo.appInfoUrl,
                confirmInfo.confirmCallBack
              ).show()
            } catch (e: Throwable) {
              confirmInfo.confirmCallBack?.onCancel()
            }
          }
        }

        override fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean) {
        }
      })

    }
    // A ready ad is shown directly. Otherwise a load starts, and onInterstitialAdLoaded does the
    // show.
    if (isAdReady()) {
      showAd(activity)
    } else {
      loadAd()
    }

  }

  fun isAdReady(): Boolean {
    if (mInterstitialAd == null)
      return false
    return mInterstitialAd!!.checkAdStatus().isReady
  }

  /**
   * Requires mInterstitialAd to exist, so loadAd(activity, ...) must have run first; otherwise the
   * !! throws.
   */
  fun loadAd() {
    val requestMap = HashMap<String, Any>()
    requestMap["ad_click_confirm_status"] = true
    mInterstitialAd!!.setLocalExtra(requestMap)
    mInterstitialAd!!.load()

  }

  fun showAd(activity: Activity) {
    mInterstitialAd!!.show(activity)
  }

  /**
   * Detaches the listeners and drops the instance, so the next loadAd builds it and its listener
   * again.
   */
  fun onDestroy() {
    if (mInterstitialAd != null) {
      mInterstitialAd!!.setAdSourceStatusListener(null)
      mInterstitialAd!!.setAdDownloadListener(null)
      mInterstitialAd!!.setAdListener(null)
    }
    mInterstitialAd = null
  }

}
