/*
 * Drives the settings tab (rb_more) of the main screen and checks what each setting changes
 * elsewhere. Clean mode hides the ad tabs, the order and font size reshape the count list,
 * reminders write calendar events, and the theme and count style repaint the screens. Each test
 * launches through Flow and switches tabs with openTab. Preferences go through SPStaticUtils, and
 * calendar rows through Robolectric's ShadowContentResolver.
 */
package com.example.a14409.countdownday;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.activity.CompileActivity;
import com.example.a14409.countdownday.ui.activity.DesktopConfigActivity;
import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.ui.activity.ShowActivity;
import com.example.a14409.countdownday.ui.activity.util.ToolsActivity;
import com.example.a14409.countdownday.utils.DateUtils;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.jalbedor.login.ui.MemberVipActivity;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.jalbedor.sm_fl.activity.HomaMainActivity;
import com.jalbedor.sm_fl.activity.MyWebViewActivity;

import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/** J10 and J11: the settings page, the theme and the count style. */
public class SettingsTest extends AppTest {
    /**
     * Each test sets this from its own launch, and openTab reads it.
     */
    private MainActivity main;

    /**
     * Checks a tab button, then idles so the fragment change has finished before callers look up
     * its views.
     */
    private void openTab(int tab) {
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(tab);
        Flow.idle();
    }

