/*
 * Keeps the local square's posts in a SQLite table and serves them through static methods. Each
 * method opens its own helper on the application context and closes it when done, so no connection
 * outlives a call; MyApplication must have run onCreate first. All reads go through one query
 * helper that sorts newest first. Inserts start a post with no likes, and updates write back only
 * the like count and the like flag.
 */
package com.example.a14409.countdownday.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.a14409.countdownday.entity.square.ShareInfo;
import com.example.a14409.countdownday.ui.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The local square's posts (square.db), newest first.
 */
public class DBUtils {
    /**
     * Builds an anonymous helper on every call; its onCreate creates the table the first time the
     * file is opened.
     */
    private static SQLiteOpenHelper open() {
        return new SQLiteOpenHelper(MyApplication.getAppContext(), "square.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // isLike is stored as 0 or 1. AUTOINCREMENT gives each new post an id higher than
                // any used before, so the id of a deleted post is not handed out again.
                db.execSQL("CREATE TABLE share (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT,"
                        + " createTime INTEGER, likeCount INTEGER, isLike INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static List<ShareInfo> query(String selection, String[] args) {
        List<ShareInfo> infos = new ArrayList<>();
        // Both resources close at the end of the block in reverse order, cursor first and then
        // helper, after the cursor has been read in full.
        try (SQLiteOpenHelper helper = open();
             Cursor cursor = helper.getReadableDatabase().query("share", new String[]{"id", "content", "createTime", "likeCount", "isLike"},
                     selection, args, null, null, "createTime DESC, id DESC")) {
            while (cursor.moveToNext()) {
                // The stored integer becomes a boolean here: 1 is true, and any other value is
                // false.
                infos.add(new ShareInfo(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3), cursor.getInt(4) == 1));
            }
        }
        return infos;
    }

    public static List<ShareInfo> getAllShareInfos() {
        return query(null, null);
    }

    /** The post with this id, or null. */
    public static ShareInfo getShareInfo(long id) {
        List<ShareInfo> infos = query("id=?", new String[]{String.valueOf(id)});
        // id is the primary key, so at most one row matches.
        return infos.isEmpty() ? null : infos.get(0);
    }

    /**
     * Returns the new row id, or -1 if SQLite's insert fails, as SQLiteDatabase.insert reports.
     */
    public static long insertShareInfo(String content) {
        ContentValues values = new ContentValues();
        values.put("content", content);
        values.put("createTime", System.currentTimeMillis());
        values.put("likeCount", 0);
        values.put("isLike", 0);
        try (SQLiteOpenHelper helper = open()) {
            return helper.getWritableDatabase().insert("share", null, values);
        }
    }

    /**
     * Only likeCount and isLike are written, so the row's content and createTime stay as they
     * were. The row is matched by info.getId(), and an id with no row updates nothing.
     */
    public static void updateShareInfo(ShareInfo info) {
        ContentValues values = new ContentValues();
        values.put("likeCount", info.getLikeCount());
        values.put("isLike", info.getIsLike() ? 1 : 0);
        try (SQLiteOpenHelper helper = open()) {
            helper.getWritableDatabase().update("share", values, "id=?", new String[]{String.valueOf(info.getId())});
        }
    }
}
