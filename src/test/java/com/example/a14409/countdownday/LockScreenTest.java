/*
 * Follows the lock-screen feature end to end. An entry is chosen in the editor through the
 * SetScreenActivity preview, its id is saved under screen_id, and LockService opens ScreenActivity
 * when a screen-off broadcast arrives. A second test feeds the preview raw timestamps to check its
 * countdown text and the question it asks before replacing an entry that is already chosen.
 */
package com.example.a14409.countdownday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.ui.activity.CompileActivity;
import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.ui.activity.ShowActivity;
import com.example.a14409.countdownday.ui.activity.screen.ScreenActivity;
import com.example.a14409.countdownday.ui.activity.screen.SetScreenActivity;
import com.example.a14409.countdownday.ui.service.LockService;
import com.example.a14409.countdownday.widght.YNDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J8: choosing the lock-screen countdown, and showing it when the screen goes off. */
public class LockScreenTest extends AppTest {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the preview and, if a YNDialog is showing, taps btn_y. Callers then reach the preview
     * itself whether or not the dialog appeared.
     */
    private static SetScreenActivity preview(Intent intent) {
        SetScreenActivity preview = Robolectric.buildActivity(SetScreenActivity.class, intent).setup().get();
        if (ShadowDialog.getLatestDialog() instanceof YNDialog) {
            Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_y));
        }
        return preview;
    }

    @Test
    public void anEntryChosenForTheLockScreenShowsWhenTheScreenGoesOff() {
        MainActivity main = Flow.launch().get();
        RecyclerView list = main.findViewById(R.id.recycler_main);
        Flow.click(Flow.row(list, 0).findViewById(R.id.item_content));
        Flow.click(Flow.open(ShowActivity.class).get(), R.id.modification);
        CompileActivity editor = Flow.open(CompileActivity.class).get();
        Flow.click(editor, R.id.screen_open_state);
        // The editor starts the preview for a result. The request intent is kept so the result can
        // be routed back to the editor.
        Intent request = Flow.started(SetScreenActivity.class);
        SetScreenActivity preview = preview(request);
        assertEquals("新年", text(preview, R.id.screen_msg_1_1));
        assertEquals("已过去", text(preview, R.id.screen_msg_3));
        // head_sub confirms the choice and finishes the preview. After the editor saves, screen_id
        // holds 1, the id of the default entry.
        Flow.click(preview, R.id.head_sub);
        assertTrue(preview.isFinishing());
        Flow.returnResult(editor, request, preview);
        Flow.click(editor, R.id.head_save);
        assertEquals(1, SPStaticUtils.getLong("screen_id", -1));

        LockService service = Robolectric.buildService(LockService.class).create().get();
        // The service runs in the foreground, and the pending intent of its notification carries
        // from=lockService.
        Intent notification = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals("lockService", notification.getStringExtra("from"));
        // A screen-off broadcast makes the service start ScreenActivity for the chosen entry, with
        // the head bar hidden.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Flow.idle();
        ScreenActivity screen = Flow.open(ScreenActivity.class).get();
        assertEquals("新年", text(screen, R.id.screen_msg_1_1));
        assertEquals("已过去", text(screen, R.id.screen_msg_3));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_head).getVisibility());
        // Back does not close the lock screen. An ACTION_UP on the scroll view while it sits at
        // the top does close it.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.screen_scroll).scrollTo(0, 0);
        screen.findViewById(R.id.screen_scroll).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(screen.isFinishing());

        // The icon of a fresh lock screen opens MainActivity.
        ScreenActivity again = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        Flow.click(again, R.id.screen_icon);
        Flow.started(MainActivity.class);
    }

    @Test
    public void thePreviewCountsTheDifferenceAndAsksBeforeReplacingTheChosenEntry() {
        // 90_061_000 ms is 1 day, 1 hour, 1 minute and 1 second ago. It is shown as 1天01小时01分01秒
        // with the past wording.
        SetScreenActivity passed = preview(new Intent().putExtra("date", System.currentTimeMillis() - 90_061_000L));
        assertEquals("已过去", text(passed, R.id.screen_msg_3));
        assertEquals("1天01小时01分01秒", text(passed, R.id.screen_msg_4));
        // 7_230_900 ms ahead is 2 h 0 min 30.9 s. The text leaves out the zero days, the zero
        // minutes and the fraction, giving 02小时30秒.
        SetScreenActivity ahead = preview(new Intent().putExtra("date", System.currentTimeMillis() + 7_230_900L));
        assertEquals("还有", text(ahead, R.id.screen_msg_3));
        assertEquals("02小时30秒", text(ahead, R.id.screen_msg_4));

        // With another entry already chosen (id 7), head_sub asks before replacing it. btn_n
        // closes the preview with RESULT_CANCELED.
        SPStaticUtils.put("screen_id", 7L);
        Flow.click(ahead, R.id.head_sub);
        assertFalse(ahead.isFinishing());
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_n));
        assertTrue(ahead.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ahead).getResultCode());
    }
}
