/*
 * Tests the countdown tab of a main launched fresh for each test, whose list starts with the
 * default 新年 entry. add drives the real editor: floatbutton, a headline, a far-future date, the
 * third category and save. It then pauses and resumes main so the list shows the saved row. The
 * tests cover category filtering through CompileTypeChangeActivity, delete, drag reordering, the
 * rating prompt after the second save, editing from ShowActivity and the refusal of an empty
 * headline.
 */
package com.example.a14409.countdownday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.activity.CompileActivity;
import com.example.a14409.countdownday.ui.activity.CompileTypeChangeActivity;
import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.ui.activity.ShowActivity;
import com.example.a14409.countdownday.ui.activity.more.MoreActivity;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.widght.YNDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J3 and J4: the countdown list (MainFragment) and the countdown editor (CompileActivity). */
public class CountdownTest extends AppTest {
    private ActivityController<MainActivity> main;
    private RecyclerView list;

    @Before
    public void launch() {
        main = Flow.launch();
        list = main.get().findViewById(R.id.recycler_main);
    }

    private String text(int position, int id) {
        return ((TextView) Flow.row(list, position).findViewById(id)).getText().toString();
    }

    private void backToList() {
        // Main is paused and resumed as on returning from the editor, and the list is expected to
        // be refreshed on resume.
        main.pause().resume();
        Flow.idle();
    }

    /** Adds an entry of the third category (学习) through the list's add button and the editor. */
    private void add(String headline) {
        Flow.click(main.get(), R.id.floatbutton);
        CompileActivity editor = Flow.open(CompileActivity.class).get();
        ((EditText) editor.findViewById(R.id.compile_headline)).setText(headline);
        Flow.click(editor, R.id.date);
        Flow.pickDate(2099, 6, 7);
        Flow.click(editor, R.id.class_type);
        // Index 2 picks the category the filter test later finds as 学习; the type chooser lists it
        // at position 3.
        Flow.chooseItem(2);
        Flow.click(editor, R.id.head_save);
        assertTrue(editor.isFinishing());
        backToList();
    }

    @Test
    public void addAnEntryFilterTheListByCategoryAndDeleteIt() {
        add("考试");
        // Two rows: the default entry, then the new one in position 1.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("考试", text(1, R.id.item_headline));
        assertEquals("还有", text(1, R.id.item_state));

        Flow.click(main.get(), R.id.title_tv);
        Intent request = Flow.started(CompileTypeChangeActivity.class);
        CompileTypeChangeActivity chooser = Robolectric.buildActivity(CompileTypeChangeActivity.class, request).setup().get();
        ListView types = (ListView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        // Position 3 of the chooser's list selects 学习, and its result is then handed back to main.
        types.performItemClick(null, 3, 3);
        Flow.returnResult(main.get(), request, chooser);
        assertEquals("学习", ((TextView) main.get().findViewById(R.id.title_tv)).getText().toString());
        // Filtering leaves only 考试, so the default entry belongs to another category.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("考试", text(0, R.id.item_headline));

        ViewGroup menu = Flow.row(list, 0).findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right);
        Flow.click(menu.getChildAt(1));
        Flow.confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getAdapter().getItemCount());

        Flow.click(main.get(), R.id.title_menu);
        Flow.started(MoreActivity.class);
    }

    @Test
    public void aLongPressedRowDragsToAnotherPlace() {
        add("考试");
        add("比赛");
        String second = text(1, R.id.item_headline);
        String third = text(2, R.id.item_headline);
        Flow.drag(list, 2, 1);
        assertEquals(third, text(1, R.id.item_headline));
        assertEquals(second, text(2, R.id.item_headline));
    }

    @Test
    public void theSecondSavedEntryAsksForARatingOnce() {
        add("考试");
        // Nothing starts after the first save, the second save opens a market URI, and the third
        // again starts nothing, so the prompt comes only once.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        add("比赛");
        assertEquals("market", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getScheme());
        add("面试");
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void editAnEntryFromItsDetailScreen() {
        CompileData other = new CompileData();
        other.headline = "旅行";
        other.date = "2021-05-01";
        other.type = "生活";
        other.bgcolor = "#FF66BB6A";
        other.stick = "0";
        // Written straight into the Compile table, with Constents.ISRESU raised before backToList
        // so the list shows the new row.
        new SQLCreate(main.get(), "Compile").Insert(other);
        Constents.ISRESU = true;
        backToList();
        // 旅行 sits in row 0, which puts 新年 in row 1, the row opened next.
        assertEquals("旅行", text(0, R.id.item_headline));

        Flow.click(Flow.row(list, 1).findViewById(R.id.item_content));
        ShowActivity show = Flow.open(ShowActivity.class).get();
        Flow.click(show, R.id.modification);
        CompileActivity editor = Flow.open(CompileActivity.class).get();
        // The editor opened from the detail screen is prefilled with the entry's headline, which
        // shows it is editing 新年.
        assertEquals("新年", ((EditText) editor.findViewById(R.id.compile_headline)).getText().toString());
        ((EditText) editor.findViewById(R.id.compile_headline)).setText("元旦");
        Flow.click(editor, R.id.date);
        Flow.pickDate(2099, 1, 1);
        Flow.click(editor, R.id.bgcolor);
        Flow.chooseItem(1);
        Flow.click(editor, R.id.switch_compile);
        Flow.click(editor, R.id.head_save);
        assertTrue(editor.isFinishing());
        backToList();

        // After the save, 元旦 moves ahead of 旅行 into row 0 and still counts down.
        assertEquals("元旦", text(0, R.id.item_headline));
        assertEquals("还有", text(0, R.id.item_state));
        // Colour choice 1 is expected to paint item_color with 0xFF42A5F5.
        assertEquals(0xFF42A5F5, ((ColorDrawable) Flow.row(list, 0).findViewById(R.id.item_color).getBackground()).getColor());
        assertEquals("旅行", text(1, R.id.item_headline));
    }

    @Test
    public void anEmptyHeadlineIsRefusedAndLeavingWithChangesAsks() {
        Flow.click(main.get(), R.id.floatbutton);
        ActivityController<CompileActivity> controller = Flow.open(CompileActivity.class);
        CompileActivity editor = controller.get();
        Flow.click(editor, R.id.date);
        Flow.pickDate(2099, 6, 7);
        // Saving with a date but no headline is refused with a toast, and the editor stays open.
        Flow.click(editor, R.id.head_save);
        assertFalse(editor.isFinishing());
        assertEquals("请确保数据都填写了哦", ShadowToast.getTextOfLatestToast());

        // Back still asks, because the picked date already counts as a change.
        editor.onBackPressed();
        Flow.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof YNDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(editor.isFinishing());
    }
}
