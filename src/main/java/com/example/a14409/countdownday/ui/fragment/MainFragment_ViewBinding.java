/*
 * A ButterKnife-style binding for MainFragment. The constructor looks up each required view under
 * the given root and stores it in the matching field, failing with the field name in the message
 * if an id is absent or has the wrong type. unbind nulls those same fields. Only view references
 * are set here, never listeners.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Copies the views of fragment_main into the matching MainFragment fields by id. MainFragment sets its
 * click listeners itself.
 */
public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * source must be the inflated fragment_main root. title_menu is kept as a plain View, while
   * every other view is cast to the class of its field.
   */
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.title_menu = Utils.findRequiredView(source, R.id.title_menu, "field 'title_menu'");
    target.recyclerMain = Utils.findRequiredViewAsType(source, R.id.recycler_main, "field 'recyclerMain'", SwipeRecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.floatbutton = Utils.findRequiredViewAsType(source, R.id.floatbutton, "field 'floatbutton'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    target.floatbutton_guide_vip = Utils.findRequiredViewAsType(source, R.id.floatbutton_guide_vip, "field 'floatbutton_guide_vip'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment no longer holds any of these views. A field added to the
    // constructor needs a matching null line here.
    target.title_menu = null;
    target.recyclerMain = null;
    target.container = null;
    target.iv_add = null;
    target.title_tv = null;
    target.llVip = null;
    target.ivBack = null;
    target.floatbutton = null;
    target.llMain = null;
    target.vip = null;
    target.floatbutton_guide_vip = null;
  }
}
