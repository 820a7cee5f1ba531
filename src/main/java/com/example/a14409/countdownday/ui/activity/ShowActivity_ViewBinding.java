/*
 * Connects ShowActivity's view fields to the views of its layout and later disconnects them. The
 * constructors look each field up by id and type, and unbind sets the same fields back to null so
 * the activity no longer holds the views. Each binding can be unbound only once.
 */
package com.example.a14409.countdownday.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

/**
 * Copies the views of activity_show into the matching ShowActivity fields by id. ShowActivity sets its
 * click listeners itself.
 */
public class ShowActivity_ViewBinding implements Unbinder {
  private ShowActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  public ShowActivity_ViewBinding(ShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowActivity_ViewBinding(ShowActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is of another type,
    // instead of leaving the field null.
    target.bgModification = Utils.findRequiredViewAsType(source, R.id.bg_modification, "field 'bgModification'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.showBg = Utils.findRequiredViewAsType(source, R.id.show_bg, "field 'showBg'", ImageView.class);
    target.showName = Utils.findRequiredViewAsType(source, R.id.show_name, "field 'showName'", TextView.class);
    target.showTime = Utils.findRequiredViewAsType(source, R.id.show_time, "field 'showTime'", TextView.class);
    target.showDay = Utils.findRequiredViewAsType(source, R.id.show_day, "field 'showDay'", TextView.class);
    target.showDayState = Utils.findRequiredViewAsType(source, R.id.show_day_state, "field 'showDayState'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.idDataDetails = Utils.findRequiredViewAsType(source, R.id.id_data_details, "field 'idDataDetails'", TextView.class);
    target.showDelete = Utils.findRequiredViewAsType(source, R.id.show_delete, "field 'showDelete'", LinearLayout.class);
    target.showSwitch = Utils.findRequiredViewAsType(source, R.id.show_switch, "field 'showSwitch'", LinearLayout.class);
    target.showBack = Utils.findRequiredViewAsType(source, R.id.show_back, "field 'showBack'", ImageView.class);
    target.modification = Utils.findRequiredViewAsType(source, R.id.modification, "field 'modification'", ImageView.class);
    target.showShare = Utils.findRequiredViewAsType(source, R.id.show_share, "field 'showShare'", LinearLayout.class);
    // showSave and showSpace are typed as plain Views, so any view type under those ids is
    // accepted.
    target.showSave = Utils.findRequiredView(source, R.id.show_save, "field 'showSave'");
    target.showSpace = Utils.findRequiredView(source, R.id.show_space, "field 'showSpace'");
  }

  @Override
  public void unbind() {
    ShowActivity target = this.target;
    // A second unbind is rejected, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set, so none of those views stays referenced.
    target.bgModification = null;
    target.titleBar = null;
    target.showBg = null;
    target.showName = null;
    target.showTime = null;
    target.showDay = null;
    target.showDayState = null;
    target.textView = null;
    target.idDataDetails = null;
    target.showDelete = null;
    target.showSwitch = null;
    target.showBack = null;
    target.modification = null;
    target.showShare = null;
    target.showSave = null;
    target.showSpace = null;
  }
}
