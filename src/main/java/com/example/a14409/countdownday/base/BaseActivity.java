/*
 * Gives each screen that extends it a fixed start-up sequence and two shared helpers: a short
 * toast and one reusable blocking progress dialog. Subclasses supply the layout id and the context
 * and fill in four hooks. onCreate runs each hook once, after the layout is set and the annotated
 * views are bound, so every bound view exists by the time bindViews runs.
 */
package com.example.a14409.countdownday.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate runs getContext, the layout, the view binding, then bindViews,
 * loadViewLayout, processLogic and setListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds whatever the subclass's getContext returns. It is set before the layout so that every
     * later hook can use it.
     */
    protected Activity mContext;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        setContentView(getContentId());
        // Must come after setContentView, because the binding looks the views up in the layout
        // just set. The hooks that follow rely on those fields.
        ButterKnife.bind(this);
        bindViews();
        loadViewLayout();
        processLogic(savedInstanceState);
        setListener();
    }

    protected abstract int getContentId();

    protected abstract Activity getContext();

    protected abstract void bindViews();

    protected abstract void loadViewLayout();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void setListener();

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog(String text) {
        // The dialog is created on first use and kept, so repeated calls reuse one dialog and only
        // change its message. It is not cancelable, so only dismissLoadingDialog closes it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(text);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
