/*
 * Shows short or long toasts through AppInstance's application context, so callers need no
 * Activity; Toast.makeText needs a thread with a Looper, usually the main thread.
 */
package com.ralravel.calendar.utils;

import android.widget.Toast;

import com.ralravel.calendar.readpackage.utils.AppInstance;

public class ToastUtils {
    public static void showShortToast(String msg) {
        Toast.makeText(AppInstance.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(AppInstance.getApplication(), msg, Toast.LENGTH_LONG).show();
    }
}
