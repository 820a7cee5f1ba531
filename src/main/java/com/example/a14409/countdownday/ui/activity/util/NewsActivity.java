/*
 * Shows a web page by putting a WebFragment in the content container and passing it
 * ADConstant.WEBURL under the argument key "url". Only loadViewLayout does any work; the other
 * BaseActivity hooks are empty.
 */
package com.example.a14409.countdownday.ui.activity.util;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.ui.constant.ADConstant;
import com.example.a14409.countdownday.ui.fragment.WebFragment;

/**
 * function:新闻界面
 */
public class NewsActivity extends BaseActivity {
    @Override
    protected void loadViewLayout() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", ADConstant.WEBURL);
        // The arguments are attached before the transaction commits, so the fragment already holds
        // the url when it is added.
        webFragment.setArguments(bundle);
        transaction.replace(R.id.content, webFragment);
        transaction.commit();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_news;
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
