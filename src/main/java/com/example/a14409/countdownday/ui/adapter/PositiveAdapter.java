package com.example.a14409.countdownday.ui.adapter;

import android.content.Context;

import com.example.a14409.countdownday.entity.ui.CompileData;

import java.util.List;

/**
 * The count-up list: the same rows as the countdown list, counting the days since each start date.
 */
public class PositiveAdapter extends MainRecyclerViewAdapter {
    public PositiveAdapter(Context context, List<CompileData> data) {
        setNewData(data);
    }
}
