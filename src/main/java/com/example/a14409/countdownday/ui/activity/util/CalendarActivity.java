/*
 * Shows a calendar by placing one CalendarFragment into the content container of the
 * activity_calendar layout. Only loadViewLayout does any work; the other BaseActivity hooks are
 * left empty or just return fixed values.
 */
package com.example.a14409.countdownday.ui.activity.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.haibin.calendarview.calendar.calendar.fragment.CalendarFragment;

/**
 * function:日历控件页面
 */
public class CalendarActivity extends BaseActivity {

    @BindView(R.id.content)
    FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        // Replace rather than add, so any fragment already in the content container is removed and
        // only the calendar remains.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, CalendarFragment.newInstance());
        transaction.commit();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentId() {
        // This layout must hold a view with the id content, because the transaction in
        // loadViewLayout targets it.
        return R.layout.activity_calendar;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void setListener() {
    }


    @Override
    protected void bindViews() {
    }


}