    @Test
    public void cleanModeChangesTheTabsAndTheChosenOrderReordersTheList() {
        // Ads on and VIP status are set before launch. With both set, the more_clean_mode row is
        // visible.
        SPStaticUtils.put("is_open_ad", true);
        SharedPUtils.setIsVip(RuntimeEnvironment.getApplication(), true);
        ActivityController<MainActivity> controller = Flow.launch();
        main = controller.get();
        // Adds a second entry dated 2030-07-01 but created a minute in the future. Ordering by
        // newest creation therefore puts it first, while the default date order keeps the 2022
        // entry 新年 first.
        CompileData later = new CompileData();
        later.headline = "毕业";
        later.date = "2030-07-01";
        later.bgcolor = Constents.BgColor[1];
        later.stick = "0";
        later.createDate = new Date(System.currentTimeMillis() + 60_000);
        new SQLCreate(main, "Compile").Insert(later);
        Constents.ISRESU = true;

        openTab(R.id.rb_more);
        assertEquals(View.VISIBLE, main.findViewById(R.id.more_clean_mode).getVisibility());
        // Turning clean mode on shows rb_util, hides both ad tabs and stores clean_mode_open. A
        // pause and resume must keep the tabs hidden.
        Flow.click(main, R.id.switch_clean_mode);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_util).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rb_mine).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rb_center).getVisibility());
        assertTrue(SPStaticUtils.getBoolean("clean_mode_open"));
        controller.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.rb_mine).getVisibility());

        openTab(R.id.rb_count);
        RecyclerView list = main.findViewById(R.id.recycler_main);
        assertEquals("新年", Flow.headline(list, 0));
        openTab(R.id.rb_more);
        // Item 1 of the order dialog is the newest-added order, which moves 毕业 ahead of 新年.
        Flow.click(main, R.id.more_order);
        Flow.chooseItem(1);
        openTab(R.id.rb_count);
        assertEquals("毕业", Flow.headline(list, 0));
    }

    @Test
    public void eachRowOpensItsPage() {
        SPStaticUtils.put("is_open_ad", true);
        main = Flow.launch().get();
        openTab(R.id.rb_more);
        // rows and pages are paired by index. Each click must start an activity of exactly that
        // class.
        int[] rows = {R.id.more_desktop_config, R.id.more_tool, R.id.rl_more_mine, R.id.rl_more_fuli, R.id.more_agreement_user};
        Class<?>[] pages = {DesktopConfigActivity.class, ToolsActivity.class, MemberVipActivity.class, HomaMainActivity.class, MyWebViewActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Flow.click(main, rows[i]);
            Flow.started(pages[i]);
        }
        // Feedback, app settings and the update check leave the app through implicit intents. They
        // are checked by action, or by the market scheme for the update check.
        Flow.click(main, R.id.more_feedback);
        assertEquals(Intent.ACTION_SENDTO, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        Flow.click(main, R.id.more_setting);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        Flow.click(main, R.id.more_check_update);
        assertEquals("market", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getScheme());
        // Confirming the service dialog copies KF_NUMBER to the clipboard.
        Flow.click(main, R.id.more_server);
        Flow.confirm(DialogInterface.BUTTON_POSITIVE);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(com.jalbedor.lib.ui.splash.ADConstant.KF_NUMBER, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theFontSizeSetsTheListHeadlinesAndTheCleanModeGuideGoesOnceSettingsAreSeen() {
        SPStaticUtils.put("is_open_ad", true);
        main = Flow.launch().get();
        // The clean-mode guide shows at launch and hides once the settings tab opens. A later
        // launch keeps it hidden.
        View guide = main.findViewById(R.id.rl_clean_mode_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        openTab(R.id.rb_more);
        assertEquals(View.GONE, guide.getVisibility());
        Flow.click(main, R.id.more_fontsize);
        // Item 2 of the font dialog gives 18 sp headlines. The size is compared in pixels through
        // scaledDensity, within 0.01.
        Flow.chooseItem(2);

        openTab(R.id.rb_count);
        TextView headline = Flow.row(main.findViewById(R.id.recycler_main), 0).findViewById(R.id.item_headline);
        assertEquals(18 * main.getResources().getDisplayMetrics().scaledDensity, headline.getTextSize(), 0.01);
        assertEquals(View.GONE, Flow.launch().get().findViewById(R.id.rl_clean_mode_guide).getVisibility());
    }

    @Test
    public void withRemindersOnSavingACountdownAddsItsCalendarEventAtTheChosenTimeAndARenameDropsTheOldEvent() {
        ActivityController<MainActivity> controller = Flow.launch();
        main = controller.get();
        openTab(R.id.rb_more);
        // The reminder switch requests read and write calendar permissions. They are granted after
        // the request, before the reminder time is picked.
        Flow.click(main, R.id.more_remind_state);
        assertArrayEquals(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Flow.click(main, R.id.more_remind_time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 30);
        Flow.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // This cursor always has a row and returns 3 for any long column, so the app reads
        // calendar id 3. Its close does nothing.
        BaseCursor calendars = new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public long getLong(int column) {
                return 3L;
            }

            @Override
            public void close() {
            }
        };
        ShadowContentResolver resolver = shadowOf(main.getContentResolver());
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);

        openTab(R.id.rb_count);
        Flow.click(main, R.id.floatbutton);
        CompileActivity editor = Flow.open(CompileActivity.class).get();
        // The new-entry editor shows the chosen 08:30 reminder. Saving inserts one event titled
        // with the headline, starting at 08:30 on the picked date, in calendar 3.
        assertEquals("当天 08:30 提醒", ((TextView) editor.findViewById(R.id.compile_remind)).getText().toString());
        ((EditText) editor.findViewById(R.id.compile_headline)).setText("面试");
        Flow.click(editor, R.id.date);
        // pickDate takes a 1-based month, so 3 is March.
        Flow.pickDate(2099, 3, 4);
        Flow.click(editor, R.id.head_save);
        ShadowContentResolver.InsertStatement event = resolver.getInsertStatements().get(0);
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getUri());
        assertEquals("面试", event.getContentValues().getAsString(CalendarContract.Events.TITLE));
        assertEquals(DateUtils.string2Long("2099-03-04 08:30", "yyyy-MM-dd HH:mm"),
                (long) event.getContentValues().getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(3L, (long) event.getContentValues().getAsLong(CalendarContract.Events.CALENDAR_ID));

        // Pause and resume let the main list reload with the new entry. Its row depends on the
        // current order, so it is looked up by headline.
        controller.pause().resume();
        Flow.idle();
        RecyclerView list = main.findViewById(R.id.recycler_main);
        int row = Flow.headline(list, 0).equals("面试") ? 0 : 1;
        Flow.click(Flow.row(list, row).findViewById(R.id.item_content));
        Flow.click(Flow.open(ShowActivity.class).get(), R.id.modification);
        CompileActivity renamed = Flow.open(CompileActivity.class).get();
        ((EditText) renamed.findViewById(R.id.compile_headline)).setText("复试");
        Flow.click(renamed, R.id.head_save);
        // Renaming the entry to 复试 deletes the old event, selected by its old title 面试.
        assertArrayEquals(new String[]{"面试"}, resolver.getDeleteStatements().get(0).getSelectionArgs());
    }

    @Test
    public void aThemeRepaintsTheScreensAndOnlyDayDropsTheTickingTime() {
        main = Flow.launch().get();
        RecyclerView list = main.findViewById(R.id.recycler_main);
        // item_time updates over time. Waiting for a change shows it ticks before the style is
        // switched.
        View time = Flow.row(list, 0).findViewById(R.id.item_time);
        String first = ((TextView) time).getText().toString();
        Flow.await(() -> !first.equals(((TextView) Flow.row(list, 0).findViewById(R.id.item_time)).getText().toString()));

        openTab(R.id.rb_more);
        Flow.click(main, R.id.more_theme);
        // Theme item 2 paints ll_main with THEME_COLORS[2], and count-style item 1 is the
        // days-only style.
        Flow.chooseItem(2);
        assertEquals(ViewUtils.THEME_COLORS[2], ((ColorDrawable) main.findViewById(R.id.ll_main).getBackground()).getColor());
        Flow.click(main, R.id.count_style);
        Flow.chooseItem(1);
        assertEquals("仅显示天数", ((TextView) main.findViewById(R.id.style_selected)).getText().toString());

        openTab(R.id.rb_count);
        // The theme colour must still hold after going back to the count tab.
        assertEquals(ViewUtils.THEME_COLORS[2], ((ColorDrawable) main.findViewById(R.id.ll_main).getBackground()).getColor());
        // In the days-only style the ticking time view is hidden. The test waits for a later
        // redraw of the list to apply it.
        Flow.await(() -> Flow.row(list, 0).findViewById(R.id.item_time).getVisibility() == View.GONE);
    }
}
