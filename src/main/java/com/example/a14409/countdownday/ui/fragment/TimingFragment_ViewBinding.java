/*
 * Binds TimingFragment's six annotated view fields by id from a root view and clears them in
 * unbind. Each lookup fails with an error naming the field when the id is missing or has another
 * type, and a second unbind call throws IllegalStateException. No listeners are set here;
 * TimingFragment registers its own clicks in setListener.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

/** @noinspection ALL*/
public class TimingFragment_ViewBinding implements Unbinder {
  private TimingFragment target;

  public TimingFragment_ViewBinding(TimingFragment target, View source) {
    this.target = target;

    target.btnInit = Utils.findRequiredViewAsType(source, R.id.btn_init, "field 'btnInit'", ImageView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", ImageView.class);
    target.btnPause = Utils.findRequiredViewAsType(source, R.id.btn_pause, "field 'btnPause'", ImageView.class);
    target.btnCup = Utils.findRequiredViewAsType(source, R.id.btn_cup, "field 'btnCup'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timing_text, "field 'timeText'", TextView.class);
    target.rcTime = Utils.findRequiredViewAsType(source, R.id.rc_time, "field 'rcTime'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call reaches the exception
    // above.
    this.target = null;

    target.btnInit = null;
    target.btnStart = null;
    target.btnPause = null;
    target.btnCup = null;
    target.timeText = null;
    target.rcTime = null;
  }
}
