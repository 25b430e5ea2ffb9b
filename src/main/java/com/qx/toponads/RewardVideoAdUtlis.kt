package com.qx.toponads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.network.gdt.GDTDownloadFirmInfo
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoExListener
import com.qx.toponads.download.DownloadApkConfirmDialogWebView
import java.lang.ref.WeakReference

/**
 * One shared rewarded video ad serves every caller; the loading dialog is kept for the latest
 * calling Activity.
 */
object RewardVideoAdUtlis {

  var mRewardVideoAd: ATRewardVideoAd?=null
  var adListener: AdListener? = null
  /** The latest caller's Activity, which a completed load is shown on; weak, so it is not kept. */
  var c_activity: WeakReference<Activity>? = null

  /**
   * False until loadAd has created the ad.
   */
  fun isAdReady(): Boolean {
    if (mRewardVideoAd==null)
      return false
    else
      return mRewardVideoAd!!.checkAdStatus().isReady
  }
  /**
   * Created for the calling Activity and reused while that Activity calls again; another caller
   * gets a new one, as a dialog cannot show on a finished Activity's window. It is shown only when
   * hidden, so repeated taps never stack dialogs.
   */
  var dialog_load: LoadingDialogNew? = null

  fun loadAd(activity: Activity, adListener: AdListener?) {
    if (dialog_load?.ownerActivity != activity) {
      dialog_load = LoadingDialogNew(activity)
      dialog_load!!.setOwnerActivity(activity)
      dialog_load!!.show()
    }else{
      if (!dialog_load!!.isShowing){
        dialog_load!!.show()
      }
    }

    this.adListener=adListener
    c_activity = WeakReference(activity)

    if (mRewardVideoAd==null){
      mRewardVideoAd = ATRewardVideoAd(activity, "YOUR_REWARD_VIDEO_PLACEMENT_ID")
      ATRewardVideoAd.entryAdScenario("YOUR_REWARD_VIDEO_PLACEMENT_ID", "YOUR_REWARD_VIDEO_PLACEMENT_ID")
      // The listener is created once and always reports to the current adListener
      mRewardVideoAd!!.setAdListener(object : ATRewardVideoExListener {
        override fun onRewardedVideoAdLoaded() {
          // The dialog is closed before showing, so it cannot cover the video.
          dialog_load?.let {
            if (it.isShowing){
              it.dismiss()
            }
          }
           // Uses the latest caller's Activity, not the one captured when the ad was created.
           c_activity?.get()?.let { mRewardVideoAd!!.show(it) }

        }

        override fun onRewardedVideoAdFailed(adError: AdError?) {
          // Also closed on failure, so a failed load does not leave the dialog up.
          dialog_load?.let {
            if (it.isShowing){
              it.dismiss()
            }
          }
          RewardVideoAdUtlis.adListener?.OnAdFailed(adError)

        }

        override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
          RewardVideoAdUtlis.adListener?.OnAdStart(adInfo)


        }

        override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
          RewardVideoAdUtlis.adListener?.OnAdEnd(adInfo)

        }

        override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {

        }

        override fun onRewardedVideoAdAgainPlayStart(adInfo: ATAdInfo?) {

        }

        override fun onRewardedVideoAdAgainPlayEnd(adInfo: ATAdInfo?) {
        }

        override fun onRewardedVideoAdAgainPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
          RewardVideoAdUtlis.adListener?.OnAdFailed(adError)

        }

        override fun onRewardedVideoAdAgainPlayClicked(adInfo: ATAdInfo?) {

        }

        override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
          RewardVideoAdUtlis.adListener?.OnAdClicked(adInfo)

        }

        override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
          Log.i("eccccccppppm", adInfo.toString());
          RewardVideoAdUtlis.adListener?.OnAdClose(adInfo)

        }

        override fun onReward(adInfo: ATAdInfo?) {
          RewardVideoAdUtlis.adListener?.OnAdReward(adInfo)

        }

        override fun onAgainReward(adInfo: ATAdInfo?) {

        }

        override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, confirmInfo: ATNetworkConfirmInfo?) {

          // Unlike the interstitial, the dialog here uses the Context given by the callback.
          if (confirmInfo is GDTDownloadFirmInfo) {
            try {
              DownloadApkConfirmDialogWebView(
                context,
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
    // When not ready, the dialog stays up and onRewardedVideoAdLoaded closes it and shows the ad.
    // When ready, it is closed here and the ad is shown directly.
    if (!isAdReady()) {
      if (mRewardVideoAd!=null){
        mRewardVideoAd!!.load()
      }


    } else {

      dialog_load?.let {
        if (it.isShowing){
          it.dismiss()
        }
      }

     mRewardVideoAd!!.show(activity)
    }

  }
  /**
   * Does not touch the dialog. If the ad is not ready, a load starts and the loaded callback shows
   * it.
   */
  fun showAd(activity: Activity) {
    c_activity = WeakReference(activity)
    if (!isAdReady()) {
      if (mRewardVideoAd!=null){

        mRewardVideoAd!!.load()

      }

    }else{
      mRewardVideoAd!!.show(activity)
    }
  }



  fun onDestroy() {
    if (mRewardVideoAd!=null){
    mRewardVideoAd!!.setAdSourceStatusListener(null)
    mRewardVideoAd!!.setAdDownloadListener(null)
    mRewardVideoAd!!.setAdListener(null)
    }
    // Dropped too, so the next loadAd builds the ad and sets its listener again.
    mRewardVideoAd = null
  }

}
