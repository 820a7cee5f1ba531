/* Stand-in for the Pangle (bytedance) ad SDK, an ad service that is not rebuilt here: no ad is ever served. */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
