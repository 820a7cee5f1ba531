/*
 * Converts dp to pixels, adding 0.5 before truncation to round to nearest.
 */
package com.example.a14409.countdownday.utils;

import android.content.Context;

public class DPUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
