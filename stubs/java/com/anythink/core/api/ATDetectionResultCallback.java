// Stand-in for the anythink (TopOn) ads SDK: result of the SDK's set-up check.
package com.anythink.core.api;

public interface ATDetectionResultCallback {
    void onError(String message);

    void onSucess(String message);
}
