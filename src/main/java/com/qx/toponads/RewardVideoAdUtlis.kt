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

        override fun onRewardedVideoAdFailed(p0: AdError?) {
          // Also closed on failure, so a failed load does not leave the dialog up.
          dialog_load?.let {
            if (it.isShowing){
              it.dismiss()
            }
          }
          RewardVideoAdUtlis.adListener?.OnAdFailed(p0)

        }

        override fun onRewardedVideoAdPlayStart(p0: ATAdInfo?) {
          RewardVideoAdUtlis.adListener?.OnAdStart(p0)


        }

        override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo?) {
          RewardVideoAdUtlis.adListener?.OnAdEnd(p0)

        }

        override fun onRewardedVideoAdPlayFailed(p0: AdError?, p1: ATAdInfo?) {

        }

        override fun onRewardedVideoAdAgainPlayStart(p0: ATAdInfo?) {

        }

        override fun onRewardedVideoAdAgainPlayEnd(p0: ATAdInfo?) {
        }

        override fun onRewardedVideoAdAgainPlayFailed(p0: AdError?, p1: ATAdInfo?) {
          RewardVideoAdUtlis.adListener?.OnAdFailed(p0)

        }

        override fun onRewardedVideoAdAgainPlayClicked(p0: ATAdInfo?) {

        }

        override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo?) {
          RewardVideoAdUtlis.adListener?.OnAdClicked(p0)

        }

        override fun onRewardedVideoAdClosed(p0: ATAdInfo?) {
          Log.i("eccccccppppm", p0.toString());
          RewardVideoAdUtlis.adListener?.OnAdClose(p0)

        }

        override fun onReward(p0: ATAdInfo?) {
          RewardVideoAdUtlis.adListener?.OnAdReward(p0)

        }

        override fun onAgainReward(p0: ATAdInfo?) {

        }

        override fun onDownloadConfirm(p0: Context?, p1: ATAdInfo?, p2: ATNetworkConfirmInfo?) {

          // Unlike the interstitial, the dialog here uses the Context given by the callback.
          if (p2 is GDTDownloadFirmInfo) {
            try {
              DownloadApkConfirmDialogWebView(
                p0,
                p2.appInfoUrl,
                p2.confirmCallBack
              ).show()
            } catch (e: Throwable) {
              p2.confirmCallBack?.onCancel()
            }
          }

        }

        override fun onDeeplinkCallback(p0: ATAdInfo?, p1: Boolean) {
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
