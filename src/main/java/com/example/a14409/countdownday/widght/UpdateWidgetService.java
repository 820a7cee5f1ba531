/*
 * Runs as a foreground service that redraws every MyDayWidget instance by calling
 * MyDayWidget.updateAppWidget for each id that AppWidgetManager reports. A Runnable on the main
 * looper does one pass and then reposts itself 60 seconds later, so the redraw repeats while the
 * service lives. onStartCommand restarts that chain and onDestroy removes it. updateAll is static
 * and public, so it can be called without the service running.
 */
package com.example.a14409.countdownday.widght;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.ui.service.LockService;

/**
 * Keeps the desktop widgets current: redraws them all now and then every minute, so the day count
 * turns over at midnight.
 */
public class UpdateWidgetService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            updateAll(UpdateWidgetService.this);
            handler.postDelayed(this, 60 * 1000L);
        }
    };

    public static void updateAll(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, MyDayWidget.class))) {
            MyDayWidget.updateAppWidget(context, manager, id);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(2, LockService.buildNotification(this, "桌面小部件更新中", new Intent(this, MainActivity.class)));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing the callback before posting means a repeated start does not add a second chain
        // of minute updates, but each start still redraws at once.
        handler.removeCallbacks(update);
        handler.post(update);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(update);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
