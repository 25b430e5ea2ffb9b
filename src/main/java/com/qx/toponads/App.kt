/*
 * Starts the ad SDK as the process starts, with network debug logging on.
 */
package com.qx.toponads

import android.app.Application

class App:Application() {
    override fun onCreate() {
        super.onCreate()
        Ads.initad("YOUR_TOPON_APP_ID","YOUR_TOPON_APP_KEY",applicationContext,true)
    }
}
