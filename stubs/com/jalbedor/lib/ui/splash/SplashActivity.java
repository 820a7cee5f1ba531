/* Stand-in for the maker's splash-ad base activity: with no ad to show it goes straight to gotoMain() and finishes. */
package com.jalbedor.lib.ui.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCode();
        startAction();
        gotoMain();
        finish();
    }

    protected abstract boolean isTest();

    protected abstract void initCode();

    protected abstract void gotoMain();

    public abstract boolean isOpenAd();

    protected abstract void startAction();
}
