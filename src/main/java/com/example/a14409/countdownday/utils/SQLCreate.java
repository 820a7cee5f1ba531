/*
 * Maps CompileData entries to rows of one SQLite table and back. values() turns an entry into
 * column values for insert and update, and query() rebuilds entries from a cursor, so the column
 * lists in onCreate, values() and query() must change together. Rows are keyed by compileid, which
 * the database assigns on insert and which delete, update and queryData use to find the row.
 */
package com.example.a14409.countdownday.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.a14409.countdownday.entity.ui.CompileData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The entries' table (the app passes "Compile") in countdown.db. Insert sets the new row's compileid.
 */
public class SQLCreate extends SQLiteOpenHelper {
    private final String table;

    public SQLCreate(Context context, String table) {
        // onCreate runs only when countdown.db does not exist yet, so the table created is the one
        // named by the instance that first opens the file.
        super(context, "countdown.db", null, 1);
        this.table = table;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (compileid INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " headline TEXT, date TEXT, type TEXT, bgcolor TEXT, stick TEXT, remark TEXT, bg_path TEXT, createDate INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * compileid is left out because insert lets AUTOINCREMENT assign it and update never rewrites
     * the key. createDate is stored as epoch milliseconds, and null is kept as NULL.
     */
    private static ContentValues values(CompileData data) {
        ContentValues values = new ContentValues();
        values.put("headline", data.headline);
        values.put("date", data.date);
        values.put("type", data.type);
        values.put("bgcolor", data.bgcolor);
        values.put("stick", data.stick);
        values.put("remark", data.remark);
        values.put("bg_path", data.bg_path);
        values.put("createDate", data.createDate == null ? null : data.createDate.getTime());
        return values;
    }

    public void Insert(CompileData data) {
        // insert returns the new rowid, which equals compileid for an INTEGER PRIMARY KEY column,
        // or -1 when the insert fails.
        data.compileid = getWritableDatabase().insert(table, null, values(data));
    }

    /** Deletes the entry's row; column names the key, which the app always gives as "compileid". */
    public void delete(String column, CompileData data) {
        getWritableDatabase().delete(table, column + "=?", new String[]{String.valueOf(data.compileid)});
    }

    public void updateCompileData(CompileData data) {
        // Rewrites every column from data; if no row has that compileid, nothing changes.
        getWritableDatabase().update(table, values(data), "compileid=?", new String[]{String.valueOf(data.compileid)});
    }

    /** The row with this compileid, or null when there is none. */
    public CompileData queryData(long compileid) {
        List<CompileData> rows = query("compileid=?", new String[]{String.valueOf(compileid)}, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public ArrayList<CompileData> query(String selection, String[] selectionArgs, String orderBy) {
        ArrayList<CompileData> rows = new ArrayList<>();
        // Try-with-resources closes the cursor even if a column lookup throws.
        try (Cursor cursor = getReadableDatabase().query(table, null, selection, selectionArgs, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                CompileData data = new CompileData();
                data.compileid = cursor.getLong(cursor.getColumnIndexOrThrow("compileid"));
                data.headline = cursor.getString(cursor.getColumnIndexOrThrow("headline"));
                data.date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                data.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                data.bgcolor = cursor.getString(cursor.getColumnIndexOrThrow("bgcolor"));
                data.stick = cursor.getString(cursor.getColumnIndexOrThrow("stick"));
                data.remark = cursor.getString(cursor.getColumnIndexOrThrow("remark"));
                data.bg_path = cursor.getString(cursor.getColumnIndexOrThrow("bg_path"));
                int created = cursor.getColumnIndexOrThrow("createDate");
                // Checked for NULL first because getLong would turn NULL into 0.
                data.createDate = cursor.isNull(created) ? null : new Date(cursor.getLong(created));
                rows.add(data);
            }
        }
        return rows;
    }
}
