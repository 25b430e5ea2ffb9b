/*
 * Turns the four calendar reminder broadcasts into notifications and drops any other action. The
 * receiver keeps no state. Each call makes sure the high-importance channel exists on Android 8
 * and later, then posts one notification whose texts come straight from the extras on the alarm
 * intent, as DayRecordActivity sets them.
 */
package com.ralravel.calendar.receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralravel.calendar.R;

/**
 * Alarms of schedules (com.calendar.richeng), birthdays (shengri), memorial days (jinianri) and
 * countdowns (daoshuri): each shows a notification with the "title" and "date" it carries.
 */
public class RepeatingAlarm extends BroadcastReceiver {
    private static final String CHANNEL = "calendar_remind";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!"com.calendar.richeng".equals(action) && !"com.calendar.shengri".equals(action)
                && !"com.calendar.jinianri".equals(action) && !"com.calendar.daoshuri".equals(action)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Done on every alarm so the channel exists before notify; reusing the same id never
            // makes a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "提醒", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.gongju_richeng)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("date"))
                .setAutoCancel(true);
        // The id is the current time narrowed to an int, so alarms at different moments post
        // separate notifications instead of replacing each other.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
