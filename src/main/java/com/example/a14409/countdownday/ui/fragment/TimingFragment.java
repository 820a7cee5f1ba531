/*
 * Runs a stopwatch with a lap list: CircleTimeListener writes the time into timeText, and each
 * value its Cup call returns is appended to MyTimeApdater. The four buttons form a two-state bar:
 * either start is shown alone, or pause and btnCup are shown together, and onClick switches
 * between them as it starts, pauses, stops or records through circleTimeView. The view, adapter
 * and timer are built on the first onCreateView and then kept. onPause and onResume pass recycle
 * and resume calls to the timer, and the theme bus reapplies the background.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.ui.adapter.MyTimeApdater;
import com.example.a14409.countdownday.ui.view.CircleTimeListener;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class TimingFragment extends Fragment implements View.OnClickListener{
    /**
     * Cached root: later onCreateView calls return it unchanged, so the same timer and lap list
     * are kept when the view is recreated.
     */
    private View mRootView;
    @BindView(R.id.btn_init)
    ImageView btnInit;
    @BindView(R.id.btn_start)
    ImageView btnStart;
    @BindView(R.id.btn_pause)
    ImageView btnPause;
    @BindView(R.id.btn_cup)
    ImageView btnCup;
    @BindView(R.id.timing_text)
    TextView timeText;
    @BindView(R.id.rc_time)
    RecyclerView rcTime;
    CircleTimeListener circleTimeView;
    private MyTimeApdater myTimeAdapter;
    private List<String> mTimeList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(mRootView ==null){
            mRootView = inflater.inflate( R.layout.fragmet_timing,container,false);
            ButterKnife.bind(this,mRootView);
            initView(mRootView);
            // The timer needs timeText, so it is created after ButterKnife.bind has filled the
            // fields.
            circleTimeView = new CircleTimeListener(timeText);
            setListener();
            // Initial state: only the start button is visible.
            btnStart.setVisibility(View.VISIBLE);
            btnPause.setVisibility(View.GONE);
            btnCup.setVisibility(View.GONE);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocalEvent.theme.register(this);
        onEvent(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalEvent.theme.unregister(this);
    }

    @Subscribe
    public void onEvent(String event){
        if(mRootView !=null){
            View view = mRootView.findViewById(R.id.ll_main_time);
            ViewUtils.setBg(view);
        }
    }

    protected void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcTime.setLayoutManager(layoutManager);
        myTimeAdapter = new MyTimeApdater(getActivity(), mTimeList);
        rcTime.setAdapter(myTimeAdapter);
    }

    protected void setListener() {
        btnInit.setOnClickListener(this);
        btnStart.setOnClickListener(this);
        btnPause.setOnClickListener(this);
        btnCup.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_init:
                // Reset: stops the timer, clears the laps by passing null to the adapter, and
                // returns to the start-only state.
                circleTimeView.Stop();
                myTimeAdapter.setmStringList(null);
                btnStart.setVisibility(View.VISIBLE);
                btnPause.setVisibility(View.GONE);
                btnCup.setVisibility(View.GONE);

                break;

            case R.id.btn_start:
                btnStart.setVisibility(View.GONE);
                btnPause.setVisibility(View.VISIBLE);
                btnCup.setVisibility(View.VISIBLE);
                // Guarded so that a tap while running does not restart the timer.
                if (!circleTimeView.isRun())
                    circleTimeView.Start();

                break;

            case R.id.btn_pause:
                if (circleTimeView.isRun())
                    circleTimeView.Pause();
                btnStart.setVisibility(View.VISIBLE);
                btnPause.setVisibility(View.GONE);
                btnCup.setVisibility(View.GONE);
                break;
            case R.id.btn_cup:
                // A lap is recorded only while the timer runs; a tap after a pause adds nothing.
                if (circleTimeView.isRun())
                    myTimeAdapter.addUpdate(circleTimeView.Cup());
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before onCreateView has created the timer.
        if(circleTimeView!=null)
        circleTimeView.recycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (circleTimeView != null) {
            circleTimeView.resume();
        }
    }
}
