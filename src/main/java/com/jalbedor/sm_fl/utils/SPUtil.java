package com.jalbedor.sm_fl.utils;

/**
 * The welfare page's preferences: the same store as the app's SPUtil.
 */
public class SPUtil extends com.example.a14409.countdownday.utils.SPUtil {
}
