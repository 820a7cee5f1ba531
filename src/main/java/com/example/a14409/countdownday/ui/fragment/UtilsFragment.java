/*
 * The tools page. Each of its four entries opens an activity, and a TimingFragment is embedded in
 * fl_timing below them. TOOL_IDS and TOOLS are parallel arrays: onClick starts the class at the
 * index of the tapped id.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.ui.activity.util.CalendarActivity;
import com.example.a14409.countdownday.ui.activity.util.DateComputeActivity;
import com.example.a14409.countdownday.ui.activity.util.NewsActivity;
import com.example.a14409.countdownday.ui.activity.util.TimerCountActivity;

/**
 * The tools: calendar, date calculator, news and stopwatch, with the stopwatch TimingFragment below them.
 */
public class UtilsFragment extends Fragment implements View.OnClickListener {
    /**
     * Both arrays must keep the same order and length. Adding a tool means adding it to both
     * arrays and to the layout.
     */
    private static final int[] TOOL_IDS = {R.id.util_calendar, R.id.util_date, R.id.util_news, R.id.util_timer};
    private static final Class<?>[] TOOLS = {CalendarActivity.class, DateComputeActivity.class, NewsActivity.class, TimerCountActivity.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_utils, container, false);
        for (int id : TOOL_IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
        // After recreation the child manager restores the existing TimingFragment, and this check
        // keeps it instead of replacing it with a new instance.
        if (getChildFragmentManager().findFragmentById(R.id.fl_timing) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_timing, new TimingFragment()).commit();
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // A linear scan over the four ids. A view whose id is not in the list starts nothing.
        for (int i = 0; i < TOOL_IDS.length; i++) {
            if (v.getId() == TOOL_IDS[i]) {
                startActivity(new Intent(getActivity(), TOOLS[i]));
            }
        }
    }
}
