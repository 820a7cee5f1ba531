package com.example.a14409.countdownday.ui.constant;

/**
 * The app's web pages.
 */
public class ADConstant {
    /** The news page of the tools. */
    public static final String WEBURL = "https://news.baidu.com";
    public static final String USER_AGREEMENT_URL = "file:///android_asset/user_agreement.html";
    public static final String SERVICE_AGREEMENT_URL = "file:///android_asset/service_agreement.html";
}
