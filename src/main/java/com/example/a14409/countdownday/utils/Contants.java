package com.example.a14409.countdownday.utils;

public class Contants {
    /** The WeChat open-platform app id; none is configured in this build. */
    public static final String WECHAT_APP_ID = "";
    public static final String report_event_button_share_sucess = "button_share_sucess";
}
