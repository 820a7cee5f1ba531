/*
 * Exercises the count-up tab of a freshly launched main; before each test the radio group switches
 * to rb_order_count and the recycler is looked up. edit builds a NewCounterActivity from the
 * intent the list sent, types a headline, can pick a past date, saves, and returns its result to
 * main. Because of that round trip, every list check reads the list as refreshed by the result.
 * The tests cover create, editing through the swipe menu, the detail screen, confirmed delete,
 * drag reordering and the prompt on back.
 */
package com.example.a14409.countdownday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.ui.activity.NewCounterActivity;
import com.example.a14409.countdownday.ui.activity.ShowActivity;
import com.example.a14409.countdownday.utils.Utils;
import com.example.a14409.countdownday.widght.YNDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J5: the count-up list (TimeCounterFragment) and its editor (NewCounterActivity). */
public class CountUpTest extends AppTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openTheCountUpTab() {
        main = Flow.launch().get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_order_count);
        Flow.idle();
        list = main.findViewById(R.id.recycler_main);
    }

    /**
     * Always reads row 0, so it suits the test that keeps a single entry.
     */
    private String text(int id) {
        return ((TextView) Flow.row(list, 0).findViewById(id)).getText().toString();
    }

    /** Saves the editor that the list opened and hands its result back to the list. */
    private NewCounterActivity edit(Intent request, String headline, boolean pickDate) {
        NewCounterActivity editor = Robolectric.buildActivity(NewCounterActivity.class, request).setup().get();
        ((EditText) editor.findViewById(R.id.compile_headline)).setText(headline);
        if (pickDate) {
            Flow.click(editor, R.id.date);
            Flow.pickDate(2020, 1, 1);
        }
        Flow.click(editor, R.id.head_save);
        // isFinishing is the sign that the save went through before the result is handed back to
        // main.
        assertTrue(editor.isFinishing());
        Flow.returnResult(main, request, editor);
        return editor;
    }

    @Test
    public void createListEditOpenAndDeleteACountUp() {
        Flow.click(main, R.id.floatbutton);
        edit(Flow.started(NewCounterActivity.class), "健身", true);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("健身", text(R.id.item_headline));
        assertEquals("已经", text(R.id.item_state));
        // The expected count is computed with Utils.dateDiffOut on the same date, so the check
        // holds whatever day the test runs.
        assertEquals(Utils.dateDiffOut("2020-01-01") + "天", text(R.id.item_days));

        ViewGroup menu = Flow.row(list, 0).findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right);
        // Child 0 of the right swipe menu opens the editor again, and child 1, used below, deletes
        // after a confirmation.
        Flow.click(menu.getChildAt(0));
        edit(Flow.started(NewCounterActivity.class), "跑步", false);
        assertEquals("跑步", text(R.id.item_headline));

        Flow.click(Flow.row(list, 0).findViewById(R.id.item_content));
        // The detail screen learns which kind of entry it shows from the type extra, 正计时 for
        // count-ups.
        assertEquals("正计时", Flow.started(ShowActivity.class).getStringExtra("type"));

        menu = Flow.row(list, 0).findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right);
        Flow.click(menu.getChildAt(1));
        Flow.confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aLongPressedRowDragsToAnotherPlace() {
        for (String headline : new String[]{"健身", "跑步", "读书"}) {
            Flow.click(main, R.id.floatbutton);
            edit(Flow.started(NewCounterActivity.class), headline, true);
        }
        String second = Flow.headline(list, 1);
        String third = Flow.headline(list, 2);
        // Moving row 2 to position 1 must swap the last two headlines. They are read beforehand
        // rather than assumed from the order they were added in.
        Flow.drag(list, 2, 1);
        assertEquals(third, Flow.headline(list, 1));
        assertEquals(second, Flow.headline(list, 2));
    }

    @Test
    public void backAsksOnlyWhenSomethingChanged() {
        Flow.click(main, R.id.floatbutton);
        Intent request = Flow.started(NewCounterActivity.class);
        // Both editors are built from the same request, so each starts as a new count-up with
        // nothing entered.
        NewCounterActivity unchanged = Robolectric.buildActivity(NewCounterActivity.class, request).setup().get();
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());

        NewCounterActivity changed = Robolectric.buildActivity(NewCounterActivity.class, request).setup().get();
        ((EditText) changed.findViewById(R.id.compile_headline)).setText("读书");
        // A changed headline makes back show a YNDialog instead of finishing; its N button then
        // finishes the editor.
        changed.onBackPressed();
        Flow.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof YNDialog);
        assertFalse(changed.isFinishing());
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_n));
        assertTrue(changed.isFinishing());
    }
}
