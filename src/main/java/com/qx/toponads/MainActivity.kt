/*
 * Connects the screen's buttons to the shared ad helpers, each tap handing one helper this
 * Activity or a container, with no listener. The banner helper is set up with the view and
 * released when the Activity is destroyed.
 */
package com.qx.toponads

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_main)
    initView()
  }

  fun initView() {
    BannerAdUtils.initAd(this)
    findViewById<TextView>(R.id.btn_RewardVideo).setOnClickListener {
      RewardVideoAdUtlis.loadAd(this,null)
    }

    findViewById<TextView>(R.id.btn_Interstitial).setOnClickListener {
      // The helper holds this Activity only weakly, so a load that finishes after it closes is not
      // shown.
      InterstitialAdUtilsNew.loadAd(this, null)
    }

    findViewById<TextView>(R.id.btn_Banner).setOnClickListener {
      BannerAdUtils.showAd(findViewById(R.id.container))

    }

    findViewById<TextView>(R.id.btn_NativeAd).setOnClickListener {
      NativeAdUtils.loadAd(
        findViewById(R.id.ad_container),
        this,null)

    }

  }

  override fun onDestroy() {
    BannerAdUtils.onDestroy()
    super.onDestroy()
  }

}
