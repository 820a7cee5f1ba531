/*
 * Binds TimeCounterFragment's annotated view fields to views under a given root and clears them
 * again. The constructor looks up each required id, casts the view to the field's type and assigns
 * it on the fragment. The floating button also gets a debouncing click listener that forwards to
 * onViewClicked. unbind works once per binding: it nulls the fields, detaches that listener, and
 * throws if the bindings are already cleared.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/** @noinspection ALL*/
public class TimeCounterFragment_ViewBinding implements Unbinder {
  private TimeCounterFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the fragment's
   * field has been set to null.
   */
  private View floatbuttonView;

  public TimeCounterFragment_ViewBinding(final TimeCounterFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleMenu = Utils.findRequiredViewAsType(source, R.id.title_menu, "field 'titleMenu'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.recyclerMain = Utils.findRequiredViewAsType(source, R.id.recycler_main, "field 'recyclerMain'", SwipeRecyclerView.class);
    // The description string is put into ButterKnife's error if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.floatbutton, "field 'floatbutton' and method 'onViewClicked'");
    target.floatbutton = Utils.castView(view, R.id.floatbutton, "field 'floatbutton'", ImageView.class);
    floatbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TimeCounterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the exception above.
    this.target = null;

    target.ivBack = null;
    target.titleTv = null;
    target.titleMenu = null;
    target.ivAdd = null;
    target.recyclerMain = null;
    target.floatbutton = null;
    target.container = null;
    target.llMain = null;

    floatbuttonView.setOnClickListener(null);
    floatbuttonView = null;
  }
}
