/*
 * Creates a home-screen widget with Robolectric's ShadowAppWidgetManager and configures it through
 * DesktopConfigActivity, started with the widget id. It checks the stored WidgetBean and the views
 * the widget shows. It then renames the chosen entry directly in the Compile table and runs
 * UpdateWidgetService. The widget must show the new name.
 */
package com.example.a14409.countdownday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.a14409.countdownday.db.DBOperateDao;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.ui.activity.DesktopConfigActivity;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.Utils;
import com.example.a14409.countdownday.widght.MyDayWidget;
import com.example.a14409.countdownday.widght.UpdateWidgetService;
import com.example.a14409.countdownday.widght.WidgetBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** J9: configuring the desktop widget and keeping it current. */
public class WidgetTest extends AppTest {
    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void aConfiguredWidgetShowsItsEntryAndStaysCurrent() {
        // The main screen is launched first; the rest of the test relies on a "新年" entry with
        // compile id 1, dated 2022-01-01.
        Flow.launch();
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        ShadowAppWidgetManager widgets = shadowOf(manager);
        int widgetId = widgets.createWidget(MyDayWidget.class, R.layout.my_day_widget);

        // The config screen reads the widget id from EXTRA_APPWIDGET_ID and shows the first
        // entry's name in its preview.
        Activity config = Robolectric.buildActivity(DesktopConfigActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
        assertEquals("新年", text(config.getWindow().getDecorView(), R.id.widget_name));
        // Choosing desktop_item_2 and saving stores style 1, finishes with RESULT_OK and draws the
        // widget.
        Flow.click(config, R.id.desktop_item_2);
        Flow.click(config, R.id.head_save);
        assertTrue(config.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());

        WidgetBean bean = DBOperateDao.getInstance(config).getWidgetData(widgetId);
        assertEquals(1, bean.getCompileId());
        assertEquals(1, bean.getStyle());
        View widget = widgets.getViewFor(widgetId);
        assertEquals("新年", text(widget, R.id.widget_name));
        // For a past date the widget shows "已经". The day count is checked against the same
        // Utils.dateDiffOut call, so the assertion holds on any day the test runs.
        assertEquals("已经", text(widget, R.id.widget_day_s));
        assertEquals(Utils.dateDiffOut("2022-01-01"), text(widget, R.id.widget_day));

        // The headline is changed straight in the table, bypassing the UI. Starting
        // UpdateWidgetService and idling lets it redraw the widget from the stored data.
        SQLCreate table = new SQLCreate(config, "Compile");
        CompileData entry = table.queryData(1);
        entry.headline = "元旦";
        table.updateCompileData(entry);
        Robolectric.buildService(UpdateWidgetService.class).create().startCommand(0, 1);
        Flow.idle();
        assertEquals("元旦", text(widgets.getViewFor(widgetId), R.id.widget_name));
    }
}
