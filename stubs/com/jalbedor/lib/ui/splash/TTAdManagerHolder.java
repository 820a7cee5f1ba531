/* Stand-in for the maker's ad library (an ad service that is not rebuilt here): no ad is loaded or shown. */
package com.jalbedor.lib.ui.splash;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {
    public static void init(Context context) {
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
