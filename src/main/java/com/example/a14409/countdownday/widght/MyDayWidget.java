/*
 * Builds each home-screen widget's RemoteViews from two stores. The widget's own settings row,
 * from DBOperateDao, picks an entry and a style, and the entry itself comes from the Compile table
 * through SQLCreate. texts() turns the entry into seven strings that are laid onto TEXT_IDS in
 * order, so the two arrays must keep the same length and order.
 */
package com.example.a14409.countdownday.widght;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.db.DBOperateDao;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.ui.activity.SplashNewActivity;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.Utils;

/**
 * The desktop widget: the chosen entry's headline, days left or passed, and date, in the chosen style.
 * A tap opens the app.
 */
public class MyDayWidget extends AppWidgetProvider {
    public static final int[] STYLE_COLORS = {0xFFFF7043, 0xFF42A5F5, 0xFF37474F};
    /** The text views, in the order of texts(). */
    public static final int[] TEXT_IDS = {R.id.widget_name, R.id.widget_distance, R.id.widget_day_s, R.id.widget_day,
            R.id.widget_day_e, R.id.widget_time, R.id.widget_time_end};

    public static String[] texts(CompileData data) {
        if (data == null) {
            return new String[]{"还没有选择日程", "", "", "", "", "", "点击打开倒数日"};
        }
        // Only a future date counts as ahead. A date 3 days ahead shows 3 days left, one 2 days
        // back shows 2 days passed, and today falls into the passed branch with 0.
        boolean ahead = Utils.days(data.date) > 0;
        return new String[]{data.headline, ahead ? "倒数日" : "已过去", ahead ? "还有" : "已经",
                ahead ? Utils.dateDiff(data.date) : Utils.dateDiffOut(data.date), "天", data.date, Utils.getDayOfWeek(data.date)};
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        DBOperateDao dao = DBOperateDao.getInstance(context);
        WidgetBean bean = dao.getWidgetData(appWidgetId);
        if (bean == null) {
            // A widget without its own row falls back to the row stored under id -1.
            bean = dao.getWidgetData(-1);
        }
        // If there is no row, or the entry has been deleted since, data stays null and the
        // placeholder texts show.
        CompileData data = bean == null ? null : new SQLCreate(context, "Compile").queryData(bean.getCompileId());
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.my_day_widget);
        String[] texts = texts(data);
        for (int i = 0; i < TEXT_IDS.length; i++) {
            views.setTextViewText(TEXT_IDS[i], texts[i]);
        }
        // getStyle() indexes STYLE_COLORS, so it must be 0, 1 or 2; with no row, style 0 is used.
        views.setInt(R.id.widget_bg, "setBackgroundColor", STYLE_COLORS[bean == null ? 0 : bean.getStyle()]);
        Intent open = new Intent(context, SplashNewActivity.class);
        // Using the widget id as request code gives each widget its own PendingIntent.
        views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, appWidgetId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
