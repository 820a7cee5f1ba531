/*
 * Loads and shows a rewarded video ad and, when no ad is ready, falls back to a locally stored
 * reward video. initGDTAd requests an ad and keeps it in static fields, and its callbacks set the
 * loaded and shown flags and start a new load when an ad is closed. The H5 ShowRewardVideo stores
 * the activity, web container, coin amount and button label, which AddUserCoin later reads to call
 * into the page and show the coin dialog. getHttpSMRewardVideo fetches a video descriptor and
 * downloads the file that PlaySMRewardVideo looks for, so it has to finish first for the fallback
 * to play. All state is static and shared by every caller.
 */
package com.jalbedor.sm_fl.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.just.agentweb.AgentWeb;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.ToastUtils;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.sm_fl.activity.HomaMainActivity;
import com.jalbedor.sm_fl.activity.RewardVideoWvActivity;
import com.jalbedor.sm_fl.bean.RewardVideoBean;
import com.jalbedor.sm_fl.dialog.GetCoinDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HelpUtils {

    /**
     * True only after onRewardVideoCached; the H5 show path needs it together with a non-null ad,
     * otherwise it plays the local fallback.
     */
    private static boolean mIsLoaded = false;
    private static boolean mHasShowDownloadActive = false;
    /**
     * Holds the ad from the latest load; each show path nulls it right after showing, so one
     * loaded ad is shown at most once here.
     */
    private static TTRewardVideoAd mttRewardVideoAd = null;
    private static TTAdNative mTTAdNative;
    /**
     * Set true on video completion or reward verification and false on a skip; nothing in this
     * class resets it on load or show.
     */
    public static boolean isShowed = false;
    private static AgentWeb agentWeb;
    /**
     * mActivity, coin and mBtnName are written by the H5 ShowRewardVideo and read by AddUserCoin.
     */
    private static Activity mActivity;
    public static int type;
    public static int coin;
    /**
     * Starts at 0, so the first isFastClick call returns true.
     */
    private static long lastClickTime;

    // 防止暴力点击
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    public static String mBtnName;

    /**
     * 初始化激励视频广告
     **/
    public static void initGDTAd(Activity activity, AgentWeb web) {

        // With no configured code id or no web container nothing is requested, and any previously
        // held ad stays in place.
        if (TextUtils.isEmpty(ADConstant.CSJ_REWARD_VIP_CODE_ID)) return;

        if (web == null) return;

        MobclickAgent.onEvent(activity, "ad init");
        ApiUtils.report("ad init");

        // A new loader is built from the given activity on every call, including the reloads
        // started from onAdClose.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        // 创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADConstant.CSJ_REWARD_VIP_CODE_ID)
                // 激励视频广告佣金名称
                .setRewardName("金币")
                // 激励视频广告佣金数量
                .setRewardAmount(2500)
                // 期望个性化模板广告view的size,单位dp
                .setExpressViewAcceptedSize(500, 500)
                // 用户id,必传参数
                .setUserID("user123")
                // 附加参数，可选
                .setMediaExtra("media_extra")
                // 视频方向，1竖屏，2横屏
                .setOrientation(1)
                .build();

        // Both flags are cleared before the request, so the H5 path treats no ad as ready while
        // the new one loads.
        mIsLoaded = false;
        mHasShowDownloadActive = false;
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                mIsLoaded = false;
                MobclickAgent.onEvent(activity, "ad init onError");
                ApiUtils.report("ad init onError");
                Log.d("mrs", "=============code=========" + code);
                Log.d("mrs", "=============message=========" + message);
            }

            @Override
            public void onRewardVideoCached() {
                // Only this callback marks the ad as ready for the H5 show path.
                mIsLoaded = true;
                MobclickAgent.onEvent(activity, "ad init onRewardVideoCached");
                ApiUtils.report("ad init onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                // The ad object arrives before its video is cached, so the flag stays false here
                // until onRewardVideoCached sets it.
                mIsLoaded = false;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        MobclickAgent.onEvent(activity, "ad init onAdShow");
                        ApiUtils.report("ad init onAdShow 展示");
                        Log.d("mrs", "==========激励视频广告展示回调===========");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        MobclickAgent.onEvent(activity, "ad init onAdVideoBarClick");
                        ApiUtils.report("ad init onAdVideoBarClick");
                        Log.d("mrs", "==========激励视频下载bar点击回调===========");
                    }

                    @Override
                    public void onAdClose() {
                        MobclickAgent.onEvent(activity, "ad init onAdClose");
                        ApiUtils.report("ad init onAdClose");
                        Log.d("mrs", "==========激励视频广告关闭回调===========");
                       // Closing an ad starts loading the next one with the same activity and web
                       // container, keeping an ad queued for the next show.
                       initGDTAd(activity,web);
                    }

                    @Override
                    public void onVideoComplete() {
                       Log.d("mrs", "==========激励视频播放完成回调===========");
                        Log.d("mrs complete", "overlookVideo");
                        try {
                           // Completion counts as watched even if onRewardVerify has not fired.
                           isShowed = true;
                           Log.d("mrs onreward", "overlookVideo");
                       } catch (Exception e) {
                           ToastUtils.allShow(e.toString());
                       }
                    }

                    @Override
                    public void onVideoError() {
                       Log.d("mrs", "==========激励播放错误回调===========");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                       isShowed = true;
                    }

                    @Override
                    public void onSkippedVideo() {
                       // A skip clears isShowed so the video is not counted as watched.
                       isShowed = false;
                        MobclickAgent.onEvent(activity, "ad init onSkippedVideo");
                       ApiUtils.report("ad init onSkippedVideo");
                       Log.d("mrs", "==========激励视频广告跳过回调===========");
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        // Reports an active download once, until onIdle or onDownloadFailed clears
                        // the flag; repeated progress callbacks in between are ignored.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            MobclickAgent.onEvent(activity, "ad init onDownloadActive");
                            ApiUtils.report("ad init onDownloadActive");
                            Log.d("mrs", "==========下载中，点击下载区域暂停===========");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        MobclickAgent.onEvent(activity, "ad init onDownloadPaused");
                        ApiUtils.report("ad init onDownloadPaused");
                        Log.d("mrs", "==========下载暂停，点击下载区域继续===========");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        mHasShowDownloadActive = false;
                        MobclickAgent.onEvent(activity, "ad init onDownloadFailed");
                        ApiUtils.report("ad init onDownloadFailed");
                        Log.d("mrs", "==========下载失败，点击下载区域重新下载===========");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        MobclickAgent.onEvent(activity, "ad init onDownloadFinished");
                        ApiUtils.report("ad init onDownloadFinished");
                        Log.d("mrs", "==========下载完成，点击下载区域重新下载===========");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        MobclickAgent.onEvent(activity, "ad init onInstalled");
                        ApiUtils.report("ad init onInstalled");
                        Log.d("mrs", "==========安装完成，点击下载区域打开===========");
                    }
                });
            }
        });
    }

    /**
     * 加载广告视频(h5)
     */
    public static void ShowRewardVideo(Activity activity, String types, AgentWeb agentWeb, int mCoin, String btnName) {
        // These statics are what AddUserCoin reads later, and they are stored before the show even
        // when the fallback path runs.
        HelpUtils.agentWeb = agentWeb;
        mActivity = activity;
        coin = mCoin;
        mBtnName = btnName;
        // Showing runs on the UI thread, and the ad state is checked when the runnable runs, not
        // when this method is called.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mttRewardVideoAd !=null && mIsLoaded) {
                        MobclickAgent.onEvent(activity, "ad init ShowRewardVideo");
                        ApiUtils.report("ad init ShowRewardVideo");
                        mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");//运营位场景(CUSTOMIZE_SCENES) 开发者自定义场景 scenes:id
                        // Dropping the reference after showing means the next show needs a fresh
                        // load, which onAdClose starts.
                        mttRewardVideoAd = null;
                    }else {
                        MobclickAgent.onEvent(activity, "ad  not init");
                        ApiUtils.report("ad not init");
                        // Without a cached ad the locally downloaded video is played instead, if
                        // its file exists.
                        PlaySMRewardVideo(activity);
                    }
                } catch (Exception e) {
                    // Any exception while showing is only logged.
                    Log.d("errorsssss",e.toString());
                }
            }
        });
    }

    /**
     * Does nothing unless the H5 ShowRewardVideo has run with a non-null web container. It calls
     * the page's overlookVideo JavaScript function, then shows the coin dialog with the stored
     * coin amount as text, the is_ad_order preference and the stored button label; the dialog's
     * click callback does nothing.
     */
    public static void AddUserCoin(){
        if (mActivity != null && agentWeb != null) {
            agentWeb.getJsAccessEntrace().quickCallJs("overlookVideo");
            new GetCoinDialog(mActivity, String.valueOf(coin), SPStaticUtils.getInt("is_ad_order"),mBtnName, new GetCoinDialog.OnClick() {
                @Override
                public void onClick() {
                    //一个Callback匿名类
                }
            }).show();
        }
    }

    /**
     * Unlike the H5 overload, this shows the ad whenever one is held, without checking the cached
     * flag, and when none is held it only logs and reports, with no local fallback.
     */
    public static void ShowRewardVideo(final HomaMainActivity context, String type, AgentWeb agentWeb) {
        try {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mttRewardVideoAd !=null) {
                        MobclickAgent.onEvent(context, "ad init ShowRewardVideo");
                        ApiUtils.report("ad init ShowRewardVideo");
                        mttRewardVideoAd.showRewardVideoAd(context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                       mttRewardVideoAd = null;
                    }else {
                        Log.d("mrs","========请先加载广告===============");
                        MobclickAgent.onEvent(context, "ad  not init");
                        ApiUtils.report("ad not init");
                    }
                }
            });
        } catch (Exception e) {
            ToastUtils.allShow(e.toString());
        }
    }

    /**
     * Same steps as the AgentWeb overload, with a plain WebView argument; an absent ad is only
     * logged and reported.
     */
    public static void ShowRewardVideo(final HomaMainActivity context, String type, WebView webView) {
        try {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mttRewardVideoAd != null) {
                        MobclickAgent.onEvent(context, "ad init ShowRewardVideo");
                        ApiUtils.report("ad init ShowRewardVideo");
                        mttRewardVideoAd.showRewardVideoAd(context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        mttRewardVideoAd = null;
                    } else {
                        Log.d("mrs","========请先加载广告===============");
                        MobclickAgent.onEvent(context, "ad  not init");
                        ApiUtils.report("ad not init");
                    }
                }
            });
        } catch (Exception e) {
            ToastUtils.allShow(e.toString());
        }
    }

    /**
     * 播放已下载到本地的激励视频
     **/
    public static void PlaySMRewardVideo(Activity activity) {
        // The path must match the folder and name that getHttpSMRewardVideo downloads to; if the
        // file is absent the call only logs.
        String destFileName = activity.getFilesDir().getAbsolutePath() + "/reward.mp4";
        File file = new File(destFileName);
        if (file.exists()) {
            Log.d("aa", "========当前视频存在============");
            Intent intent = new Intent(activity, RewardVideoWvActivity.class);
            // The player activity is started for a result, with
            // HomaMainActivity.REQUEST_REWARD_VIDEO as the request code.
            activity.startActivityForResult(intent, HomaMainActivity.REQUEST_REWARD_VIDEO);
        }else {
            Log.d("aa", "========当前视频不存在============");
        }
    }

    /**
     * 广告视频Json
     **/
    public static void getHttpSMRewardVideo(Activity activity) {
        // The blocking request runs on an IO thread; an IOException from the call reaches onFail.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws IOException {

                OkHttpClient client = new OkHttpClient.Builder().build();
                Request request = new Request.Builder().url("https://rap2api.taobao.org/app/mock/274395/taobao/getRewardVideo").build();
                Call call = client.newCall(request);
                Response response = call.execute();
                String result = response.body().string();

                RewardVideoBean bean = GsonUtils.fromJson(result, RewardVideoBean.class);

                // Only a non-null bean with code 200 and non-null data stores the deep link and
                // banner and starts the download; any other response returns with no change.
                if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                    SPUtils.getInstance().put("dplink", bean.getData().getDplink());
                    SPUtils.getInstance().put("banner2", bean.getData().getBanner_02());

                    // Saves into the files directory as reward.mp4, the name PlaySMRewardVideo
                    // checks; on success the absolute path is stored under videoPath, while
                    // progress and failure are ignored.
                    DownloadVideoUtil.download(bean.getData().getVideo(), activity.getFilesDir().getAbsolutePath(), "reward.mp4", new DownloadVideoUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {

                            SPUtils.getInstance().put("videoPath", file.getAbsolutePath());
                        }

                        @Override
                        public void onDownloading(int progress) {
                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                        }
                    });
                }
                // The task result is always null and onSuccess ignores it; the effects are the
                // stored preferences and the downloaded file.
                return null;
            }

            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }

    /**
     * Returns true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call. For
     * example, calls at 5000 ms and 5600 ms give true and then false, because 5600 - 5000 = 600 <
     * 1000.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The time is stored on every call, even a rejected one, so calls kept under 1000 ms apart
        // keep returning false.
        lastClickTime = curClickTime;
        return flag;
    }

}
