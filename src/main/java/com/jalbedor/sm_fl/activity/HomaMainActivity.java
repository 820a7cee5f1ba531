/*
 * Hosts an AgentWeb page inside web_parent and exposes an AndroidJavaScriptInterface to its
 * scripts. It also starts the ads and the reward-video settings request through HelpUtils at
 * creation. Back presses walk the page's history before leaving the activity, and the WebView is
 * destroyed together with the activity.
 */
package com.jalbedor.sm_fl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbedor.sm_fl.R;
import com.jalbedor.sm_fl.common.AndroidJavaScriptInterface;
import com.jalbedor.sm_fl.utils.Contants;
import com.jalbedor.sm_fl.utils.HelpUtils;
import com.just.agentweb.AgentWeb;

/**
 * The welfare page (Contants.H5_URL) with AndroidJavaScriptInterface as its "android" object. A
 * finished reward video (request 10010) adds the page's coins.
 */
public class HomaMainActivity extends AppCompatActivity {
    /**
     * Must match the request code used when the reward video is started, because onActivityResult
     * grants coins only for this code paired with RESULT_OK.
     */
    public static final int REQUEST_REWARD_VIDEO = 10010;

    private AgentWeb agentWeb;
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homa_main);
        adContainer = findViewById(R.id.fl_ad);
        agentWeb = AgentWeb.with(findViewById(R.id.web_parent));
        // Registered before go() loads the page, because objects added to a WebView become visible
        // to scripts only from the next page load.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidJavaScriptInterface(agentWeb, this));
        agentWeb.go(Contants.H5_URL);
        HelpUtils.initGDTAd(this, agentWeb);
        HelpUtils.getHttpSMRewardVideo(this);
    }

    /** Hides the page's ad area. */
    public void DeleteAd() {
        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REWARD_VIDEO && resultCode == RESULT_OK) {
            HelpUtils.AddUserCoin();
        }
    }

    @Override
    public void onBackPressed() {
        if (agentWeb.getWebView().canGoBack()) {
            agentWeb.getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebView().destroy();
        super.onDestroy();
    }
}
