/*
 * Shows one web page in a WebView that the fragment builds once and keeps for its lifetime; the
 * page loads with JavaScript and DOM storage on, and links open inside the view.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.jalbedor.lib.ui.splash.ADConstant;

/**
 * A web page: the "url" argument, or without one the search page (the rb_mine tab).
 */
public class WebFragment extends Fragment {
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built only on the first call, so a view recreated later gets the same WebView back with
        // its page and history.
        if (webView == null) {
            webView = new WebView(inflater.getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            // A missing bundle and a missing "url" key both fall back to the default page.
            String url = getArguments() == null ? null : getArguments().getString("url");
            webView.loadUrl(url == null ? ADConstant.BAIDU_URL : url);
        }
        return webView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }
}
