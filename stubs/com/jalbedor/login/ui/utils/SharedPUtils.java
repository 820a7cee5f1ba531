/*
 * Stand-in for the maker's sign-in SDK storage (a sign-in service that is not rebuilt here): the VIP,
 * lifetime VIP, expiry and login flags and the login's token, in SharedPreferences. VIP defaults to false.
 */
package com.jalbedor.login.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPUtils {
    public static final String FILE = "login_sdk";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getIsVip(Context context) {
        return sp(context).getBoolean("is_vip", false);
    }

    public static void setIsVip(Context context, boolean vip) {
        sp(context).edit().putBoolean("is_vip", vip).apply();
    }

    public static void setIsVipLife(Context context, boolean vipLife) {
        sp(context).edit().putBoolean("is_vip_life", vipLife).apply();
    }

    public static void setVipExpire(Context context, String expire) {
        sp(context).edit().putString("vip_expire", expire).apply();
    }

    public static boolean getUserSuccess(Context context) {
        return sp(context).getBoolean("user_success", false);
    }

    public static void setUserSuccess(Context context, boolean success) {
        sp(context).edit().putBoolean("user_success", success).apply();
    }

    public static UserLogin getUserLogin(Context context) {
        return new UserLogin(sp(context).getString("token", ""));
    }

    public static class UserLogin {
        private final String token;

        UserLogin(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
