/*
 * Checks the app's start paths, each on a fresh app prepared by AppTest. It covers the first
 * launch through the welcome screen into a main list holding one default entry, 新年, with
 * LockService started. It also covers a later launch skipping welcome, a countdownday task link
 * routed through MainActivity to HomaMainActivity, and the market page opened on a launch soon
 * after install.
 */
package com.example.a14409.countdownday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.ui.activity.SplashNewActivity;
import com.example.a14409.countdownday.ui.activity.start.StartActivity;
import com.example.a14409.countdownday.ui.service.LockService;
import com.jalbedor.sm_fl.activity.HomaMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J1: the launcher, the welcome screen, the default entry, the task deep link and the market prompt. */
public class AppStartTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchWelcomesThenListsTheDefaultEntryAndLaterLaunchesGoStraightToMain() {
        // The splash runs on a fresh store and so has to route to StartActivity. The second splash
        // below, after start has been pressed, has to go directly to MainActivity.
        Robolectric.buildActivity(SplashNewActivity.class).setup();
        StartActivity start = Flow.open(StartActivity.class).get();
        Flow.click(start, R.id.start_btn);
        MainActivity main = Flow.open(MainActivity.class).get();
        Flow.idle();
        // LockService has to be the next service recorded by the shadow application once main has
        // settled.
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        RecyclerView list = main.findViewById(R.id.recycler_main);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView headline = Flow.row(list, 0).findViewById(R.id.item_headline);
        assertEquals("新年", headline.getText().toString());

        Robolectric.buildActivity(SplashNewActivity.class).setup();
        Flow.started(MainActivity.class);
    }

    @Test
    public void taskLinkOpensTheWelfarePageThroughMainActivity() {
        ActivityController<MainActivity> main = Flow.launch();
        // A view intent using the scheme and path of the task link. The splash has to forward it
        // to MainActivity with from=task and start nothing else.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("countdownday://app/push/task"));
        Robolectric.buildActivity(SplashNewActivity.class, link).setup();
        Intent task = Flow.started(MainActivity.class);
        assertEquals("task", task.getStringExtra("from"));
        assertNull(shadowOf(app).getNextStartedActivity());
        // Delivers the forwarded intent to the running main through onNewIntent, which has to open
        // the welfare page.
        main.newIntent(task);
        Flow.started(HomaMainActivity.class);
    }

    @Test
    public void everyThirdLaunchInTheFirstMonthOpensTheMarketPage() {
        // Marks the app as installed right now, so the launches fall within its first month.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
        Flow.launch();
        Flow.launch();
        // Activities started by the first two launches are cleared, so the market check only sees
        // the third.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(SplashNewActivity.class).setup();
        // The third main is built from the intent the splash sent, and it is this main that has to
        // start the market page.
        Robolectric.buildActivity(MainActivity.class, Flow.started(MainActivity.class)).setup();
        Intent market = shadowOf(app).getNextStartedActivity();
        assertTrue(market.getData().toString().startsWith("market://details?id=" + app.getPackageName()));
    }
}
