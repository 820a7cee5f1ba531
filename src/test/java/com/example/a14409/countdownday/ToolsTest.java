/*
 * Exercises the tools tab, which openTheToolsTab opens before each test by checking rb_util on a
 * freshly launched MainActivity. The first test runs the tab's own stopwatch and opens the
 * calendar, news, date calculator and stopwatch screens from their entries. It ends on the mine
 * tab's WebView. The second test checks the date calculator's toasts for missing or bad input.
 * useStopwatch serves both stopwatches and advances time only by idling the main looper for fixed
 * durations, so elapsed times are deterministic apart from a small tolerance in the patterns.
 */
package com.example.a14409.countdownday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CalendarView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.ui.activity.util.CalendarActivity;
import com.example.a14409.countdownday.ui.activity.util.DateComputeActivity;
import com.example.a14409.countdownday.ui.activity.util.NewsActivity;
import com.example.a14409.countdownday.ui.activity.util.TimerCountActivity;
import com.example.a14409.countdownday.ui.constant.ADConstant;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J12: the tools tab, the calendar, the date calculator, the news page and the stopwatches. */
public class ToolsTest extends AppTest {
    /**
     * Kept as a controller, not only as the activity, so useStopwatch can pause and resume the
     * main screen.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    @Before
    public void openTheToolsTab() {
        mainScreen = Flow.launch();
        main = mainScreen.get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_util);
        Flow.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Writes the field's text directly, so dates and day counts are supplied without going through
     * the field's click handling.
     */
    private static void set(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Starts, leaves and shows the screen again, laps after 1.5 s, pauses and resets the stopwatch shown by this activity. */
    private static void useStopwatch(ActivityController<? extends Activity> screen) {
        Activity activity = screen.get();
        Flow.click(activity, R.id.btn_start);
        // 500 ms of running, a pause and resume of the hosting screen, then 1000 ms more: 1.5 s in
        // total. The pattern accepts 00:01.4x or 00:01.5x, which proves the clock kept counting
        // across onPause/onResume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(text(activity, R.id.timing_text).matches("00:01\\.[45]\\d"));
        // A lap adds one row holding "计次1", two spaces and the current time.
        Flow.click(activity, R.id.btn_cup);
        RecyclerView laps = activity.findViewById(R.id.rc_time);
        assertEquals(1, laps.getAdapter().getItemCount());
        assertTrue(((TextView) Flow.row(laps, 0)).getText().toString().matches("计次1  00:01\\.[45]\\d"));
        // After pausing, one more second of looper time must leave the display exactly as it was.
        Flow.click(activity, R.id.btn_pause);
        String paused = text(activity, R.id.timing_text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(paused, text(activity, R.id.timing_text));
        // Reset zeroes the display and empties the lap list.
        Flow.click(activity, R.id.btn_init);
        assertEquals("00:00.00", text(activity, R.id.timing_text));
        assertEquals(0, laps.getAdapter().getItemCount());
    }

    @Test
    public void theToolsOpenAndComputeAndBothStopwatchesRun() {
        // The tools tab of the main screen hosts a stopwatch itself, so the main controller is
        // passed here.
        useStopwatch(mainScreen);

        Flow.click(main, R.id.util_calendar);
        CalendarActivity calendar = Flow.open(CalendarActivity.class).get();
        // The calendar screen adds a CalendarView as the first child of its content view.
        assertTrue(((ViewGroup) calendar.findViewById(R.id.content)).getChildAt(0) instanceof CalendarView);

        Flow.click(main, R.id.util_news);
        WebView news = (WebView) ((ViewGroup) Flow.open(NewsActivity.class).get().findViewById(R.id.content)).getChildAt(0);
        // The news screen adds a WebView to content and loads the app's ADConstant.WEBURL into it.
        assertEquals(ADConstant.WEBURL, shadowOf(news).getLastLoadedUrl());

        Flow.click(main, R.id.util_date);
        DateComputeActivity compute = Flow.open(DateComputeActivity.class).get();
        set(compute, R.id.tv_start_date, "2024-02-26");
        set(compute, R.id.et_days, "10");
        Flow.click(compute, R.id.btn_compute);
        assertEquals("2024-03-07  星期四", text(compute, R.id.tv_result));
        Flow.click(compute, R.id.rb_before);
        Flow.click(compute, R.id.btn_compute);
        assertEquals("2024-02-16  星期五", text(compute, R.id.tv_result));
        // getDays switches to difference mode: from 2024-01-01 to 2024-03-01 is 31 + 29 = 60 days.
        Flow.click(compute, R.id.getDays);
        set(compute, R.id.tv_start_date, "2024-01-01");
        set(compute, R.id.tv_end_date, "2024-03-01");
        Flow.click(compute, R.id.btn_compute);
        assertEquals("相差 60 天", text(compute, R.id.tv_result));

        Flow.click(main, R.id.util_timer);
        useStopwatch(Flow.open(TimerCountActivity.class));

        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_mine);
        Flow.idle();
        WebView mine = (WebView) ((ViewGroup) main.findViewById(R.id.fl_content)).getChildAt(0);
        assertEquals(com.jalbedor.lib.ui.splash.ADConstant.BAIDU_URL, shadowOf(mine).getLastLoadedUrl());
    }

    @Test
    public void theCalculatorsRefuseMissingOrBadInput() {
        Flow.click(main, R.id.util_date);
        DateComputeActivity compute = Flow.open(DateComputeActivity.class).get();
        // With no start date set, computing only shows a toast.
        Flow.click(compute, R.id.btn_compute);
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());
        set(compute, R.id.tv_start_date, "2024-02-26");
        set(compute, R.id.et_days, "abc");
        Flow.click(compute, R.id.btn_compute);
        assertEquals("请输入正确的天数", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(compute, R.id.tv_result));

        // Difference mode with only a start date asks for both dates.
        Flow.click(compute, R.id.getDays);
        set(compute, R.id.tv_start_date, "2024-01-01");
        Flow.click(compute, R.id.btn_compute);
        assertEquals("请选择两个日期", ShadowToast.getTextOfLatestToast());
    }
}
