/*
 * Stopwatch screen in which a CircleTimeListener drives the timing_text label and a RecyclerView
 * lists entries through MyTimeApdater, which is backed by mTimeList. The start, pause, reset and
 * cup buttons call into the timer and change which buttons are visible: start alone when the timer
 * is idle, pause and cup while it runs. The timer is recycled in onPause and resumed in onResume.
 * The activity also registers on LocalEvent.theme, so each theme event repaints the ll_main
 * background, and it unregisters in onDestroy.
 */
package com.example.a14409.countdownday.ui.activity.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.ui.adapter.MyTimeApdater;
import com.example.a14409.countdownday.ui.view.CircleTimeListener;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * function:计时器界面
 */
public class TimerCountActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.timing_text)
    TextView timingText;
    @BindView(R.id.rl_crt)
    RelativeLayout rlCrt;
    @BindView(R.id.btn_init)
    ImageView btnInit;
    @BindView(R.id.btn_start)
    ImageView btnStart;
    @BindView(R.id.btn_cup)
    ImageView btnCup;
    @BindView(R.id.btn_pause)
    ImageView btnPause;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.rc_time)
    RecyclerView rcTime;
    //数据适配的对象
    private MyTimeApdater myTimeAdapter;
    //数据源
    private List<String> mTimeList = new ArrayList<>();
    //圆形控件
    private CircleTimeListener circleTimeView;
    @Override
    protected void loadViewLayout() {
        //设置列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(TimerCountActivity.this);
        rcTime.setLayoutManager(layoutManager);
        //设置适配器
        myTimeAdapter = new MyTimeApdater(TimerCountActivity.this, mTimeList);
        rcTime.setAdapter(myTimeAdapter);
        //设置圆形控件
        circleTimeView = new CircleTimeListener(timingText);
        // Attaches this activity as the click handler for the four control buttons and the back
        // arrow.
        setListener();
        // Starting state: only the start button is visible, and pause and cup stay hidden until
        // the timer runs.
        btnStart.setVisibility(View.VISIBLE);
        btnPause.setVisibility(View.GONE);
        btnCup.setVisibility(View.GONE);
        //注册主题事件
        LocalEvent.theme.register(this);
        // Calls the handler once by hand so that the current theme background is applied at
        // startup without waiting for an event; the null argument is never read.
        onEvent(null);
    }
    //注销主题事件
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the event bus from keeping a reference to this activity and calling
        // onEvent after the activity is destroyed.
        LocalEvent.theme.unregister(this);

    }

    //接收主题修改回调
    @Subscribe
    public void onEvent(String event) {
        // Any exception thrown while finding or painting ll_main is caught and ignored, so a theme
        // change leaves the background as it was instead of crashing the screen.
        try {
            ViewUtils.setBg(findViewById(R.id.ll_main));
        } catch (Exception e) {

        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_timer_count;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void setListener() {
        btnInit.setOnClickListener(this);
        btnStart.setOnClickListener(this);
        btnPause.setOnClickListener(this);
        btnCup.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_start:
                // The buttons switch to the running layout first; the isRun check below keeps a
                // second tap from starting the timer twice.
                btnStart.setVisibility(View.GONE);
                btnPause.setVisibility(View.VISIBLE);
                btnCup.setVisibility(View.VISIBLE);
                //调用秒表的时间方法
                if (!circleTimeView.isRun()) {
                    circleTimeView.Start();
                }
                break;

            case R.id.btn_pause:
                // Pauses only if the timer is running, but the buttons go back to the idle layout
                // in either case.
                if (circleTimeView.isRun()) {
                    circleTimeView.Pause();
                }
                btnStart.setVisibility(View.VISIBLE);
                btnPause.setVisibility(View.GONE);
                btnCup.setVisibility(View.GONE);
                break;

            case R.id.btn_init:
                // Reset stops the timer whatever its state, clears the list by passing null to
                // setmStringList and restores the idle buttons.
                circleTimeView.Stop();
                myTimeAdapter.setmStringList(null);
                btnStart.setVisibility(View.VISIBLE);
                btnPause.setVisibility(View.GONE);
                btnCup.setVisibility(View.GONE);
                break;

            case R.id.btn_cup:
                // A cup entry is added only while the timer runs, so nothing is added while it is
                // paused or stopped.
                if (circleTimeView.isRun()) {
                    myTimeAdapter.addUpdate(circleTimeView.Cup());
                }
                break;

            case R.id.back:
                finish();
                break;

            default:
                break;

        }

    }
    @Override
    public void onPause() {
        super.onPause();
        // onPause can come before loadViewLayout has created the timer, so the null check avoids
        // calling recycle on a null field.
        if (null != circleTimeView) {
            circleTimeView.recycle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != circleTimeView) {
            // Paired with recycle in onPause, so the timer stops while the screen is hidden and
            // picks up again when it returns.
            circleTimeView.resume();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind fills the @BindView fields by looking the views up in the activity window, so the
        // layout must already be set when it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
    }

}
