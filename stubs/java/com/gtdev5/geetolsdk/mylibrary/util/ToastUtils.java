// Stand-in for the geetolsdk ToastUtils: short and long toasts on the application context.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.widget.Toast;

public class ToastUtils {
    public static void showShortToast(String msg) {
        Toast.makeText(SpUtils.app(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(SpUtils.app(), msg, Toast.LENGTH_LONG).show();
    }
}
