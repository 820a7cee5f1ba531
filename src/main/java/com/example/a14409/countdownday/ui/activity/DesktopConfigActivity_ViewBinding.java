/*
 * Attaches a DesktopConfigActivity's view fields to the views in its layout, sends taps on the
 * back and save views to the activity's onClick, and undoes all of this on unbind. The constructor
 * looks up each view by id under a root view and fails if a view is missing or has the wrong type.
 * It keeps the two clicked views so their listeners can be removed later. unbind must come after
 * the constructor and works once per instance; a second call throws because target has already
 * been cleared.
 */
package com.example.a14409.countdownday.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class DesktopConfigActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private DesktopConfigActivity target;

  private View view7f090230;

  private View view7f0901d9;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups below cannot find their ids and throw.
   */
  public DesktopConfigActivity_ViewBinding(DesktopConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DesktopConfigActivity_ViewBinding(final DesktopConfigActivity target, View source) {
    this.target = target;

    View view;
    target.desktop_pager = Utils.findRequiredViewAsType(source, R.id.desktop_pager, "field 'desktop_pager'", ViewPager.class);
    target.desktop_item_group = Utils.findRequiredViewAsType(source, R.id.desktop_item_group, "field 'desktop_item_group'", RadioGroup.class);
    target.desktop_item_1 = Utils.findRequiredViewAsType(source, R.id.desktop_item_1, "field 'desktop_item_1'", RadioButton.class);
    target.desktop_item_2 = Utils.findRequiredViewAsType(source, R.id.desktop_item_2, "field 'desktop_item_2'", RadioButton.class);
    target.desktop_item_3 = Utils.findRequiredViewAsType(source, R.id.desktop_item_3, "field 'desktop_item_3'", RadioButton.class);
    target.widget_bg = Utils.findRequiredViewAsType(source, R.id.widget_bg, "field 'widget_bg'", ImageView.class);
    target.widget_distance = Utils.findRequiredViewAsType(source, R.id.widget_distance, "field 'widget_distance'", TextView.class);
    target.widget_name = Utils.findRequiredViewAsType(source, R.id.widget_name, "field 'widget_name'", TextView.class);
    target.widget_time = Utils.findRequiredViewAsType(source, R.id.widget_time, "field 'widget_time'", TextView.class);
    target.widget_day_s = Utils.findRequiredViewAsType(source, R.id.widget_day_s, "field 'widget_day_s'", TextView.class);
    target.widget_day = Utils.findRequiredViewAsType(source, R.id.widget_day, "field 'widget_day'", TextView.class);
    target.widget_day_e = Utils.findRequiredViewAsType(source, R.id.widget_day_e, "field 'widget_day_e'", TextView.class);
    target.widget_time_end = Utils.findRequiredViewAsType(source, R.id.widget_time_end, "field 'widget_time_end'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090230 = view;
    // The debouncing listener lets only the first of several rapid taps reach onClick, so a double
    // tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_save, "method 'onClick'");
    view7f0901d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DesktopConfigActivity target = this.target;
    // Copying target to a local first lets the null check reject a repeated unbind before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desktop_pager = null;
    target.desktop_item_group = null;
    target.desktop_item_1 = null;
    target.desktop_item_2 = null;
    target.desktop_item_3 = null;
    target.widget_bg = null;
    target.widget_distance = null;
    target.widget_name = null;
    target.widget_time = null;
    target.widget_day_s = null;
    target.widget_day = null;
    target.widget_day_e = null;
    target.widget_time_end = null;

    // Clearing the listeners matters because each anonymous listener captures target, so a view
    // that outlives the activity would otherwise keep it reachable.
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
  }
}
