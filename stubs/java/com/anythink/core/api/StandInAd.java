// Stand-in for the anythink (TopOn) ads SDK: what its full-screen ads (splash, interstitial,
// rewarded video) share. No ad network is asked: a load fills at once, reported on the main looper.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public abstract class StandInAd {
    protected final String placementId;
    protected boolean ready;
    private boolean loading;
    private ATAdSourceStatusListener sourceListener;

    protected StandInAd(String placementId) {
        this.placementId = placementId;
    }

    protected static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    protected ATAdInfo info() {
        return new ATAdInfo(placementId);
    }

    /** A load while one is pending adds nothing; its one result answers both. */
    protected void fill(Runnable onLoaded) {
        if (loading) return;
        loading = true;
        post(() -> {
            loading = false;
            ATAdInfo info = info();
            if (sourceListener != null) sourceListener.onAdSourceAttempt(info);
            ready = true;
            if (sourceListener != null) sourceListener.onAdSourceLoadFilled(info);
            onLoaded.run();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready);
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceListener = listener;
    }

    /** The stand-in never downloads an app, so there is nothing to report. */
    public void setAdDownloadListener(Object listener) {
    }

    /** Sizes and the click-confirm flag: the stand-in's view fills its container and it asks no confirmation. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }
}
