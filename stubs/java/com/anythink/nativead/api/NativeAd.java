// Stand-in for the anythink (TopOn) ads SDK's native ad: rendered as a plain labelled view in the
// given container; reports the impression and taps.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final Context context;
    private final ATAdInfo info;
    private ATNativeEventListener listener;

    NativeAd(Context context, String placementId) {
        this.context = context;
        this.info = new ATAdInfo(placementId);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public void renderAdContainer(ViewGroup container) {
        TextView ad = new TextView(context);
        ad.setText("原生广告");
        ad.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(info);
        });
        container.addView(ad, new ViewGroup.LayoutParams(-1, -2));
        if (listener != null) listener.onAdImpressed(info);
    }
}
