/*
 * Checks how the app turns the user-info service's answer into VIP flags in the login
 * SharedPreferences file, and walks through the VIP guide screens. Before each test a
 * MockWebServer starts, and OkHttpUtils gets a client whose interceptor redirects every request to
 * that server; the server is shut down after each test. answer queues a JSON reply carrying a
 * token expiry and a VIP expiry. handled returns the path the app requested once the reply has
 * been processed, so the assertions see what the app's callback stored.
 */
package com.example.a14409.countdownday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.ui.activity.BegActivity;
import com.example.a14409.countdownday.ui.activity.GuideBuyActivity;
import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.jalbedor.login.ui.MemberVipActivity;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J14: the VIP guide and purchase screen, and the VIP flags from the user-info service. */
public class VipTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opens the same file SharedPUtils uses, so tests can seed raw keys and read back ones such as
     * vip_expire and is_vip_life.
     */
    private final SharedPreferences login = app.getSharedPreferences(SharedPUtils.FILE, 0);
    private final MockWebServer userInfo = new MockWebServer();
    private OkHttpClient client;

    @Before
    public void pointTheUserInfoServiceHere() throws Exception {
        userInfo.start();
        // Only the scheme, host and port are replaced; path and query pass through unchanged,
        // which is why handled can return "/user/GetUserInfo?token=t1".
        client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").host(userInfo.getHostName()).port(userInfo.getPort()).build())
                .build())).build();
        OkHttpUtils.initClient(client);
    }

    @After
    public void stop() throws Exception {
        userInfo.shutdown();
    }

    /**
     * Builds the reply shape the app parses: a Detail object with TokenExpired and VIPExpired,
     * each written as "yyyy-MM-dd HH:mm:ss".
     */
    private void answer(String tokenExpired, String vipExpired) {
        userInfo.enqueue(new MockResponse().setBody("{\"Detail\":{\"TokenExpired\":\"" + tokenExpired + "\",\"VIPExpired\":\"" + vipExpired + "\"}}"));
    }

    /** The user-info request the app sent, then its answer handled on the main thread. */
    private String handled() throws Exception {
        // takeRequest returns null if no request arrives within 5 s, and getPath then throws,
        // failing the test.
        String path = userInfo.takeRequest(5, TimeUnit.SECONDS).getPath();
        // The server seeing the request does not mean the reply has been handled. Waiting until
        // the client has no running calls, then idling the main looper, lets any callback posted
        // to the main thread run first.
        Flow.await(() -> client.dispatcher().runningCallsCount() == 0);
        Flow.idle();
        return path;
    }

    @Test
    public void theRefreshSetsVipForASignedInUserAndLogoutClearsIt() throws Exception {
        // Seeds a signed-in user with token t1 before launching, so the launch itself sends the
        // user-info request.
        login.edit().putBoolean("user_success", true).putString("token", "t1").commit();
        // Valid token and VIP until 2030: VIP is set, the expiry string is stored as is, and it
        // does not count as lifetime.
        answer("2099-01-01 00:00:00", "2030-06-01 00:00:00");
        MainActivity main = Flow.launch().get();
        assertEquals("/user/GetUserInfo?token=t1", handled());
        assertTrue(SharedPUtils.getIsVip(app));
        assertEquals("2030-06-01 00:00:00", login.getString("vip_expire", null));
        assertFalse(login.getBoolean("is_vip_life", false));

        // Logging out clears VIP and sign-in and leaves vip_expire as an empty string rather than
        // removing it.
        main.doCloseLogin();
        Flow.idle();
        assertFalse(SharedPUtils.getIsVip(app));
        assertFalse(SharedPUtils.getUserSuccess(app));
        assertEquals("", login.getString("vip_expire", null));
    }

    @Test
    public void expiriesDecideTheFlagsAndErrorsChangeNothing() throws Exception {
        MainActivity main = Flow.launch().get();
        SharedPUtils.setUserSuccess(app, true);
        // A VIP expiry in 2199 sets both VIP and the lifetime flag.
        answer("2099-01-01 00:00:00", "2199-01-01 00:00:00");
        main.getUserinfo("t");
        handled();
        assertTrue(SharedPUtils.getIsVip(app));
        assertTrue(login.getBoolean("is_vip_life", false));

        // A 500 reply leaves the flags from the previous answer untouched.
        userInfo.enqueue(new MockResponse().setResponseCode(500));
        main.getUserinfo("t");
        handled();
        assertTrue(SharedPUtils.getIsVip(app));

        // A past VIP expiry clears VIP and lifetime. The default of true in the lookup shows that
        // is_vip_life was written as false, not just missing.
        answer("2099-01-01 00:00:00", "2020-01-01 00:00:00");
        main.getUserinfo("t");
        handled();
        assertFalse(SharedPUtils.getIsVip(app));
        assertFalse(login.getBoolean("is_vip_life", true));

        // An expired token signs the user out and drops VIP even though the VIP expiry is still in
        // the future.
        answer("2020-01-01 00:00:00", "2199-01-01 00:00:00");
        main.getUserinfo("t");
        handled();
        assertFalse(SharedPUtils.getUserSuccess(app));
        assertFalse(SharedPUtils.getIsVip(app));
    }

    @Test
    public void theGuideOffersAVideoAPurchaseThatStaysUnpaidAndARating() {
        // Set before launching, so the new MainActivity shows the floating VIP guide button.
        SPStaticUtils.put("is_open_ad", true);
        MainActivity main = Flow.launch().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.floatbutton_guide_vip).getVisibility());
        Flow.click(main, R.id.ll_vip);
        GuideBuyActivity guide = Flow.open(GuideBuyActivity.class).get();
        Flow.click(guide, R.id.ll_video);
        // Asking for a video when none is available only shows a toast.
        assertEquals("暂无可播放的视频", ShadowToast.getTextOfLatestToast());
        Flow.click(guide, R.id.ll_vip);
        Activity purchase = Flow.open(MemberVipActivity.class).get();
        // The purchase screen opens but reports no result and does not grant VIP.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(purchase).getResultCode());
        assertFalse(SharedPUtils.getIsVip(app));
        Flow.click(guide, R.id.ll_beg);
        Flow.click(Flow.open(BegActivity.class).get(), R.id.btn_rate);
        // Rating opens a market: URI in another app.
        assertEquals("market", shadowOf(app).getNextStartedActivity().getData().getScheme());
        Flow.click(guide, R.id.back);
        assertTrue(guide.isFinishing());

        // The floating button starts the purchase screen directly, without going through the
        // guide.
        Flow.click(main, R.id.floatbutton_guide_vip);
        Flow.started(MemberVipActivity.class);
        // With VIP and clean mode both set, the next launch hides the ll_vip entry.
        SharedPUtils.setIsVip(app, true);
        SPStaticUtils.put("clean_mode_open", true);
        MainActivity vipWithCleanMode = Flow.launch().get();
        assertEquals(View.GONE, vipWithCleanMode.findViewById(R.id.ll_vip).getVisibility());
    }
}
