/*
 * Sets up the ad SDK for the process. It turns network debug logging on or off, runs the
 * integration check and sets personalization, then initializes with the app id and key. Afterwards
 * it logs the test-mode device info.
 */
package com.qx.toponads

import android.content.Context
import android.util.Log
import com.anythink.core.api.ATDetectionResultCallback
import com.anythink.core.api.ATSDK
import com.anythink.core.api.DeviceInfoCallback

object  Ads {
    fun  initad(appid:String,appkey:String,context: Context,debug:Boolean=false)
    {
        ATSDK.setNetworkLogDebug(debug)
        ATSDK.integrationChecking(context)
        ATSDK.setDetectionListener(object :ATDetectionResultCallback{
            override fun onError(message: String?) {
            }
            override fun onSucess(message: String?) {
            }
        })
        ATSDK.setPersonalizedAdStatus(1)
        // The logging, detection and personalization settings above run before this call, so they
        // are already set when the SDK starts.
        ATSDK.init(context,appid,appkey)
        ATSDK.testModeDeviceInfo(context,object : DeviceInfoCallback{
            override fun deviceInfo(s: String?) {
                // s may be null, and toString then logs the text "null".
                Log.i("UUUID", s.toString())
            }

        })
    }



}
