/*
 * Shows the rating request screen. Back simply closes it, while the rate button hands off to the
 * market page through AppMarketUtil and then closes, so this screen is not left on the back stack.
 */
package com.example.a14409.countdownday.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.utils.AppMarketUtil;

/**
 * Asks for a rating; the button opens the app's market page.
 */
public class BegActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beg);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_rate).setOnClickListener(v -> {
            AppMarketUtil.goThirdApp(this);
            finish();
        });
    }
}
