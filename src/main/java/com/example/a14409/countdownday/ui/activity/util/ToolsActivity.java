/*
 * Tools screen that places a UtilsFragment in the content container when its layout loads. The
 * fragment manager is kept in a field, and loadViewLayout is the only method that uses it. onClick
 * closes the screen when it is given a view with the back id.
 */
package com.example.a14409.countdownday.ui.activity.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.ui.fragment.UtilsFragment;

/**
 * function:工具页面
 */
public class ToolsActivity extends BaseActivity implements View.OnClickListener {
    private FragmentManager fragmentManager;

    @Override
    protected void loadViewLayout() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A new UtilsFragment replaces whatever the container held, so only one tools fragment is
        // shown.
        transaction.replace(R.id.content, new UtilsFragment());
        transaction.commit();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_tools;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back id has a case, so a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
        }
    }
}
