/*
 * Replacement for AgentWeb (not served), on a plain WebView: with(parent) adds a JavaScript-enabled WebView,
 * go(url) loads it, quickCallJs(name, args...) evaluates name('arg', ...) in the page, getUrlLoader loads
 * another page, and getJsInterfaceHolder adds Java objects to the page.
 */
package com.just.agentweb;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {
    private final WebView webView;
    private final Handler main = new Handler(Looper.getMainLooper());

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentWeb with(ViewGroup parent) {
        WebView webView = new WebView(parent.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        parent.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return new AgentWeb(webView);
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    /** The page calls come on the bridge's thread; the WebView is used on the main thread only. */
    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return (method, params) -> {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; i < params.length; i++) {
                js.append(i == 0 ? "'" : ",'")
                        .append(params[i].replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n"))
                        .append('\'');
            }
            String script = js.append(')').toString();
            onMain(() -> webView.evaluateJavascript(script, null));
        };
    }

    public UrlLoader getUrlLoader() {
        return url -> onMain(() -> webView.loadUrl(url));
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return (name, object) -> webView.addJavascriptInterface(object, name);
    }

    public interface JsAccessEntrace {
        void quickCallJs(String method, String... params);
    }

    public interface UrlLoader {
        void loadUrl(String url);
    }

    public interface JsInterfaceHolder {
        void addJavaObject(String name, Object object);
    }
}
