/*
 * Holds one process-wide splash ad and starts loading it early, so SplashAdActivity can take an ad
 * that is already loaded instead of creating its own.
 */
package com.qx.toponads

import android.app.Activity

import com.anythink.splashad.api.ATSplashAd

object SplashAdUtils {
    var splashAd: ATSplashAd? = null

    fun initAd(context: Activity) {
        if (splashAd == null) {
            splashAd = ATSplashAd(
                context,
                "your_splash_placement_id",
                null,
                5000,
                ""
            )//-----开屏广告位ID
        }
        if (!splashAd!!.isAdReady) {

            splashAd!!.loadAd()

        }
    }
}
