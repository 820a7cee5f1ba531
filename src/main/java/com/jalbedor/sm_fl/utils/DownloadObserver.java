package com.jalbedor.sm_fl.utils;

/**
 * AndroidJavaScriptInterface keeps a field of this type; the download progress is polled through
 * DownLoadUtils.getDownloadPercent instead.
 */
public class DownloadObserver {
}
