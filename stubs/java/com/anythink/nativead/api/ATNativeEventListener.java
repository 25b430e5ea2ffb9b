// Stand-in for the anythink (TopOn) ads SDK: events of a shown native ad.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventListener {
    void onAdImpressed(ATAdInfo atAdInfo);

    void onAdClicked(ATAdInfo atAdInfo);
}
