package com.example.a14409.countdownday.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.original.CountType;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.utils.Utils;

/**
 * A list row per entry: colour, headline, date and weekday, and the days left ("还有") or passed
 * ("已经"), with the ticking time unless the count style is ONLY_DAY. A click on the row's content goes
 * to the item-child click listener. The headline size is the one chosen in the settings ("font_size").
 */
public class MainRecyclerViewAdapter extends BaseQuickAdapter<CompileData, BaseViewHolder> {
    public MainRecyclerViewAdapter() {
        super(R.layout.item_main, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompileData item) {
        boolean ahead = Utils.days(item.date) > 0;
        boolean onlyDay = CountType.getSp().contains(CountType.ONLY_DAY.name());
        helper.setText(R.id.item_headline, item.headline)
                .setText(R.id.item_date, item.date + "  " + Utils.getDayOfWeek(item.date))
                .setText(R.id.item_state, ahead ? "还有" : "已经")
                .setText(R.id.item_days, (ahead ? Utils.dateDiff(item.date) : Utils.dateDiffOut(item.date)) + "天")
                .setText(R.id.item_time, onlyDay ? "" : Utils.dayTime(item.date))
                .addOnClickListener(R.id.item_content);
        helper.getView(R.id.item_time).setVisibility(onlyDay ? View.GONE : View.VISIBLE);
        helper.getView(R.id.item_color).setBackgroundColor(Color.parseColor(item.bgcolor));
        ((TextView) helper.getView(R.id.item_headline)).setTextSize(SPStaticUtils.getInt("font_size", 16));
    }
}
