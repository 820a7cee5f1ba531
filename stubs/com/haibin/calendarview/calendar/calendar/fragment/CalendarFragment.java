/* Replacement for the CalendarView library's month fragment (not served): android.widget.CalendarView. */
package com.haibin.calendarview.calendar.calendar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.fragment.app.Fragment;

public class CalendarFragment extends Fragment {
    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new CalendarView(inflater.getContext());
    }
}
