/*
 * Drives the welfare page HomaMainActivity through its JavaScript bridge, calling the bridge's
 * methods directly as the page script would. It checks the page side through ShadowWebView's last
 * loaded URL and last evaluated script. Setup opens the page from the main screen's reward entry
 * and takes the first child of web_parent as the page's WebView. The tests cover sign-in and coin
 * totals, app info, coin dialogs, ad hiding and navigation, a download whose progress is polled on
 * the main looper, the reading timer and a watched reward video.
 */
package com.example.a14409.countdownday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalbedor.sm_fl.activity.HomaMainActivity;
import com.jalbedor.sm_fl.activity.MyWebViewActivity;
import com.jalbedor.sm_fl.activity.RewardVideoWvActivity;
import com.jalbedor.sm_fl.common.AndroidJavaScriptInterface;
import com.jalbedor.sm_fl.dialog.ADDilaog;
import com.jalbedor.sm_fl.dialog.GetCoinDialog;
import com.jalbedor.sm_fl.utils.Contants;
import com.jalbedor.sm_fl.utils.DownLoadUtils;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWebView;

/** J15: the welfare page and the calls its page makes through AndroidJavaScriptInterface. */
public class WelfareTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HomaMainActivity page;
    private ShadowWebView web;
    private AndroidJavaScriptInterface bridge;

    @Before
    public void openTheWelfarePage() {
        Flow.click(Flow.launch().get(), R.id.reward);
        page = Flow.open(HomaMainActivity.class).get();
        web = shadowOf((WebView) ((ViewGroup) page.findViewById(com.jalbedor.sm_fl.R.id.web_parent)).getChildAt(0));
        // The cast requires the object registered under the name "android" to be an
        // AndroidJavaScriptInterface.
        bridge = (AndroidJavaScriptInterface) web.getJavascriptInterface("android");
    }

    private String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void thePageSignsInTotalsCoinsAndGetsTheAppsInfoAndDialogs() {
        assertEquals(Contants.H5_URL, web.getLastLoadedUrl());
        // Two sign-ins worth 10 and 15 coins, so total reports 25 as a quoted string.
        bridge.sign(1, 10);
        bridge.sign(2, 15);
        bridge.total();
        assertEquals("total('25')", web.getLastEvaluatedJavascript());
        bridge.getPkg();
        // Each info call answers by evaluating a page function with the value in single quotes.
        assertEquals("getPackageName('" + app.getPackageName() + "')", web.getLastEvaluatedJavascript());
        bridge.getAppName();
        assertEquals("getAppName('倒数日')", web.getLastEvaluatedJavascript());
        bridge.getVersionName();
        assertEquals("getVersionName('1.0')", web.getLastEvaluatedJavascript());
        bridge.toMarket();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());

        // The coin dialog shows "100" in its text, and its tv_get button calls CoinBtnAction()
        // back in the page.
        bridge.GetCoinDialog("100", "领取");
        assertTrue(ShadowDialog.getLatestDialog() instanceof GetCoinDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("恭喜您，已获得100金币，马上就可以提现喽", dialogText(com.jalbedor.sm_fl.R.id.content));
        Flow.click(ShadowDialog.getLatestDialog().findViewById(com.jalbedor.sm_fl.R.id.tv_get));
        assertEquals("CoinBtnAction()", web.getLastEvaluatedJavascript());
        // ADialog shows an ADDilaog with its own shorter message for the 20 coins.
        bridge.ADialog("20");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ADDilaog);
        assertEquals("恭喜您，获得20金币", dialogText(com.jalbedor.sm_fl.R.id.content));

        // hideAd hides fl_ad, GoToWeb starts MyWebViewActivity and finish closes the host page.
        bridge.hideAd();
        assertEquals(View.GONE, page.findViewById(com.jalbedor.sm_fl.R.id.fl_ad).getVisibility());
        bridge.GoToWeb();
        Flow.started(MyWebViewActivity.class);
        bridge.finish();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aDownloadReportsItsProgressToThePageAndThenInstalls() {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The plain http URL queues nothing with DownloadManager; only the https URL is queued.
        bridge.download("http://download.example/app.apk");
        assertEquals(0, shadowOf(manager).getRequestCount());
        bridge.download("https://fl.example/app.apk");
        // The request is looked up by the id DownLoadUtils kept from that enqueue.
        ShadowDownloadManager.ShadowRequest download = shadowOf(shadowOf(manager).getRequest(DownLoadUtils.getDownloadId()));
        download.setStatus(DownloadManager.STATUS_RUNNING);
        download.setTotalSize(200);
        download.setBytesSoFar(50);
        // 50 of 200 bytes gives 50 / 200 = 25 percent, which the poll reports within 2 s of looper
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("updateProgressCount('25')", web.getLastEvaluatedJavascript());
        // Installing before the download has succeeded starts nothing.
        bridge.installApk();
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // Once the download has succeeded the page gets 100, and install starts an activity with
        // the APK MIME type.
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("updateProgressCount('100')", web.getLastEvaluatedJavascript());
        bridge.installApk();
        assertEquals(DownLoadUtils.APK_MIME, shadowOf(app).getNextStartedActivity().getType());
    }

    @Test
    public void theReadingTimerReportsItsSecondsAndAWatchedVideoAddsCoins() throws Exception {
        // The reading timer runs on real time, so the test really sleeps: 1.1 s is reported as
        // whole seconds, '1'.
        bridge.ReadNowStart();
        assertTrue(bridge.getIsReading());
        Thread.sleep(1100);
        bridge.ReadNowEnd();
        assertEquals("readOver('1')", web.getLastEvaluatedJavascript());

        // Creates an empty reward.mp4 in the page's files directory before asking for the video;
        // createNewFile returning true also shows the file did not exist already.
        assertTrue(new File(page.getFilesDir(), "reward.mp4").createNewFile());
        bridge.watchAd(50, "领取");
        Flow.idle();
        Intent video = Flow.started(RewardVideoWvActivity.class);
        // Returning RESULT_OK from the video screen makes the page call overlookVideo() and show
        // the coin dialog for the 50 coins passed to watchAd.
        shadowOf(page).receiveResult(video, Activity.RESULT_OK, null);
        Flow.idle();
        assertEquals("overlookVideo()", web.getLastEvaluatedJavascript());
        assertEquals("恭喜您，已获得50金币，马上就可以提现喽", dialogText(com.jalbedor.sm_fl.R.id.content));
    }
}
