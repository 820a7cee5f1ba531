/*
 * Bridges a WebView page and the native app. Page script calls the @JavascriptInterface methods,
 * and many of them only forward to an onShareLineterClick listener that the host activity
 * supplies. Values go back to the page by invoking named JavaScript functions through AgentWeb's
 * quickCallJs rather than by return values; the boolean getters are the exception. The object also
 * holds small page-driven state: an inBaidu flag, a reading timer with an isReading flag, and a
 * download progress loop run by mHandler. watchAd and hideAd cast the activity to
 * HomaMainActivity, so those two calls require that host.
 */
package com.jalbedor.sm_fl.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.blankj.utilcode.util.SPStaticUtils;
import com.just.agentweb.AgentWeb;
import com.jalbedor.baselibrary.utils.AppUtils;
import com.jalbedor.baselibrary.utils.ToastUtils;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.sm_fl.activity.HomaMainActivity;
import com.jalbedor.sm_fl.activity.MyWebViewActivity;
import com.jalbedor.sm_fl.dialog.ADDilaog;
import com.jalbedor.sm_fl.dialog.GetCoinDialog;
import com.jalbedor.sm_fl.utils.Contants;
import com.jalbedor.sm_fl.utils.DownLoadUtils;
import com.jalbedor.sm_fl.utils.DownloadObserver;
import com.jalbedor.sm_fl.utils.HelpUtils;
import com.jalbedor.sm_fl.utils.SPUtil;

public class AndroidJavaScriptInterface {

    private AgentWeb agent;
    /**
     * Held as an Activity rather than a Context because runOnUiThread, finish and the
     * HomaMainActivity casts all need the activity itself.
     */
    private Activity context;
    /**
     * Bound to the main looper so callAndroid's share dispatch runs on the UI thread.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());
    /**
     * Also a main-looper handler; only getPhoneBaseInfo posts to it.
     */
    private Handler delivergetPhone = new Handler(Looper.getMainLooper());
    /**
     * Null until setOnShareLineterClick is called; every forwarding method checks for null, so
     * page calls made before then are dropped without error.
     */
    private onShareLineterClick mOnShareLineterClick;
    /**
     * Only the page itself sets and reads this flag, through setInBaiduTrue, getInBaidu and
     * setInInBaiduFalse; it lets the page keep the value across its own navigations.
     */
    private boolean inBaidu;
    private DownloadObserver mDownloadObserver;

    public AndroidJavaScriptInterface(AgentWeb agentWeb, Activity context) {
        this.agent = agentWeb;
        this.context = context;
        Log.d("mrs", "------------AndroidJavaScriptInterface----------------");
    }

    /**
     * Callbacks the host activity implements to carry out page requests: sharing, login, mini
     * programs, top-up payments, downloads and page-state reports.
     */
    public interface onShareLineterClick {
        void setJsUserInfo();

        void shareWX(String url, String text, String types, int typeShare);

        void shareWXfrindes(String url, String text, String types, int typeShare);

        void LoginWechat(String openid, String UnionId);

        void onStartWechaApplet(String pageurl);

        void onStartNews();

        void onStartGame();

        void onAppDowload(String url);

        void startSeparateModule();

        void openSMS(String url, String number);

        void useApp(String url);

        void startMainActivty();

        void payPhoneTopUp(String serialNum, String amt, String orderNum);

        void payQCoinTopUp(String serialNum, String amt, String orderNum);

        void setLogContent(String log);

        void shareQQ(String url, String text, String types, String icon, int type);

        void shareQQQzone(String url, String text, String types, String icon, int type);

        void shareWB(String text, String url, String icon, int type);

        void getOnPageScrollFlag(String scrollFlag);//页面滚动

        void getUserSignStatus(String userId);//签到状态

        void getActivityFlag(String userId);//活动状态

        //小程序
        void AppStartsmallProgram(String appId, String appPath, int type);

