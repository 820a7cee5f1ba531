/*
 * Checks the bottom tabs of the main screen: which fragment each tab puts into fl_content, that
 * closing the screen ends its timer threads, and that the ad tabs follow the is_open_ad
 * preference. Every test starts from a fresh Flow.launch.
 */
package com.example.a14409.countdownday;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.ui.fragment.MainFragment;
import com.example.a14409.countdownday.ui.fragment.MoreFragment;
import com.example.a14409.countdownday.ui.fragment.SquareFragment;
import com.example.a14409.countdownday.ui.fragment.TimeCounterFragment;
import com.example.a14409.countdownday.ui.fragment.UtilsFragment;
import com.example.a14409.countdownday.ui.fragment.WebFragment;
import com.jalbedor.sm_fl.activity.HomaMainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** J2: the bottom tabs, their visibility rules and the reward icon. */
public class MainTabsTest extends AppTest {
    @Test
    public void eachTabPutsItsFragmentInTheContentAndTheRewardIconOpensTheWelfarePage() {
        MainActivity main = Flow.launch().get();
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        // ids and fragments are paired by index. Each check needs an idle before the fragment in
        // fl_content is looked up.
        int[] ids = {R.id.rb_order_count, R.id.rb_center, R.id.rb_util, R.id.rb_mine, R.id.rb_more, R.id.rb_count};
        Class<?>[] fragments = {TimeCounterFragment.class, SquareFragment.class, UtilsFragment.class, WebFragment.class,
                MoreFragment.class, MainFragment.class};
        for (int i = 0; i < ids.length; i++) {
            tabs.check(ids[i]);
            Flow.idle();
            assertEquals(fragments[i], main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getClass());
        }
        Flow.click(main, R.id.reward);
        Flow.started(HomaMainActivity.class);
    }

    @Test
    public void closingTheMainScreenStopsItsTicks() {
        // Flow.launch opens the main screen; the check needs at least one new Timer thread and
        // waits for all of them to end after destroy.
        Flow.closingEndsTheTimersOf(Flow::launch);
    }

    @Test
    public void adTabsShowOnlyWhenTheAdServiceIsOn() {
        MainActivity main = Flow.launch().get();
        // Without is_open_ad set, rb_mine, rb_center and ll_fl start hidden.
        assertEquals(View.GONE, main.findViewById(R.id.rb_mine).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rb_center).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_fl).getVisibility());

        // The flag is read when the screen is set up, so a second launch is needed to see the tabs
        // appear.
        SPStaticUtils.put("is_open_ad", true);
        ActivityController<MainActivity> withAds = Flow.launch();
        assertEquals(View.VISIBLE, withAds.get().findViewById(R.id.rb_mine).getVisibility());
        assertEquals(View.VISIBLE, withAds.get().findViewById(R.id.rb_center).getVisibility());
    }
}
