/*
 * Stores, per desktop widget id, which countdown entry the widget shows and in which style, in one
 * SQLite table keyed by widget id. saveWidgetData writes one row and replaces any row with the
 * same id, so each widget has at most one setting. getWidgetData and alterAllWidgetData both read
 * through the shared query helper, which maps each row to a WidgetBean.
 */
package com.example.a14409.countdownday.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.a14409.countdownday.widght.WidgetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The desktop widgets' settings (widget.db): which entry each widget shows, in which style. Widget id
 * -1 holds the choice made from the settings page, which widgets without their own choice show.
 */
public class DBOperateDao extends SQLiteOpenHelper {
    private DBOperateDao(Context context) {
        super(context, "widget.db", null, 1);
    }

    /**
     * Each call builds a new helper around the same widget.db file; the file is opened when a
     * database is first requested from it.
     */
    public static DBOperateDao getInstance(Context context) {
        return new DBOperateDao(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE widget (widgetId INTEGER PRIMARY KEY, compileId INTEGER, style INTEGER)");
    }

    /**
     * The version stays fixed at 1 in the constructor, so there is no upgrade step to run here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveWidgetData(WidgetBean bean) {
        ContentValues values = new ContentValues();
        values.put("widgetId", bean.getWidgetId());
        values.put("compileId", bean.getCompileId());
        values.put("style", bean.getStyle());
        // CONFLICT_REPLACE on the primary key widgetId turns a second save for the same widget
        // into an overwrite. For example, saving widget 7 twice leaves one row holding the last
        // compileId and style.
        getWritableDatabase().insertWithOnConflict("widget", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The setting of one widget, or null. */
    public WidgetBean getWidgetData(int widgetId) {
        List<WidgetBean> beans = query("widgetId=?", new String[]{String.valueOf(widgetId)});
        // widgetId is the primary key, so the list holds zero or one row.
        return beans.isEmpty() ? null : beans.get(0);
    }

    public List<WidgetBean> alterAllWidgetData() {
        return query(null, null);
    }

    /**
     * A null selection with null args returns every row, sorted by widgetId. The projection order
     * matches the column indices read below, and the try-with-resources block closes the cursor
     * even if mapping throws.
     */
    private List<WidgetBean> query(String selection, String[] args) {
        List<WidgetBean> beans = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("widget", new String[]{"widgetId", "compileId", "style"},
                selection, args, null, null, "widgetId")) {
            while (cursor.moveToNext()) {
                // compileId is read as a long to match the long compileid of the entries it points
                // to.
                beans.add(new WidgetBean(cursor.getInt(0), cursor.getLong(1), cursor.getInt(2)));
            }
        }
        return beans;
    }
}