        //apk 下载
        void ApkDownload(String name, String appId, String appPath, String type);
    }

    public void setOnShareLineterClick(onShareLineterClick listener) {
        this.mOnShareLineterClick = listener;
    }

    @JavascriptInterface
    public void callAndroid(final String msg, final String titleOrNickName, final String desc, final String thumImage, final int dualtone) {
        // The share callbacks may open other apps or show UI, so the dispatch is posted to the
        // main looper instead of running on the bridge thread.
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Both the action name and the title must be non-empty. An unrecognised action
                // name falls through every branch and nothing happens.
                if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(titleOrNickName)) {
                    if ("shareWechat".equals(msg)) {
                        getWechatApi(titleOrNickName, desc, true, thumImage, dualtone);
                    } else if ("shareMoments".equals(msg)) { //朋友圈
                        getWechatApi(titleOrNickName, desc, false, thumImage, dualtone);
                    } else if ("shareQQ".equals(msg)) {
                        if (mOnShareLineterClick != null) {
                            // For QQ and Qzone the action name itself fills the listener's url
                            // parameter. The WeChat and Weibo paths pass only title, description,
                            // image and type.
                            mOnShareLineterClick.shareQQ(msg, titleOrNickName, desc, thumImage, dualtone);
                        }
                    } else if ("shareQzone".equals(msg)) {
                        if (mOnShareLineterClick != null) {
                            mOnShareLineterClick.shareQQQzone(msg, titleOrNickName, desc, thumImage, dualtone);
                        }
                    } else if ("shareWeibo".equals(msg)) {
                        // Any exception thrown by the Weibo callback is shown to the user as a
                        // long toast saying the Weibo client is not installed.
                        try {

                            if (mOnShareLineterClick != null) {
                                mOnShareLineterClick.shareWB(titleOrNickName, desc, thumImage, dualtone);
                            }
                        } catch (Exception e) {
                            Toast.makeText(context, "检查到您手机没有安装微博客户端，请安装后使用该功能", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void getPhoneBaseInfo() {
        delivergetPhone.post(new Runnable() {
            @Override
            public void run() {
                Log.d("zz", "===========================>getPhoneBaseInfo=========================");
            }
        });
    }

    @JavascriptInterface
    public void startNews() {
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.onStartNews();
        }
    }

    @JavascriptInterface
    public void onStartGame() {
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.onStartGame();
        }
    }

    @JavascriptInterface
    public void openMiniProgram(String pageurl) {
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.onStartWechaApplet(pageurl);
        }
    }


    @JavascriptInterface
    public void loginByThirdParty(String openid, String UnionId) {
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.LoginWechat(openid, UnionId);
        }
    }

