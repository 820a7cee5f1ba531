/*
 * Saves a bitmap as a full-quality JPEG in the shared pictures directory and returns the file's
 * absolute path.
 */
package com.example.a14409.countdownday.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtisl {
    /** Writes the bitmap as a JPEG into the pictures folder and returns the file's path. */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The name comes from the current millisecond, so two saves in the same millisecond write
        // the same file.
        File file = new File(dir, "countdown_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // A write failure surfaces as an unchecked exception and never as a returned path.
            throw new IllegalStateException(e);
        }
        return file.getAbsolutePath();
    }
}
