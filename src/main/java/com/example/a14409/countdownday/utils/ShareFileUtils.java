/*
 * Sends one image file through an ACTION_SEND intent aimed at a single package.
 */
package com.example.a14409.countdownday.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public class ShareFileUtils {
    /** Sends the image to QQ; says so when QQ is not installed. */
    public static void shareImageToQQ(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .setPackage("com.tencent.mobileqq")
                .putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(new File(path)))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            SmToast.toast("未安装QQ");
        }
    }
}
