/*
 * Shows a full-screen WebView with JavaScript enabled. A plain WebViewClient keeps link navigation
 * inside this view, back walks its history, and onDestroy destroys the view.
 */
package com.jalbedor.sm_fl.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbedor.lib.ui.splash.ADConstant;

/**
 * A web page: the "url" extra, else the search page.
 */
public class MyWebViewActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        // Only a missing extra falls back to ADConstant.BAIDU_URL; an empty string is not null, so
        // it is loaded as given.
        webView.loadUrl(url == null ? ADConstant.BAIDU_URL : url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
