// Stand-in for the anythink (TopOn) ads SDK's splash ad: a load fills at once; a show puts a plain
// labelled view in the container, reports it shown and then dismissed.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

public class ATSplashAd extends StandInAd {
    private ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        // fetchAdTimeout and defaultAdSourceConfig are ignored here, so onAdLoadTimeout never
        // comes and onAdLoaded always gets false. In the TopOn SDK the first bounds the load time
        // and the second names a fallback ad source.
        super(placementId);
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        fill(() -> {
            if (listener != null) listener.onAdLoaded(false);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = info();
        TextView ad = new TextView(activity);
        ad.setText("开屏广告");
        ad.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick(info);
        });
        container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
        if (listener != null) listener.onAdShow(info);
        post(() -> {
            if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }
}
