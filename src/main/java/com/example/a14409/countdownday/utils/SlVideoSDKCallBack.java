package com.example.a14409.countdownday.utils;

/**
 * The purchase screen's callback class; the app hands only its name over ("clsName").
 */
public class SlVideoSDKCallBack {
}
