/*
 * Shows a native express ad from the TTAdNative SDK inside a dialog with quit and video buttons,
 * through one shared instance. init builds the dialog and starts loadExpressAd, and the load
 * callback binds listeners through bindAdListener and renders the ad. Only a successful render
 * adds the ad view to the container and shows the dialog. Load errors, render failures, ad clicks
 * and dislike choices dismiss it instead. mExpressContainer, mAdDialog and mTTAd are shared
 * between init and these asynchronous callbacks, so a later init replaces what earlier callbacks
 * act on.
 */
package com.jalbedor.sm_fl.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.lib.ad.ExitADUtils;
import com.jalbedor.lib.ad.InsertAdUtils;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.lib.ui.splash.TTAdManagerHolder;
import com.jalbedor.lib.utils.HelpUtils;
import com.jalbedor.sm_fl.R;

import java.util.List;

public class MessageUtils {
    private FrameLayout mExpressContainer;
    private TTNativeExpressAd mTTAd;
    private Activity mContext;
    private Dialog mAdDialog;
    private TTAdNative mTTAdNative;

    /**
     * Double-checked locking creates the single instance on the first call. Every later call
     * returns that same object, so its fields persist from one dialog to the next.
     */
    public static MessageUtils getInstance() {
        if (instance == null) {
            synchronized (MessageUtils.class) {
                if (instance == null) {
                    instance = new MessageUtils();
                }
            }
        }
        return instance;
    }

    private static MessageUtils instance;
    /**
     * Set on the first download-progress callback and never reset in this class, so the
     * downloading message is logged only once per instance lifetime.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Recorded just before render, so the render success and failure logs can print the elapsed
     * milliseconds.
     */
    private long startTime = 0;

    /**
     * Does nothing when no ad unit ID is configured. Otherwise it closes the insert ad and the
     * exit ad, builds the dialog and starts loading. The dialog argument is the caller's own
     * dialog, which the quit and video buttons dismiss together with the ad dialog; it may be
     * null.
     */
    public void init(Activity mContext, Dialog dialog) {
        if (TextUtils.isEmpty(ADConstant.CSJ_MESSAGE_CODE_ID)) {
            Log.i("csjad", "load onNativeExpressAdLoad : CSJ_MESSAGE_CODE_ID empty");
            return;
        }
        ApiUtils.report("ad_type_message_init");
        InsertAdUtils.getInstance().closeAd();
        ExitADUtils.getInstance().onDestroy();

        this.mContext = mContext;
        mAdDialog = new Dialog(this.mContext, R.style.ad_message_dialog);
        mAdDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mAdDialog.setCancelable(true);
        mAdDialog.setCanceledOnTouchOutside(true);
        mAdDialog.setContentView(R.layout.layout_flweb_sdk);

        FrameLayout container = mAdDialog.findViewById(R.id.container);
        /**
         * 加载
         */
        // Loading is asynchronous, so the dialog is not shown here. onRenderSuccess shows it once
        // the view is ready.
        loadExpressAd(this.mContext, ADConstant.CSJ_MESSAGE_CODE_ID, container, "", "");

        mAdDialog.findViewById(R.id.bt_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiUtils.report("ad_type_message_quit");
                mAdDialog.dismiss();
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        // The close icon dismisses only the ad dialog and leaves the caller's dialog open.
        mAdDialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdDialog.dismiss();
            }
        });
        mAdDialog.findViewById(R.id.bt_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiUtils.report("ad_type_message_video");
                mAdDialog.dismiss();
                // The ad dialog is dismissed before the video ad starts, and the caller's dialog
                // after it.
                HelpUtils.csjAdVideo();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Creates a new TTAdNative from TTAdManagerHolder on each call and empties the container, so a
     * reused container never holds an old ad while the new one loads.
     */
    public void loadExpressAd(Context context, String adUnitId, FrameLayout container, String tt_appid, String tt_name) {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        mExpressContainer = container;
        //创建广告请求参数AdSlot,具体参数含义参考文档
        mExpressContainer.removeAllViews();
        // Only one ad is requested, which is why onNativeExpressAdLoad reads just the first entry.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adUnitId) //广告位id
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(250, 0) //期望模板广告view的size,单位dp
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("csjad", "load error : " + code + ", " + message);
                // Clears the container and dismisses the dialog, so nothing stays open after a
                // failed load.
                mExpressContainer.removeAllViews();
                if (mAdDialog != null) {
                    mAdDialog.dismiss();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result returns without dismissing anything, so the dialog stays unshown
                // and no listener is bound.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                Log.i("csjad", "load onNativeExpressAdLoad : ");
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    /**
     * Interaction callbacks are always bound. The download listener is bound only when the ad's
     * interaction type is a download, because the early return skips it otherwise.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.i("csjad", "onAdClicked");
                // A click dismisses the dialog at once, and no event is reported here.
                if (mAdDialog != null) {
                    Log.i("csjad", "dismiss");
                    mAdDialog.dismiss();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i("csjad", "onAdShow");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i("csjad", "render fail:" + (System.currentTimeMillis() - startTime) + "   " + msg + " code:" + code);
                if (mAdDialog != null) {
                    mAdDialog.dismiss();
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.i("csjad", "render suc:" + (System.currentTimeMillis() - startTime));
                // Any exception while swapping in the view or showing the dialog is only printed,
                // not rethrown.
                try {
                    mExpressContainer.removeAllViews();
                    mExpressContainer.addView(view);
                    if (mAdDialog != null) {
                        mAdDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //只有下载类广告才设置下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.i("csjad", "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.i("csjad", "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("csjad", "下载暂停，点击继续");

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("csjad", "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.i("csjad", "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.i("csjad", "点击安装");
            }
        });
    }

    /**
     * Uses mContext, so init must have run first. Choosing a dislike reason clears the container
     * and dismisses the dialog, while showing or cancelling the dislike menu does nothing.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback(mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                if (mAdDialog != null) {
                    mAdDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Destroys the last loaded ad and dismisses the dialog. The fields still point at them
     * afterwards until a later init replaces both.
     */
    public void onDestroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (mAdDialog != null) {
            mAdDialog.dismiss();
        }
    }

    public interface CallBack {
        void show();
        void dismiss();
    }
}
