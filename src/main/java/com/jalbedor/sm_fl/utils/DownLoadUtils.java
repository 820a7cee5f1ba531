/*
 * Wraps the system DownloadManager. A Builder collects the URL, folder, file name and notification
 * text, create binds them to a Context, and createDownload enqueues the request and keeps its id
 * in a static field. That id is shared by every instance, so each new download replaces the one
 * checkStatus looks at. getDownloadPercent reads any given id's row once and hands a percent to a
 * Handler a second later. checkStatus reads the stored id and either starts the APK installer or
 * shows a toast.
 */
package com.jalbedor.sm_fl.utils;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.jalbedor.baselibrary.utils.ToastUtils;

/**
 * APK downloads through the system DownloadManager: one download at a time, its progress and its install.
 */
public class DownLoadUtils {
    public static final String APK_MIME = "application/vnd.android.package-archive";
    /**
     * Holds -1 until createDownload runs, and afterwards the id of the latest enqueue. It is
     * static, so it outlives any one instance.
     */
    private static long downloadId = -1;

    private final Context context;
    private final Builder builder;

    /**
     * Private, so instances come only from Builder.create, which passes the builder itself. Later
     * setter calls on that builder still change what createDownload uses.
     */
    private DownLoadUtils(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    public static long getDownloadId() {
        return downloadId;
    }

    private static DownloadManager manager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static class Builder {
        private boolean allowedOverRoaming;
        private String saveFilePath;
        private String fileName;
        private String fileUrl;
        private String notificationTitle;
        private String notificationShowText;

        public Builder setAllowedOverRoaming(boolean allowedOverRoaming) {
            this.allowedOverRoaming = allowedOverRoaming;
            return this;
        }

        public Builder setSaveFilePath(String saveFilePath) {
            this.saveFilePath = saveFilePath;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
            return this;
        }

        public Builder setNotificationTitle(String notificationTitle) {
            this.notificationTitle = notificationTitle;
            return this;
        }

        public Builder setNotificationShowText(String notificationShowText) {
            this.notificationShowText = notificationShowText;
            return this;
        }

        public DownLoadUtils create(Context context) {
            return new DownLoadUtils(context, this);
        }
    }

    /** Starts the download into the app's external files, under the save path. */
    public void createDownload() {
        // Every value is read from the builder at this moment. The file lands in the app's
        // external files folder under saveFilePath/fileName, and the notification stays visible
        // during the download and after it completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(builder.fileUrl))
                .setAllowedOverRoaming(builder.allowedOverRoaming)
                .setTitle(builder.notificationTitle)
                .setDescription(builder.notificationShowText)
                .setMimeType(APK_MIME)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, builder.saveFilePath, builder.fileName);
        // enqueue returns at once while the system service runs the download, so only its id is
        // kept here.
        downloadId = manager(context).enqueue(request);
    }

    /**
     * Filters by one id, so the cursor holds that download's row or none.
     */
    private static Cursor query(Context context, long id) {
        return manager(context).query(new DownloadManager.Query().setFilterById(id));
    }

    /**
     * A second from now, sends the download's percent to the handler (what 2, arg1); nothing once the
     * download is gone or has failed.
     */
    public static void getDownloadPercent(Context context, Handler handler, long id) {
        // Try-with-resources closes the cursor on every path, including the early returns. A null
        // cursor is skipped rather than closed.
        try (Cursor cursor = query(context, id)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            if (status == DownloadManager.STATUS_FAILED) {
                return;
            }
            // Worked example: 3145728 of 12582912 bytes gives 3145728*100/12582912 = 25. Success
            // counts as 100 whatever the sizes say, and a total of 0 or less yields 0 instead of a
            // division. done * 100 is computed in long, so files above about 21 MB do not overflow
            // int.
            int percent = status == DownloadManager.STATUS_SUCCESSFUL ? 100 : total > 0 ? (int) (done * 100 / total) : 0;
            // The message carries what 2 and the percent in arg1, and is delivered a second later
            // on the handler's thread.
            handler.sendMessageDelayed(handler.obtainMessage(2, percent, 0), 1000);
        }
    }

    /** Installs the downloaded APK, or says how the download stands. */
    public static void checkStatus(Context context) {
        // Reads the id from the latest createDownload, so any earlier download can no longer be
        // reached from here.
        try (Cursor cursor = query(context, downloadId)) {
            if (cursor == null || !cursor.moveToFirst()) {
                ToastUtils.allShow("没有下载任务");
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_FAILED) {
                ToastUtils.allShow("下载失败");
            } else if (status != DownloadManager.STATUS_SUCCESSFUL) {
                // Pending, running and paused downloads all land in this branch.
                ToastUtils.allShow("正在下载");
            } else {
                // The content URI from getUriForDownloadedFile, together with the read-grant flag,
                // lets the installer open the file. NEW_TASK is needed because the context may not
                // be an activity.
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(manager(context).getUriForDownloadedFile(downloadId), APK_MIME)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Catches the case where no app on the device handles the APK MIME type.
                try {
                    context.startActivity(install);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.allShow("无法安装");
                }
            }
        }
    }
}
