/*
 * Looks up each @BindView field of TimerCountActivity in a root view and casts it to the declared
 * type, throwing if an id is missing or the view has the wrong type. No click listeners are
 * attached here; TimerCountActivity attaches them itself in setListener. unbind sets every field
 * to null and may run only once.
 */
package com.example.a14409.countdownday.ui.activity.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class TimerCountActivity_ViewBinding implements Unbinder {
  private TimerCountActivity target;

  public TimerCountActivity_ViewBinding(TimerCountActivity target) {
    // Uses the window decor view as the root by default, so the layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TimerCountActivity_ViewBinding(TimerCountActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name in the error, instead of leaving a null
    // field that would fail later.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timingText = Utils.findRequiredViewAsType(source, R.id.timing_text, "field 'timingText'", TextView.class);
    target.rlCrt = Utils.findRequiredViewAsType(source, R.id.rl_crt, "field 'rlCrt'", RelativeLayout.class);
    target.btnInit = Utils.findRequiredViewAsType(source, R.id.btn_init, "field 'btnInit'", ImageView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", ImageView.class);
    target.btnCup = Utils.findRequiredViewAsType(source, R.id.btn_cup, "field 'btnCup'", ImageView.class);
    target.btnPause = Utils.findRequiredViewAsType(source, R.id.btn_pause, "field 'btnPause'", ImageView.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    target.rcTime = Utils.findRequiredViewAsType(source, R.id.rc_time, "field 'rcTime'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimerCountActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so that they are no longer held through these
    // fields.
    target.back = null;
    target.titleTv = null;
    target.timingText = null;
    target.rlCrt = null;
    target.btnInit = null;
    target.btnStart = null;
    target.btnCup = null;
    target.btnPause = null;
    target.llStart = null;
    target.rcTime = null;
  }
}
