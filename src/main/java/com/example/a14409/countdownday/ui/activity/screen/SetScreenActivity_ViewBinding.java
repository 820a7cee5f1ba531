/*
 * ButterKnife binding for SetScreenActivity. The constructor looks up each annotated view by id
 * under the source view, the window's decor view by default, and stores it in the activity's
 * fields. It sends clicks on the four annotated views to the activity's onClick through debouncing
 * listeners. unbind clears those fields, detaches the listeners and may run only once.
 */
package com.example.a14409.countdownday.ui.activity.screen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class SetScreenActivity_ViewBinding implements Unbinder {
  private SetScreenActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the three view fields below
   * serve the same purpose.
   */
  private View view7f0903c3;

  private View view7f09022b;

  private View view7f0901d5;

  private View view7f0901da;

  public SetScreenActivity_ViewBinding(SetScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetScreenActivity_ViewBinding(SetScreenActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from the layout or the view has the
    // wrong type, rather than leaving a null field.
    target.screen_now_time = Utils.findRequiredViewAsType(source, R.id.screen_now_time, "field 'screen_now_time'", TextView.class);
    target.screen_now_date = Utils.findRequiredViewAsType(source, R.id.screen_now_date, "field 'screen_now_date'", TextView.class);
    target.screen_msg_1_1 = Utils.findRequiredViewAsType(source, R.id.screen_msg_1_1, "field 'screen_msg_1_1'", TextView.class);
    target.screen_msg_2 = Utils.findRequiredViewAsType(source, R.id.screen_msg_2, "field 'screen_msg_2'", TextView.class);
    target.screen_msg_3 = Utils.findRequiredViewAsType(source, R.id.screen_msg_3, "field 'screen_msg_3'", TextView.class);
    target.screen_msg_4 = Utils.findRequiredViewAsType(source, R.id.screen_msg_4, "field 'screen_msg_4'", TextView.class);
    target.rl_head = Utils.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
    view = Utils.findRequiredView(source, R.id.screen_icon, "field 'screen_icon' and method 'onClick'");
    target.screen_icon = view;
    view7f0903c3 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity's single
    // onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.screen_scroll = Utils.findRequiredViewAsType(source, R.id.screen_scroll, "field 'screen_scroll'", HorizontalScrollView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad_container_close, "field 'iv_ad_container_close' and method 'onClick'");
    // castView checks the already-found view against ImageView, since the same view is also needed
    // untyped for the listener.
    target.iv_ad_container_close = Utils.castView(view, R.id.iv_ad_container_close, "field 'iv_ad_container_close'", ImageView.class);
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_ad_container = Utils.findRequiredViewAsType(source, R.id.rl_ad_container, "field 'rl_ad_container'", RelativeLayout.class);
    // head_clean and head_sub are bound only for clicks, so the activity has no field for them and
    // they are held only here.
    view = Utils.findRequiredView(source, R.id.head_clean, "method 'onClick'");
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_sub, "method 'onClick'");
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetScreenActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screen_now_time = null;
    target.screen_now_date = null;
    target.screen_msg_1_1 = null;
    target.screen_msg_2 = null;
    target.screen_msg_3 = null;
    target.screen_msg_4 = null;
    target.rl_head = null;
    target.screen_icon = null;
    target.screen_scroll = null;
    target.adContainer = null;
    target.iv_ad_container_close = null;
    target.rl_ad_container = null;

    // Removing the listeners drops their references to the activity, and nulling the fields
    // releases the views.
    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
  }
}
