/* Stand-in for the maker's ad library (an ad service that is not rebuilt here): no ad is loaded or shown. */
package com.jalbedor.lib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.FrameLayout;

public class HelpUtils {
    public interface OnClick {
        void onClick();
    }

    public static void showStimulateVideoGuide(Activity activity) {
    }

    /** The task guide: its text in a plain dialog, confirmed through onClick. */
    public static void showTaskGuideWithAd(Activity activity, OnClick onClick, String text) {
        new AlertDialog.Builder(activity).setMessage(text)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onClick.onClick())
                .show();
    }

    public static void loadExpressAd(Context context, String codeId, FrameLayout container, int width, int height, String event) {
    }

    public static void csjAdVideo() {
    }
}
