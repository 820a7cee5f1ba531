/*
 * Tests the detail screen of the entry a fresh launch shows, reached by tapping the first row of
 * the main list, and the background choices that screen offers. The @Before step leaves main, list
 * and show open for every test. Each test then drives taps through Flow and checks what the screen
 * shows, what it stores in the Compile table and what it hands back through activity results.
 * Results reach the asking activity only through explicit receiveResult calls on its shadow.
 */
package com.example.a14409.countdownday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UriUtils;
import com.example.a14409.countdownday.ui.activity.ImageSelectActivity;
import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.ui.activity.SelectedActivity;
import com.example.a14409.countdownday.ui.activity.ShowActivity;
import com.example.a14409.countdownday.utils.ConstantCode;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;

/** J6 and J7: the entry's detail screen (ShowActivity) and the preset backgrounds (SelectedActivity). */
public class DetailTest extends AppTest {
    /**
     * These are set in openTheDefaultEntry: the main screen, its list, and the detail screen
     * opened from row 0 of that list.
     */
    private MainActivity main;
    private RecyclerView list;
    private ShowActivity show;

    @Before
    public void openTheDefaultEntry() {
        // Row 0 is the entry with the headline 新年, dated 2022-01-01, which the assertions below
        // expect.
        main = Flow.launch().get();
        list = main.findViewById(R.id.recycler_main);
        Flow.click(Flow.row(list, 0).findViewById(R.id.item_content));
        show = Flow.open(ShowActivity.class).get();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the preset picker through the tv_selected choice of the background dialog. It then
     * waits, within Flow.await's 10 s limit, until the adapter holds all 42 presets, because the
     * list fills after the screen opens.
     */
    private SelectedActivity openPresets() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Flow.click(show, R.id.bg_modification);
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_selected));
        SelectedActivity selected = Flow.open(SelectedActivity.class).get();
        RecyclerView presets = selected.findViewById(R.id.select_list);
        Flow.await(() -> presets.getAdapter().getItemCount() == 42);
        return selected;
    }

    @Test
    public void showsTheDaysPassedTicksAndDeletesTheEntry() {
        assertEquals("新年", text(show, R.id.show_name));
        // The date and the weekday share one text, joined by four spaces. 已经 marks a past date,
        // and the day count must equal dateDiffOut for the same date.
        assertEquals("2022-01-01    星期六", text(show, R.id.show_time));
        assertEquals("已经", text(show, R.id.show_day_state));
        assertEquals(Utils.dateDiffOut("2022-01-01"), text(show, R.id.show_day));
        // The clock line updates outside the click, so the test waits until it has the two-digit
        // hour, minute and second form.
        Flow.await(() -> text(show, R.id.id_data_details).matches("\\d\\d时\\d\\d分\\d\\d秒"));
        Flow.click(show, R.id.show_switch);
        assertEquals(View.GONE, show.findViewById(R.id.id_data_details).getVisibility());

        // Deleting asks for confirmation first. The positive button finishes the screen with
        // RESULT_OK.
        Flow.click(show, R.id.show_delete);
        Flow.confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(show.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(show).getResultCode());
        // The result is fed to main by hand, with the detail screen's own extras, so that main can
        // drop the entry. After the idle, the list is empty.
        shadowOf(main).receiveResult(new Intent(main, ShowActivity.class).putExtras(show.getIntent()), Activity.RESULT_OK, null);
        Flow.idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void closingTheDetailScreenStopsItsClock() {
        // Builds a second detail screen from the same intent and checks that its java.util.Timer
        // thread ends once the screen is destroyed.
        Flow.closingEndsTheTimersOf(() -> Robolectric.buildActivity(ShowActivity.class, show.getIntent()).setup());
    }

    @Test
    public void aPresetBackgroundIsStoredAndThePictureIsSavedAndShared() {
        SelectedActivity selected = openPresets();
        // Row 5 is the sixth preset, so the stored path ends in 6.png: the preset file names count
        // from 1.
        Flow.click(Flow.row(selected.findViewById(R.id.select_list), 5));
        assertTrue(selected.isFinishing());
        // SelectedActivity answers with IMAGE_RESULE_CODE rather than RESULT_OK. Show then stores
        // the chosen asset path as bg_path of the entry with id 1.
        shadowOf(show).receiveResult(new Intent(show, SelectedActivity.class), ConstantCode.IMAGE_RESULE_CODE,
                shadowOf(selected).getResultIntent());
        Flow.idle();
        assertEquals("file:///android_asset/select/6.png", new SQLCreate(show, "Compile").queryData(1).bg_path);

        Flow.click(show, R.id.show_save);
        // Saving finishes after the click returns, so the test waits for the toast saying the
        // picture was saved to the album.
        Flow.await(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));

        Flow.click(show, R.id.show_share);
        // Sharing through the qq choice must start an ACTION_SEND aimed at one fixed package, with
        // the picture attached as EXTRA_STREAM.
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.qq));
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mobileqq", share.getPackage());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anAlbumOrCameraPictureBecomesTheBackground() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Flow.click(show, R.id.bg_modification);
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        // The album choice opens ImageSelectActivity, which in turn starts an implicit picker.
        // started(null) checks that this second intent names no component.
        Intent albumRequest = Flow.started(ImageSelectActivity.class);
        ImageSelectActivity album = Robolectric.buildActivity(ImageSelectActivity.class, albumRequest).setup().get();
        Intent picker = Flow.started(null);
        // The content URI the picker returns finishes ImageSelectActivity, and that URI string is
        // stored unchanged as bg_path.
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/7")));
        assertTrue(album.isFinishing());
        Flow.returnResult(show, albumRequest, album);
        assertEquals("content://media/external/images/7", new SQLCreate(show, "Compile").queryData(1).bg_path);

        Flow.click(show, R.id.bg_modification);
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        // The camera choice is an implicit ACTION_IMAGE_CAPTURE carrying an EXTRA_OUTPUT URI. The
        // test writes an 8x8 JPEG to that URI as the captured picture.
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        try (OutputStream out = show.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageView background = show.findViewById(R.id.show_bg);
        Drawable before = background.getDrawable();
        shadowOf(show).receiveResult(camera, Activity.RESULT_OK, null);
        // The background updates after the result arrives. Afterwards bg_path is a file path
        // rather than a URI; the file must hold data and map back to the same output URI through
        // file2Uri.
        Flow.await(() -> background.getDrawable() != before);
        File stored = new File(new SQLCreate(show, "Compile").queryData(1).bg_path);
        assertTrue(stored.length() > 0);
        assertEquals(output, UriUtils.file2Uri(stored));
    }

    @Test
    public void theFortyTwoPresetsShowAndATapReturnsItsPicture() {
        SelectedActivity selected = openPresets();
        RecyclerView presets = selected.findViewById(R.id.select_list);
        // Position 41 is the last of the 42 presets, and its image loads later than the row
        // itself. Its result names 42.png, one more than the position.
        ImageView last = Flow.row(presets, 41).findViewById(R.id.iv_image);
        Flow.await(() -> last.getDrawable() != null);
        Flow.click(Flow.row(presets, 41));
        assertEquals(ConstantCode.IMAGE_RESULE_CODE, shadowOf(selected).getResultCode());
        assertEquals("file:///android_asset/select/42.png",
                shadowOf(selected).getResultIntent().getStringExtra(ConstantCode.IMAGE_RESULE_STRING));
    }
}
