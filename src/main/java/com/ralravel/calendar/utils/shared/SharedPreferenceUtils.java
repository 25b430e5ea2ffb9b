/*
 * Keeps one process-wide wrapper around the private "calendar" preferences file with typed getters
 * and setters for cycle settings, last period date and avatar. Getters return false, 0 or an empty
 * string until a value is stored. Setters use apply(), which updates the in-memory values at once
 * and writes to disk in the background.
 */
package com.ralravel.calendar.utils.shared;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils {
    /**
     * Created on the first getInstance call; ServerTestBase resets it to null so each test opens
     * it again.
     */
    private static SharedPreferenceUtils instance;
    private final SharedPreferences sp;

    private SharedPreferenceUtils(Context context) {
        // Only the preferences handle is kept; the passed context itself is not stored.
        sp = context.getApplicationContext().getSharedPreferences("calendar", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two first callers cannot create two instances; later calls ignore their
     * context argument.
     */
    public static synchronized SharedPreferenceUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferenceUtils(context);
        }
        return instance;
    }

    //经期是否显示在首页日历
    public boolean getInMain() {
        return sp.getBoolean("in_main", false);
    }

    public void setInMain(boolean inMain) {
        sp.edit().putBoolean("in_main", inMain).apply();
    }

    //周期天数
    public int getCycleDays() {
        return sp.getInt("cycle_days", 0);
    }

    public void setCycleDays(int days) {
        sp.edit().putInt("cycle_days", days).apply();
    }

    //经期天数
    public int getMenstrualDays() {
        return sp.getInt("menstrual_days", 0);
    }

    public void setMenstrualDays(int days) {
        sp.edit().putInt("menstrual_days", days).apply();
    }

    //上次经期日期，如 2025年3月5日
    public String getLastMenstrualTime() {
        return sp.getString("last_menstrual_time", "");
    }

    public void setLastMenstrualTime(String time) {
        sp.edit().putString("last_menstrual_time", time).apply();
    }

    //头像
    public String getImg() {
        return sp.getString("head_img", "");
    }

    public void setImg(String img) {
        sp.edit().putString("head_img", img).apply();
    }
}
