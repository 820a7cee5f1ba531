/*
 * Plays the video from the app's internal files folder in a full-screen VideoView and reports how
 * playback ended through setResult. The result starts as RESULT_CANCELED, so backing out or a
 * playback error leaves it canceled. Only the completion listener switches it to RESULT_OK before
 * finishing.
 */
package com.jalbedor.sm_fl.activity;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Plays the downloaded reward video (files/reward.mp4); watched to the end it answers RESULT_OK.
 */
public class RewardVideoWvActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        setResult(RESULT_CANCELED);
        videoView.setOnCompletionListener(player -> {
            setResult(RESULT_OK);
            finish();
        });
        videoView.setOnErrorListener((player, what, extra) -> {
            finish();
            return true;
        });
        videoView.setVideoPath(new File(getFilesDir(), "reward.mp4").getAbsolutePath());
        videoView.start();
    }
}
