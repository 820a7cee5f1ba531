/*
 * Fills SquareFragment's five view fields from its inflated root and clears them again. The
 * constructor throws if any id is missing or has the wrong view type. No listeners are attached
 * here, so unbind only nulls the fields, and a second unbind call throws because target is already
 * null.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  public SquareFragment_ViewBinding(SquareFragment target, View source) {
    this.target = target;

    target.finish_head = Utils.findRequiredViewAsType(source, R.id.finish_head, "field 'finish_head'", ImageView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    target.head_save = Utils.findRequiredViewAsType(source, R.id.head_save, "field 'head_save'", TextView.class);
    target.rv_square = Utils.findRequiredViewAsType(source, R.id.rv_square, "field 'rv_square'", RecyclerView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    SquareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a repeated unbind is caught by the null check above.
    this.target = null;

    target.finish_head = null;
    target.head_title = null;
    target.head_save = null;
    target.rv_square = null;
    target.iv_add = null;
  }
}
