package com.jalbedor.sm_fl.utils;

/**
 * Settings of the welfare page.
 */
public class Contants {
    /** The package name the page is told; empty means this app's own. */
    public static String APP_PKG = "";
    /** The welfare page's address. */
    public static String H5_URL = "https://fl.example/welfare/index.html";
}
