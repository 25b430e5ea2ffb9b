/*
 * Answers whether the cycle is set from SharedPreferenceUtils' in_main flag, which reads false
 * until setInMain(true) is stored.
 */
package com.ralravel.calendar.utils;

import android.content.Context;

import com.ralravel.calendar.utils.shared.SharedPreferenceUtils;

public class FileUtil {

    //生理周期是否已设置
    public static boolean getPhysical(Context context) {
        return SharedPreferenceUtils.getInstance(context).getInMain();
    }
}
