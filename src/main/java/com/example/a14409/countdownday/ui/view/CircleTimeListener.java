package com.example.a14409.countdownday.ui.view;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import java.util.Locale;

/**
 * A stopwatch that shows its time ("mm:ss.SS") on a TextView while it runs.
 */
public class CircleTimeListener {
    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            show();
            handler.postDelayed(this, 50);
        }
    };
    private long base;
    private long elapsed;
    private boolean run;
    private int laps;

    public CircleTimeListener(TextView textView) {
        this.textView = textView;
        show();
    }

    private long now() {
        return run ? SystemClock.elapsedRealtime() - base : elapsed;
    }

    private void show() {
        textView.setText(format(now()));
    }

    static String format(long ms) {
        return String.format(Locale.CHINA, "%02d:%02d.%02d", ms / 60000, ms / 1000 % 60, ms / 10 % 100);
    }

    public boolean isRun() {
        return run;
    }

    public void Start() {
        base = SystemClock.elapsedRealtime() - elapsed;
        run = true;
        handler.post(tick);
    }

    public void Pause() {
        elapsed = now();
        run = false;
        handler.removeCallbacks(tick);
        show();
    }

    /** Stops and goes back to zero, forgetting the laps. */
    public void Stop() {
        run = false;
        elapsed = 0;
        laps = 0;
        handler.removeCallbacks(tick);
        show();
    }

    /** The next lap's text. */
    public String Cup() {
        return String.format(Locale.CHINA, "计次%d  %s", ++laps, format(now()));
    }

    /** Stops redrawing; the time keeps counting. */
    public void recycle() {
        handler.removeCallbacks(tick);
    }

    /** Redraws again after recycle() if the stopwatch runs. */
    public void resume() {
        handler.removeCallbacks(tick);
        if (run) {
            handler.post(tick);
        }
    }
}
