/*
 * Fills DateComputeActivity's view fields from a root view and sends clicks on back, getDate and
 * getDays to onViewClicked. The one-argument constructor uses the window decor view as that root.
 * unbind clears the fields and removes the listeners, and it may run only once, because a second
 * call throws IllegalStateException.
 */
package com.example.a14409.countdownday.ui.activity.util;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class DateComputeActivity_ViewBinding implements Unbinder {
  private DateComputeActivity target;

  private View backView;

  private View getDateView;

  private View getDaysView;

  public DateComputeActivity_ViewBinding(DateComputeActivity target) {
    // Searches the whole window, so the activity's layout must already be set when the binding is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  public DateComputeActivity_ViewBinding(final DateComputeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message uses the quoted text to name
    // the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Each clickable view is kept in a field so that unbind can detach its listener later.
    backView = view;
    // The debouncing listener ignores a repeated click that arrives straight after the previous
    // one, before it forwards the click through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getDate, "field 'getDate' and method 'onViewClicked'");
    target.getDate = Utils.castView(view, R.id.getDate, "field 'getDate'", RadioButton.class);
    getDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getDays, "field 'getDays' and method 'onViewClicked'");
    target.getDays = Utils.castView(view, R.id.getDays, "field 'getDays'", RadioButton.class);
    getDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // content gets no listener, so it is only found and cast, and no reference to it is kept in
    // this class.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DateComputeActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.getDate = null;
    target.getDays = null;
    target.content = null;

    // Detaching the listeners stops these views from calling into the activity after it has been
    // unbound.
    backView.setOnClickListener(null);
    backView = null;
    getDateView.setOnClickListener(null);
    getDateView = null;
    getDaysView.setOnClickListener(null);
    getDaysView = null;
  }
}
