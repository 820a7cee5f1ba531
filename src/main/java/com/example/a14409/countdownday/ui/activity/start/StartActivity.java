/*
 * A welcome screen whose single button opens MainActivity and then finishes itself.
 */
package com.example.a14409.countdownday.ui.activity.start;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.ui.activity.MainActivity;

/**
 * The welcome screen of the first launch; its button opens the app.
 */
public class StartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.start_btn).setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing takes the welcome screen off the back stack, so Back from MainActivity
            // does not return here.
            finish();
        });
    }
}
