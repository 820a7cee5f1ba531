/*
 * Keeps a foreground service running whose one job is to wait for the screen to turn off and then
 * open ScreenActivity when SetScreenActivity reports a chosen countdown. onCreate posts the
 * ongoing notification and registers the receiver, and onDestroy unregisters it. buildNotification
 * is static and needs only a Context, so it can build the same channel and notification outside
 * the service.
 */
package com.example.a14409.countdownday.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.ui.activity.screen.ScreenActivity;
import com.example.a14409.countdownday.ui.activity.screen.SetScreenActivity;

/**
 * Runs in the foreground and shows the lock-screen countdown (ScreenActivity) each time the screen goes
 * off while one is chosen ("screen_id"). Its notification opens the app with from=lockService.
 */
public class LockService extends Service {
    private static final String CHANNEL = "countdown";

    /**
     * ACTION_SCREEN_OFF reaches only receivers registered at run time, so this one lives exactly
     * as long as the service.
     */
    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && SetScreenActivity.hasScreenHistory()) {
                // NEW_TASK is required because the receiver's context is not an activity.
                context.startActivity(new Intent(context, ScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    };

    public static Notification buildNotification(Context context, String text, Intent open) {
        // Channels exist only from Android O on; creating the same id again leaves the existing
        // channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivity(context, 0, open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(1, buildNotification(this, "锁屏倒计时运行中",
                new Intent(this, MainActivity.class).putExtra("from", "lockService")));
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system restarts the service after killing it and passes a null intent, which this
        // method ignores.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