    @JavascriptInterface
    public void startSeparateModule() {
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.startSeparateModule();
        }
    }

    @JavascriptInterface
    public void getCaptcha(String url, String number) {
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.openSMS(url, number);
        }
    }

    @JavascriptInterface
    public void MsgLoadUserInfoData() {
        Log.d("zz", "===========================>MsgLoadUserInfoDate=========================");

    }


    @JavascriptInterface
    public void appDownload(String url) {
        Log.d("zz", "===========================>=appDownload========================");
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.onAppDowload(url);
        }
    }

    @JavascriptInterface
    public void useApp(String url) {
        Log.d("zz", "===========================>=useApp========================");
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.useApp(url);
        }
    }


    /**
     * isFriend selects the target: true calls shareWX, used by "shareWechat", and false calls
     * shareWXfrindes, used by "shareMoments".
     */
    private void getWechatApi(String titleOrNickName, String desc, boolean isFriend, String thumImage, int dualtone) {
        if (mOnShareLineterClick != null) {
            if (isFriend) {
                mOnShareLineterClick.shareWX(titleOrNickName, desc, thumImage, dualtone);
            } else {
                mOnShareLineterClick.shareWXfrindes(titleOrNickName, desc, thumImage, dualtone);
            }
        }
    }

    @JavascriptInterface
    public void startFristActivity() {
        Log.d("zz", "===========================>=startFristActivity========================");
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.startMainActivty();
        }
    }

    @JavascriptInterface
    public void payPhoneTopUp(String serialNum, String amt, String orderNum) {
        Log.d("zz", "===========================>=payPhoneTopUp========================");
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.payPhoneTopUp(serialNum, amt, orderNum);
        }
    }

    @JavascriptInterface
    public void payQCoinTopUp(String serialNum, String amt, String orderNum) {
        Log.d("zz", "===========================>=payPhoneTopUp========================");
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.payQCoinTopUp(serialNum, amt, orderNum);
        }
    }

    @JavascriptInterface
    public void getOnPageScrollFlag(String scrollFlag) {
        Log.d("zz", "===========================>=getOnPageScrollFlag========================");
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.getOnPageScrollFlag(scrollFlag);
        }
    }

    @JavascriptInterface
    public void getUserSignStatus(String userId) {
        Log.d("zz", "===========================>=getUserSignStatus========================" + userId);
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.getUserSignStatus(userId);
        }
    }

    @JavascriptInterface
    public void getActivityFlag(String userId) {
        Log.d("zz", "===========================>=getActivityFlag========================" + userId);
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.getActivityFlag(userId);
        }
    }

    @JavascriptInterface
    public void setLogContent(String log) {
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.setLogContent(log);
        }
    }

    @JavascriptInterface
    public void AppStartsmallProgram(String appId, String appPath, int type) {
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.AppStartsmallProgram(appId, appPath, type);
        }
    }

    @JavascriptInterface
    public void ApkDownload(String name, String appId, String gitPath, String type) {
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.ApkDownload(name, appId, gitPath, type);
        }
    }

    @JavascriptInterface
    public void VueTest() {
        ToastUtils.allShow("vue Test ok");

    }

    @JavascriptInterface
    public void watchAd(int id, String key) {
        // Shows a rewarded video with an empty string as the second argument, passing on the
        // page's id and key. The activity must be a HomaMainActivity, or the cast throws
        // ClassCastException on the bridge thread.
        HelpUtils.ShowRewardVideo((HomaMainActivity) context, "", agent, id, key);
    }

    @JavascriptInterface
    public void toMarket() {
        // Opens the store page for this app's own package.
        goToMarket(context, AppUtils.getPackageName(context));
    }

    @JavascriptInterface
    @Deprecated
    public void sign(int ll, int cc) {
        // Adds cc to the stored "total" and toasts it; for example, a stored 120 and cc = 30 store
        // 150. A read or cast failure is toasted instead of thrown.
        try {
            long total = (Long) SPUtil.get(context, "total", 0L);
            SPUtil.put(context, "total", total + cc);
            ToastUtils.allShow("签到成功" + cc);
        } catch (Exception e) {
            ToastUtils.allShow(e.toString());
        }
    }

    @JavascriptInterface
    public void gotoBaidu() {
        // Replaces the current page in the same WebView; the bridge object stays attached.
        agent.getUrlLoader().loadUrl(ADConstant.BAIDU_URL);
    }

    @JavascriptInterface
    public void setInBaiduTrue() {
        inBaidu = true;
    }

    @JavascriptInterface
    public boolean getInBaidu() {
        return inBaidu;
    }

    @JavascriptInterface
    public void setInInBaiduFalse() {
        inBaidu = false;
    }

    /**
     * Wall-clock start and end of a reading session in milliseconds. Both are 0 before the first
     * session and reset to -1 after each end.
     */
    private long timeCountStart;
    private long timeCountEnd;

    @JavascriptInterface
    public void ReadNowStart() {
        try {
            timeCountStart = System.currentTimeMillis();
            Log.d("timeCount", String.valueOf(timeCountStart));
            // Starting the timer also marks the page as reading, so getIsReading returns true
            // until ReadNowEnd clears it.
            ReadNowing();
        } catch (Exception e) {
            Log.d("timeCount", e.toString());
        }
    }

    @JavascriptInterface
    public void ReadNowEnd() {
        // Covers both "never started" (0) and "already ended" (-1), so an end without a matching
        // start neither reports nor clears isReading.
        if (timeCountStart <= 0) {
            return;
        }
        timeCountEnd = System.currentTimeMillis();
        Log.d("timeCount", String.valueOf(timeCountEnd));
        long readSeconds = timeCountEnd - timeCountStart;
        // Integer division drops the fraction: a start of 10_000 and an end of 73_500 give 63_500
        // ms, which becomes 63 s.
        readSeconds = readSeconds / 1000;
        Log.d("timeCount", String.valueOf(readSeconds) + " s");
        // The elapsed seconds go back to the page's readOver function as a string.
        agent.getJsAccessEntrace().quickCallJs("readOver", String.valueOf(readSeconds));
        timeCountEnd = -1;
        timeCountStart = -1;
        isReading = false;
    }

    private boolean isReading;

    @JavascriptInterface
    public boolean getIsReading() {
        return isReading;
    }

    @JavascriptInterface
    public void ReadNowing() {
        isReading = true;
    }

    private ADDilaog adDilaog;

    @JavascriptInterface
    public void ADialog(String coinNum) {

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new dialog is built on every call and replaces the stored reference. Both
                // button callbacks are empty, so the dialog's own handling is all that happens on
                // a click.
                adDilaog = new ADDilaog(context, coinNum, SPStaticUtils.getInt("is_ad_order"), new ADDilaog.OnClick() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRight() {

                    }
                });
                adDilaog.show();
            }
        });

    }

    private GetCoinDialog getDialog;

    @JavascriptInterface
    public void GetCoinDialog(String coinNum, String btnName) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The ad-order flag is read from shared preferences on each call. Clicking the
                // button calls the page's CoinBtnAction function.
                getDialog = new GetCoinDialog(context, coinNum, SPStaticUtils.getInt("is_ad_order"), btnName, new GetCoinDialog.OnClick() {
                    @Override
                    public void onClick() {
                        if (agent != null) {
                            agent.getJsAccessEntrace().quickCallJs("CoinBtnAction");
                        }
                    }
                });
                getDialog.show();
            }
        });

    }

    @JavascriptInterface
    public void finish() {
        context.finish();
    }

    @JavascriptInterface
    public void GoToWeb() {
        context.startActivity(new Intent(context, MyWebViewActivity.class));

    }

    @JavascriptInterface
    public void hideAd() {
        Log.d("mtta", "hideAd");
        // The cast runs on the bridge thread before posting, so a host that is not a
        // HomaMainActivity fails here. DeleteAd itself runs on the UI thread.
        HomaMainActivity homaMainActivity = (HomaMainActivity) context;
        homaMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                homaMainActivity.DeleteAd();
            }
        });

    }

    @JavascriptInterface
    public void getDevicedId() {
        String devicedId = AppUtils.getDevicedId(context);
        Log.d("getDevicedId", devicedId);
        // The bridge method returns nothing; the page receives the id by its getDeviceid function
        // being called. The version, package and app-name getters below work the same way.
        agent.getJsAccessEntrace().quickCallJs("getDeviceid", devicedId);
    }

    @JavascriptInterface
    public void getVersionName() {
        String versionName = AppUtils.getVersionName(context);
        Log.d("getDevicedId", versionName);
        agent.getJsAccessEntrace().quickCallJs("getVersionName", versionName);
    }

    @JavascriptInterface
    public void getPkg() {
        // A non-empty Contants.APP_PKG takes precedence over the installed package name, so the
        // page can be told a different package than the running one.
        if (!TextUtils.isEmpty(Contants.APP_PKG)) {
            agent.getJsAccessEntrace().quickCallJs("getPackageName", Contants.APP_PKG);
        } else {
            String packagename = com.blankj.utilcode.util.AppUtils.getAppPackageName();
            Log.d("getpkg", packagename);
            agent.getJsAccessEntrace().quickCallJs("getPackageName", packagename);
        }

    }

    @JavascriptInterface
    public void getAppName() {
        String appName = AppUtils.getAppName(context);
        Log.d("getappname", appName);
        agent.getJsAccessEntrace().quickCallJs("getAppName", appName);
    }

    @JavascriptInterface
    public void installApk() {
        Log.d("installApk", "installApk");
        DownLoadUtils.checkStatus(context);
    }

    @JavascriptInterface
    public void total() {
        try {

            // The stored value must be a Long. Any other stored type makes the cast throw, and the
            // exception text is toasted instead of being sent to the page.
            long total = (Long) SPUtil.get(context, "total", 0L);
            Log.d("totalll", total + "");
            agent.getJsAccessEntrace().quickCallJs("total", String.valueOf(total));
        } catch (Exception e) {
            ToastUtils.allShow(e.toString());
        }
    }

    @JavascriptInterface
    public void login() {


    }

    // what == 1 polls the download percent; any other message reports progress to the page
    private Handler mHandler = new Handler() {

        // Runs a progress loop: a what = 1 message asks DownLoadUtils for the current percent of
        // the saved download id, passing this handler along. Any other message carries the percent
        // in arg1.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    DownLoadUtils.getDownloadPercent(context, mHandler, DownLoadUtils.getDownloadId());
                    break;
                default:
                    if (agent != null) {
                        // For example, arg1 = 42 calls the page's updateProgressCount("42"). The
                        // value is not checked for range.
                        agent.getJsAccessEntrace().quickCallJs("updateProgressCount",
                                msg.arg1 + ""
                        );
                        Log.d("下载进度", msg.arg1 + "");
                    }
                    // The loop stops only when a report of exactly 100 arrives; every other value
                    // schedules another poll at once, with no delay between rounds.
                    if (msg.arg1 != 100) {
                        sendEmptyMessage(1);
                    }
                    break;
            }
        }
    };

    @JavascriptInterface
    public void download(String url) {
        Log.d("urlllll", url);
        // An empty or null url only produces a toast and starts nothing.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.allShow("下载链接未配置");
            return;
        }
        // Only packages from the welfare page's own site are downloaded and offered for install.
        Uri address = Uri.parse(url);
        Uri welfare = Uri.parse(Contants.H5_URL);
        // Only the scheme and host are compared, as exact strings; port and path may differ. A url
        // on a different scheme or host returns silently, without a toast.
        if (!welfare.getScheme().equals(address.getScheme()) || !welfare.getHost().equals(address.getHost())) {
            return;
        }
        try {
            // Saves to the public Downloads directory under the fixed name "app.apk", with roaming
            // not allowed. Errors from building or enqueuing are caught below and shown as a
            // failure toast.
            new DownLoadUtils.Builder()
                    .setAllowedOverRoaming(false)
                    .setSaveFilePath(Environment.DIRECTORY_DOWNLOADS)
                    .setFileName("app.apk")
                    .setFileUrl(url)
                    .setNotificationTitle("下载任务")
                    .setNotificationShowText("下载中")
                    .create(context).createDownload();
            ToastUtils.allShow("正在下载");

            // Starts the mHandler progress loop, which keeps polling until the page has been sent
            // 100.
            mHandler.sendEmptyMessage(1);
        } catch (Exception e) {
            Log.d("errorrr", e.toString());
            ToastUtils.allShow("下载失败");
        }
    }

    public static void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the text after a row of equals signs as a short toast through the utilcode ToastUtils.
     * It needs no instance state.
     */
    @JavascriptInterface
    public static void handleEditBtnText(String text) {
        com.blankj.utilcode.util.ToastUtils.showShort("=========" + text);
    }
}
