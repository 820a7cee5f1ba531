package com.example.a14409.countdownday.ui;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The application; getAppContext() serves the code that has no activity at hand.
 */
public class MyApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        Utils.init(this);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
