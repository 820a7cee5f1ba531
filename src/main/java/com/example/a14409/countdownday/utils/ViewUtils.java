package com.example.a14409.countdownday.utils;

import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * The app's themes: the stored one ("theme") paints the screens' backgrounds.
 */
public class ViewUtils {
    public static final String[] THEME_NAMES = {"简约白", "天空蓝", "薄荷绿", "樱花粉"};
    public static final int[] THEME_COLORS = {0xFFF5F5F5, 0xFFE3F2FD, 0xFFE8F5E9, 0xFFFCE4EC};

    public static void setBg(View view) {
        if (view != null) {
            view.setBackgroundColor(THEME_COLORS[SPStaticUtils.getInt("theme", 0)]);
        }
    }
}
