/*
 * Wires the views of a MoreFragment's layout to that fragment and later releases them. The
 * constructor looks up each view by id inside the given root and stores it in the fragment's
 * field. For nineteen clickable rows it also attaches a debounced listener that forwards to the
 * fragment's single click(View) handler, so that handler must tell the rows apart by the view it
 * receives. Those listener-bearing views are also kept here so that unbind can detach them. unbind
 * must run once, after the constructor, and leaves both the fragment's view fields and this
 * object's references null.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set in the constructor and cleared by unbind, which treats a
   * null value as proof that it already ran.
   */
  private MoreFragment target;

  /**
   * Each of these fields holds one view that received a click listener, in the order the
   * constructor attaches them; unbind needs them to remove the listeners, and for rl_more_mine
   * this is the only reference, since the fragment has no field for it.
   */
  private View view7f090230;

  private View view7f0902fe;

  private View view7f0902ff;

  private View view7f090309;

  private View view7f090143;

  private View view7f090304;

  private View view7f090305;

  private View view7f090302;

  private View view7f090301;

  private View view7f090307;

  private View view7f090306;

  private View view7f0902fa;

  private View view7f0902f9;

  private View view7f090300;

  private View view7f0902fb;

  private View view7f0903a0;

  private View view7f090398;

  private View view7f09030a;

  private View view7f0903a1;

  /**
   * source must be the fragment's inflated root. Every lookup is required, so a layout that lacks
   * any of these ids, or has a view of another type under one, makes construction throw and leaves
   * the fragment only partly bound. target is final because each anonymous listener captures it.
   */
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string is used
    // only in that error message, to name the field and method involved.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    // castView checks that the found view really is an ImageView and throws with the field name if
    // it is not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090230 = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been released on the main thread, so a quick double tap runs click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Views with no click handler are found and type-checked in one call and are not kept in this
    // class, because they have no listener to remove later.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.more_desktop, "field 'moreDesktop' and method 'click'");
    target.moreDesktop = Utils.castView(view, R.id.more_desktop, "field 'moreDesktop'", RelativeLayout.class);
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_desktop_config, "field 'moreDesktopConfig' and method 'click'");
    target.moreDesktopConfig = Utils.castView(view, R.id.more_desktop_config, "field 'moreDesktopConfig'", RelativeLayout.class);
    view7f0902ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_theme, "field 'moreTheme' and method 'click'");
    target.moreTheme = Utils.castView(view, R.id.more_theme, "field 'moreTheme'", RelativeLayout.class);
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.styleSelected = Utils.findRequiredViewAsType(source, R.id.style_selected, "field 'styleSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_style, "field 'countStyle' and method 'click'");
    target.countStyle = Utils.castView(view, R.id.count_style, "field 'countStyle'", RelativeLayout.class);
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Both switches are bound as fields only; no listener for them is attached in this class.
    target.switchCompile = Utils.findRequiredViewAsType(source, R.id.switch_compile, "field 'switchCompile'", SwitchCompat.class);
    target.switch_clean_mode = Utils.findRequiredViewAsType(source, R.id.switch_clean_mode, "field 'switch_clean_mode'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.more_remind_state, "field 'moreRemindState' and method 'click'");
    target.moreRemindState = Utils.castView(view, R.id.more_remind_state, "field 'moreRemindState'", RelativeLayout.class);
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_remind_time, "field 'moreRemindTime' and method 'click'");
    target.moreRemindTime = Utils.castView(view, R.id.more_remind_time, "field 'moreRemindTime'", RelativeLayout.class);
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_order, "field 'moreOrder' and method 'click'");
    target.moreOrder = Utils.castView(view, R.id.more_order, "field 'moreOrder'", RelativeLayout.class);
    view7f090302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_fontsize, "field 'moreFontsize' and method 'click'");
    target.moreFontsize = Utils.castView(view, R.id.more_fontsize, "field 'moreFontsize'", RelativeLayout.class);
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_setting, "field 'moreSetting' and method 'click'");
    target.moreSetting = Utils.castView(view, R.id.more_setting, "field 'moreSetting'", RelativeLayout.class);
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_server, "field 'moreServer' and method 'click'");
    target.moreServer = Utils.castView(view, R.id.more_server, "field 'moreServer'", RelativeLayout.class);
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_agreement_user, "field 'moreAgreementUser' and method 'click'");
    target.moreAgreementUser = Utils.castView(view, R.id.more_agreement_user, "field 'moreAgreementUser'", RelativeLayout.class);
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_agreement_server, "field 'moreAgreementServer' and method 'click'");
    target.moreAgreementServer = Utils.castView(view, R.id.more_agreement_server, "field 'moreAgreementServer'", RelativeLayout.class);
    view7f0902f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_feedback, "field 'moreFeedback' and method 'click'");
    target.moreFeedback = Utils.castView(view, R.id.more_feedback, "field 'moreFeedback'", RelativeLayout.class);
    view7f090300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_check_update, "field 'moreCheckUpdate' and method 'click'");
    target.moreCheckUpdate = Utils.castView(view, R.id.more_check_update, "field 'moreCheckUpdate'", RelativeLayout.class);
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_more_fuli, "field 'rl_more_fuli' and method 'click'");
    target.rl_more_fuli = Utils.castView(view, R.id.rl_more_fuli, "field 'rl_more_fuli'", RelativeLayout.class);
    view7f0903a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean_mode_guide, "field 'rl_clean_mode_guide' and method 'click'");
    target.rl_clean_mode_guide = Utils.castView(view, R.id.rl_clean_mode_guide, "field 'rl_clean_mode_guide'", RelativeLayout.class);
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.more_clean_mode = Utils.findRequiredViewAsType(source, R.id.more_clean_mode, "field 'more_clean_mode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.more_tool, "field 'moreTool' and method 'click'");
    target.moreTool = Utils.castView(view, R.id.more_tool, "field 'moreTool'", RelativeLayout.class);
    view7f09030a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // This row has a handler but no field in the fragment, so the reference stored here is the
    // only one unbind can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_more_mine, "method 'click'");
    view7f0903a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's fields can still be reached
    // below.
    MoreFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view tree be freed while the fragment
    // instance lives on, and makes later use of a stale field fail with a NullPointerException.
    target.ivBack = null;
    target.headTitle = null;
    target.rlHead = null;
    target.moreDesktop = null;
    target.moreDesktopConfig = null;
    target.moreTheme = null;
    target.styleSelected = null;
    target.countStyle = null;
    target.switchCompile = null;
    target.switch_clean_mode = null;
    target.moreRemindState = null;
    target.moreRemindTime = null;
    target.moreOrder = null;
    target.moreFontsize = null;
    target.moreSetting = null;
    target.moreServer = null;
    target.moreAgreementUser = null;
    target.moreAgreementServer = null;
    target.moreFeedback = null;
    target.moreCheckUpdate = null;
    target.llMain = null;
    target.rl_more_fuli = null;
    target.rl_clean_mode_guide = null;
    target.more_clean_mode = null;
    target.moreTool = null;

    // Each listener captures target, so it must be removed: a view that outlived this binding
    // would otherwise still hold the fragment and call click on it.
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
    view7f0902ff.setOnClickListener(null);
    view7f0902ff = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f090302.setOnClickListener(null);
    view7f090302 = null;
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f09030a.setOnClickListener(null);
    view7f09030a = null;
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
  }
}
