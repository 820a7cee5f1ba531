/* Stand-in for the Pangle (bytedance) ad SDK, an ad service that is not rebuilt here: no ad is ever served. */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_DOWNLOAD = 4;

    enum RitScenes { CUSTOMIZE_SCENES }
}
