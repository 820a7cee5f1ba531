/*
 * Stand-in for the maker's base library activity: inflates getLayout() and runs initView, initData and
 * initListener only when getLayout() is not 0; setAutoSizeEnable switches the AutoSize density on or off.
 */
package com.jalbedor.baselibrary.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import me.jessyan.autosize.AutoSize;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayout() != 0) {
            setContentView(getLayout());
            initView();
            initData();
            initListener();
        }
    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected void setAutoSizeEnable(boolean enable) {
        if (enable) {
            AutoSize.autoConvertDensityOfGlobal(this);
        } else {
            AutoSize.cancelAdapt(this);
        }
    }
}
