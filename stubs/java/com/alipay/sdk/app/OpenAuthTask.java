// Stand-in for the Alipay SDK OpenAuthTask: no Alipay app here, so it answers "not installed" unless a test sets the result.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {
    public static final int OK = 9000;
    public static final int NOT_INSTALLED = 4001;

    private static int sCode = NOT_INSTALLED;
    private static String sMemo = "未安装支付宝";
    private static Bundle sData;

    public enum BizType { AccountAuth }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    public OpenAuthTask(Activity activity) {
    }

    /** For tests: the answer that later tasks give (NOT_INSTALLED is the default). */
    public static void setResult(int code, String memo, Bundle data) {
        sCode = code;
        sMemo = memo;
        sData = data;
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean isShowLoading) {
        // Scheme, type, params and the loading flag are ignored and no app is opened, unlike the
        // SDK, which calls the Alipay app. The callback always gets the fixed result.
        final int code = sCode;
        final String memo = sMemo;
        final Bundle data = sData;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, memo, data));
    }
}
