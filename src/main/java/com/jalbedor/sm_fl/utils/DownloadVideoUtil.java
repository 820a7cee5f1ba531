/*
 * Fetches a URL asynchronously on one shared OkHttpClient and streams the body into a .part file
 * beside the target. The file is renamed to fileName only after the last byte is written. The
 * listener gets onDownloading percents while bytes arrive, then onDownloadSuccess, or
 * onDownloadFailed on a network, HTTP or file error.
 */
package com.jalbedor.sm_fl.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file with okhttp into saveDir/fileName, reporting the percent; the file appears only
 * once it is complete. The listener is called on okhttp's thread.
 */
public class DownloadVideoUtil {
    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    /**
     * One client is shared, so every download reuses its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(saveDir, fileName);
                File part = new File(saveDir, fileName + ".part");
                try (ResponseBody body = response.body()) {
                    // A non-2xx reply becomes an IOException so it takes the same cleanup path as
                    // a network error; a 404, for example, reaches the listener as "HTTP 404".
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long sum = 0;
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int len; (len = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, len);
                            sum += len;
                            // contentLength is -1 when the server sends no length, so progress is
                            // then skipped rather than divided by it. For example, 4096 of 16384
                            // bytes reports 25.
                            if (total > 0) {
                                listener.onDownloading((int) (sum * 100 / total));
                            }
                        }
                    }
                    // renameTo reports failure by returning false instead of throwing, so the
                    // failure is raised here by hand.
                    if (!part.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                } catch (IOException e) {
                    // Removes the partial file so a failed run leaves no .part behind; a complete
                    // file from an earlier run is untouched.
                    part.delete();
                    listener.onDownloadFailed(e);
                    return;
                }
                // Called outside the try, so an exception from the success callback is not
                // reported as a failed download.
                listener.onDownloadSuccess(file);
            }
        });
    }
}
