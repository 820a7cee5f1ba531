/*
 * Date-calculation screen that swaps between two fragments in the content container: DateFrament
 * when the getDate radio button is tapped, and DayFragment when getDays is tapped. loadViewLayout
 * stores the fragment manager, shows DateFrament and checks getDate. onViewClicked reuses that
 * stored manager, so loadViewLayout must run before any tap is handled. The back arrow closes the
 * screen both through onViewClicked and through onClick, and whichever listener was attached to it
 * last handles the tap.
 */
package com.example.a14409.countdownday.ui.activity.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.ui.fragment.DateFrament;
import com.example.a14409.countdownday.ui.fragment.DayFragment;

/**
 * function:时间计算页面
 */
public class DateComputeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.getDate)
    RadioButton getDate;
    @BindView(R.id.getDays)
    RadioButton getDays;
    @BindView(R.id.content)
    FrameLayout content;
    private FragmentManager fragmentManager;
    private DateFrament dateFrament;
    private DayFragment dayFragment;
    private FragmentTransaction transaction;


    @Override
    protected void loadViewLayout() {
        // Kept in a field because each transaction in onViewClicked is started from it; before
        // this line runs the field is still null.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content, new DateFrament());
        transaction.commit();
        // Checks the radio button that matches the fragment just shown, so the selection and the
        // content start out in step.
        getDate.setChecked(true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_date_compute;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.getDate, R.id.getDays, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getDate:
                // Each tap builds a new fragment instance, so tapping getDate again throws away
                // whatever state the current DateFrament held.
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content, new DateFrament());
                transaction.commit();
                break;
            case R.id.getDays:
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content, new DayFragment());
                transaction.commit();
                break;
            case R.id.back:
                // Back is also routed here by the ButterKnife binding, so it closes the screen
                // even without the onClick listener.
                finish();
                break;
        }
    }

    @Override
    protected void bindViews() {
    }


    @Override
    public void onClick(View view) {
        // Only the back id has a case; any other view routed here does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
        }
    }
}
