/* Stand-in for the Pangle (bytedance) ad SDK, an ad service that is not rebuilt here: no ad is ever served. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
