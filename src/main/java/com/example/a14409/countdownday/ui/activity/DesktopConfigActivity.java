/*
 * Lets the user pick a countdown entry and one of three widget styles, previews them, and saves
 * the pair for one widget or as the settings default. processLogic loads all entries into the
 * pager, restores the saved choice for this widget id and draws the preview once. After that, page
 * swipes and style changes redraw the preview through preview(). Saving writes to widget.db and
 * refreshes the affected widget, or all widgets for id -1, before the result goes back.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.db.DBOperateDao;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SqlGain;
import com.example.a14409.countdownday.widght.MyDayWidget;
import com.example.a14409.countdownday.widght.UpdateWidgetService;
import com.example.a14409.countdownday.widght.WidgetBean;

import java.util.List;

/**
 * The desktop widget's configure screen, also opened from the settings: desktop_pager picks the entry,
 * desktop_item_group the style, the widget_* views preview them, and head_save stores the choice for
 * the widget (EXTRA_APPWIDGET_ID; -1 from the settings, for every widget without its own choice).
 */
public class DesktopConfigActivity extends BaseActivity {
    @BindView(R.id.desktop_pager)
    ViewPager desktop_pager;
    @BindView(R.id.desktop_item_group)
    RadioGroup desktop_item_group;
    @BindView(R.id.desktop_item_1)
    RadioButton desktop_item_1;
    @BindView(R.id.desktop_item_2)
    RadioButton desktop_item_2;
    @BindView(R.id.desktop_item_3)
    RadioButton desktop_item_3;
    @BindView(R.id.widget_bg)
    ImageView widget_bg;
    @BindView(R.id.widget_distance)
    TextView widget_distance;
    @BindView(R.id.widget_name)
    TextView widget_name;
    @BindView(R.id.widget_time)
    TextView widget_time;
    @BindView(R.id.widget_day_s)
    TextView widget_day_s;
    @BindView(R.id.widget_day)
    TextView widget_day;
    @BindView(R.id.widget_day_e)
    TextView widget_day_e;
    @BindView(R.id.widget_time_end)
    TextView widget_time_end;

    /**
     * The id from the launching intent, or -1 when the settings page opened this screen.
     */
    private int appWidgetId;
    private List<CompileData> entries;

    @Override
    protected int getContentId() {
        return R.layout.activity_desktop_config;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void loadViewLayout() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Set first so that leaving without saving reports a cancel to whoever launched the
        // screen.
        setResult(RESULT_CANCELED);
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        // Entries are loaded once here. The pager, entry() and the saved-choice lookup below all
        // index into this same list.
        entries = SqlGain.getSqlGain().OvertimeSqlGain(new SQLCreate(this, "Compile"), "", "");
        desktop_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return entries.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain centred title; the preview views show the details.
                TextView page = new TextView(container.getContext());
                page.setGravity(Gravity.CENTER);
                page.setTextSize(18);
                page.setText(entries.get(position).headline);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are recreated whenever they are needed again, so the removed view is
                // simply dropped.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        WidgetBean bean = DBOperateDao.getInstance(this).getWidgetData(appWidgetId);
        RadioButton[] styles = {desktop_item_1, desktop_item_2, desktop_item_3};
        // The stored style, 0 to 2, indexes this array, and with no stored setting the first style
        // is checked. The change listener is not attached yet, so preview runs only once, at the
        // end.
        styles[bean == null ? 0 : bean.getStyle()].setChecked(true);
        // Walks every entry to find the saved one, and the pager stays on the first page if it no
        // longer exists. For example, with entries of ids 3, 8 and 12 and a saved compileId of 8,
        // the pager moves to position 1.
        for (int i = 0; bean != null && i < entries.size(); i++) {
            if (entries.get(i).compileid == bean.getCompileId()) {
                desktop_pager.setCurrentItem(i);
            }
        }
        preview();
    }

    @Override
    protected void setListener() {
        desktop_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                preview();
            }
        });
        desktop_item_group.setOnCheckedChangeListener((group, checkedId) -> preview());
    }

    private int style() {
        int checked = desktop_item_group.getCheckedRadioButtonId();
        // Maps the checked button back to the stored style number: item_2 gives 1, item_3 gives 2,
        // and anything else, including no check, gives 0.
        return checked == R.id.desktop_item_2 ? 1 : checked == R.id.desktop_item_3 ? 2 : 0;
    }

    private CompileData entry() {
        // Null when there are no entries; otherwise the entry on the current page.
        return entries.isEmpty() ? null : entries.get(desktop_pager.getCurrentItem());
    }

    private void preview() {
        // The preview uses the same text builder as the widget and fills the seven views in its
        // order. It is called with null when the list is empty.
        String[] texts = MyDayWidget.texts(entry());
        TextView[] views = {widget_name, widget_distance, widget_day_s, widget_day, widget_day_e, widget_time, widget_time_end};
        for (int i = 0; i < views.length; i++) {
            views[i].setText(texts[i]);
        }
        // The background colour comes from the widget's own style table, indexed by the selected
        // style.
        widget_bg.setBackgroundColor(MyDayWidget.STYLE_COLORS[style()]);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.head_save) {
            // Nothing is saved unless there is an entry to show.
            if (entry() == null) {
                showToast("请先添加日程");
                return;
            }
            // Saves under the current widget id; id -1 stores the settings-page default.
            DBOperateDao.getInstance(this).saveWidgetData(new WidgetBean(appWidgetId, entry().compileid, style()));
            // Id -1 is not a real widget, so all widgets are refreshed. Otherwise only this widget
            // is redrawn.
            if (appWidgetId == -1) {
                UpdateWidgetService.updateAll(this);
            } else {
                MyDayWidget.updateAppWidget(this, AppWidgetManager.getInstance(this), appWidgetId);
            }
            // The widget id goes back with RESULT_OK, which a launcher expects from a widget's
            // configure step before it keeps the widget.
            setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
            finish();
        }
    }
}
