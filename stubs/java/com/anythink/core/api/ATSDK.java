// Stand-in for the anythink (TopOn) ads SDK entry point: keeps its settings and logs; no ad
// network is contacted.
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

public class ATSDK {
    private static final String TAG = "anythink";
    private static boolean debug;
    private static int personalizedAdStatus;
    private static ATDetectionResultCallback detectionListener;

    public static void setNetworkLogDebug(boolean on) {
        debug = on;
    }

    public static void integrationChecking(Context context) {
        if (debug) Log.i(TAG, "integration check: stand-in SDK, no ad network adapters");
    }

    public static void setDetectionListener(ATDetectionResultCallback callback) {
        detectionListener = callback;
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }

    /**
     * Unlike the real SDK, init ignores appKey and sets nothing up; it only logs and, with a
     * detection listener set, reports success at once.
     */
    public static void init(Context context, String appId, String appKey) {
        if (debug) Log.i(TAG, "init " + appId + ", personalized ad status " + personalizedAdStatus);
        if (detectionListener != null) detectionListener.onSucess("init " + appId);
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        callback.deviceInfo("{\"android_id\":\"" + androidId + "\",\"model\":\"" + Build.MODEL + "\"}");
    }
}
