/*
 * Drives the app as a user would under Robolectric, with native graphics on a 360x640dp xhdpi
 * screen. It sets up the splash, clicks the welcome screen's start button, taps main's mask, and
 * then takes main again from Flow.launch. After each of these steps, shot draws the activity's
 * decor view into an ARGB bitmap, writes it as a PNG and prints its path.
 */
package com.example.a14409.countdownday;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.ui.activity.SplashNewActivity;
import com.example.a14409.countdownday.ui.activity.start.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as a user does, first launch then second launch, and leaves a PNG of
 * each screen it reaches in target/screens. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    private static void shot(Activity activity, String name) throws IOException {
        Flow.idle();
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out. At 360x640dp and xhdpi (density 2) that is
        // 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the test's working directory, and mkdirs does nothing
        // when the folder already exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + new File(dir, name + ".png").getAbsolutePath());
    }

    @Test
    public void run() throws IOException {
        Robolectric.buildActivity(SplashNewActivity.class).setup();
        StartActivity start = Flow.open(StartActivity.class).get();
        shot(start, "1-welcome");
        Flow.click(start, R.id.start_btn);
        MainActivity main = Flow.open(MainActivity.class).get();
        Flow.click(main, R.id.mask);
        shot(main, "2-main-first-launch");
        shot(Flow.launch().get(), "3-main-second-launch");
    }
}
