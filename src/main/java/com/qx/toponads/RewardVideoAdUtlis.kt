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

/**
 * One shared rewarded video ad and one loading dialog serve every caller.
 */
object RewardVideoAdUtlis {

  var mRewardVideoAd: ATRewardVideoAd?=null
  var adListener: AdListener? = null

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
   * Created with the first Activity and reused after that. It is shown only when hidden, so
   * repeated taps never stack dialogs.
   */
  var dialog_load: LoadingDialogNew? = null

  fun loadAd(activity: Activity, adListener: AdListener?) {
    if (dialog_load == null) {
      dialog_load = LoadingDialogNew(activity)
      dialog_load!!.show()
    }else{
      if (!dialog_load!!.isShowing){
        dialog_load!!.show()
      }
    }

    this.adListener=adListener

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
           // Uses the Activity captured when the ad was first created, not the latest caller's.
           mRewardVideoAd!!.show(activity)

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
  }

}
