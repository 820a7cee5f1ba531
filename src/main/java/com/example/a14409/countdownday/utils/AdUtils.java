/*
 * Holds at most one loaded reward video in a static field. initGDTAd asks the ad SDK to load one
 * and stores it when the load callback arrives; ShowRewardVideo plays it once and then clears the
 * field. A show call made before the callback fires only shows a toast.
 */
package com.example.a14409.countdownday.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jalbedor.lib.ui.splash.ADConstant;

/**
 * The guide screen's reward video: loaded by initGDTAd, played by ShowRewardVideo when one was loaded.
 */
public class AdUtils {
    private static TTRewardVideoAd rewardVideoAd;

    public static void initGDTAd(Activity activity) {
        // With no code id nothing is loaded, so every later show call ends in the toast.
        if (TextUtils.isEmpty(ADConstant.CSJ_REWARD_VIP_CODE_ID)) return;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(ADConstant.CSJ_REWARD_VIP_CODE_ID).setOrientation(1).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Failures are only logged; the field keeps whatever it held before.
                Log.d("AdUtils", "reward video: " + code + " " + message);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
            }
        });
    }

    public static void ShowRewardVideo(Activity activity, String scenes) {
        if (rewardVideoAd == null) {
            SmToast.toast("暂无可播放的视频");
            return;
        }
        rewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, scenes);
        // Cleared so the same ad is never played twice; another initGDTAd call must load one
        // first.
        rewardVideoAd = null;
    }
}
