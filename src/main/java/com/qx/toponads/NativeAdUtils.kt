/*
 * Holds one shared native-ad request at a time. loadAd replaces the stored listener and ATNative,
 * then requests an ad. When the ad loads, its impression and click events go to whichever listener
 * is stored at that moment. Because both fields are global, a second loadAd call sends the
 * callbacks of an earlier, still pending request to the new listener.
 */
package com.qx.toponads

import android.app.Activity
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener

object NativeAdUtils {
  var atNative: ATNative? = null
  var adListener: AdListener? = null

  /** Loads a native ad and renders it in container, replacing what the container held. */
  fun loadAd(container: FrameLayout, activity: Activity, adListener: AdListener?) {
    this.adListener = adListener
    atNative = ATNative(activity, Ad_Native_id, object : ATNativeNetworkListener {
      override fun onNativeAdLoaded() {
        // Returns quietly when no ad is available, so neither the container nor the listener hears
        // anything.
        val nativeAd = atNative?.nativeAd ?: return
        nativeAd.setNativeEventListener(object : ATNativeEventListener {
          override fun onAdImpressed(atAdInfo: ATAdInfo?) {
            NativeAdUtils.adListener?.OnAdStart(atAdInfo)
          }

          override fun onAdClicked(atAdInfo: ATAdInfo?) {
            NativeAdUtils.adListener?.OnAdClicked(atAdInfo)
          }
        })
        // Clears the container first so it only ever holds this one ad.
        container.removeAllViews()
        nativeAd.renderAdContainer(container)
      }

      override fun onNativeAdLoadFail(adError: AdError?) {
        NativeAdUtils.adListener?.OnAdFailed(adError)
      }
    })
    atNative!!.makeAdRequest()
  }
}
