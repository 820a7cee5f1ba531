/*
 * Drives the square tab end to end under Robolectric. The first test dismisses the first-run guide
 * mask, publishes a post through the create screen and likes it. It then checks that a second
 * MainActivity still shows the like count and selected state, and opens the post's detail page.
 * The second test checks that the square fragment is no longer registered on EventBus's default
 * bus once another tab is chosen. It also checks that a post published after returning to the tab
 * still reaches the list.
 */
package com.example.a14409.countdownday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.ui.activity.square.CreateShareActivity;
import com.example.a14409.countdownday.ui.activity.square.SquareDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J13: the local square: publishing, liking, the detail page, and its guide mask. */
public class SquareTest extends AppTest {
    /**
     * Checks rb_center on the main RadioGroup to switch to the square tab, and idles before the
     * lookup so the tab's views are in place. The returned RecyclerView belongs to the fragment
     * shown at that moment.
     */
    private static RecyclerView openSquare(MainActivity main) {
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_center);
        Flow.idle();
        return main.findViewById(R.id.rv_square);
    }

    /**
     * Looks up the like TextView of row 0 anew on each call instead of holding one view across
     * clicks and relaunches.
     */
    private static TextView like(RecyclerView posts) {
        return Flow.row(posts, 0).findViewById(R.id.tv_like);
    }

    @Test
    public void publishLikeReopenAndReadAPost() {
        MainActivity main = Flow.launch().get();
        // The guide mask is visible on first launch and one click hides it; the later relaunch
        // checks that this dismissal is remembered.
        assertEquals(View.VISIBLE, main.findViewById(R.id.mask).getVisibility());
        Flow.click(main, R.id.mask);
        assertEquals(View.GONE, main.findViewById(R.id.mask).getVisibility());
        RecyclerView posts = openSquare(main);
        // Each test starts with an empty square, so the one post published below is row 0.
        assertEquals(0, posts.getAdapter().getItemCount());

        Flow.click(main, R.id.iv_add);
        CreateShareActivity create = Flow.open(CreateShareActivity.class).get();
        // Saving with empty content only shows a toast and leaves the create screen open.
        Flow.click(create, R.id.head_save);
        assertEquals("请输入分享内容", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        ((EditText) create.findViewById(R.id.et_content)).setText("离高考还有100天，加油！");
        Flow.click(create, R.id.head_save);
        assertTrue(create.isFinishing());
        // The count is read from the list obtained before the create screen opened, so the tab's
        // existing adapter must learn of the new post without the tab being reopened.
        assertEquals(1, posts.getAdapter().getItemCount());

        // One like from zero gives the text "1" and the selected state.
        Flow.click(like(posts));
        assertEquals("1", like(posts).getText().toString());
        assertTrue(like(posts).isSelected());

        // A fresh MainActivity must read both the count and the liked state back from storage, not
        // from the first activity's views.
        MainActivity again = Flow.launch().get();
        assertEquals(View.GONE, again.findViewById(R.id.mask).getVisibility());
        RecyclerView reopened = openSquare(again);
        assertEquals("1", like(reopened).getText().toString());
        assertTrue(like(reopened).isSelected());

        // Tapping row 0 opens the detail page, which shows the full post text.
        Flow.click(Flow.row(reopened, 0));
        SquareDetailActivity detail = Flow.open(SquareDetailActivity.class).get();
        assertEquals("离高考还有100天，加油！", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void theSquareListensForNewPostsOnlyWhileItsTabIsOpen() {
        MainActivity main = Flow.launch().get();
        openSquare(main);
        // Captured before switching tabs so that this same instance is checked for registration
        // afterwards.
        Fragment square = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_count);
        Flow.idle();
        assertFalse(EventBus.getDefault().isRegistered(square));

        // Reopening the tab must make it receive new posts again: the post saved below has to
        // appear in this list.
        RecyclerView posts = openSquare(main);
        Flow.click(main, R.id.iv_add);
        CreateShareActivity create = Flow.open(CreateShareActivity.class).get();
        ((EditText) create.findViewById(R.id.et_content)).setText("还有30天");
        Flow.click(create, R.id.head_save);
        assertEquals(1, posts.getAdapter().getItemCount());
    }
}
