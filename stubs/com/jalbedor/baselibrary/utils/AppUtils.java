/* Replacement for the maker's base library app-info helper, on utilcode: package, device id, version, app name. */
package com.jalbedor.baselibrary.utils;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;

public class AppUtils {
    public static String getPackageName(Context context) {
        return com.blankj.utilcode.util.AppUtils.getAppPackageName();
    }

    public static String getDevicedId(Context context) {
        return DeviceUtils.getAndroidID();
    }

    public static String getVersionName(Context context) {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }

    public static String getAppName(Context context) {
        return com.blankj.utilcode.util.AppUtils.getAppName();
    }
}
