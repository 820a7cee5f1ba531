/* Replacement for the maker's base library toast helper: shows the text from any thread. */
package com.jalbedor.baselibrary.utils;

import com.example.a14409.countdownday.utils.SmToast;

public class ToastUtils {
    public static void allShow(String text) {
        SmToast.toast(text);
    }
}
