/*
 * ButterKnife view binding for SelectedActivity. It looks up the four header and list views under
 * a root view, and unbind() clears them once.
 */
package com.example.a14409.countdownday.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class SelectedActivity_ViewBinding implements Unbinder {
  private SelectedActivity target;

  public SelectedActivity_ViewBinding(SelectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectedActivity_ViewBinding(SelectedActivity target, View source) {
    this.target = target;

    // headBack is bound as a plain View, since only click handling is needed.
    target.headBack = Utils.findRequiredView(source, R.id.finish_head, "field 'headBack'");
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headSave = Utils.findRequiredViewAsType(source, R.id.head_save, "field 'headSave'", TextView.class);
    target.selectList = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'selectList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectedActivity target = this.target;
    // Throws when called a second time, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.headSave = null;
    target.selectList = null;
  }
}
