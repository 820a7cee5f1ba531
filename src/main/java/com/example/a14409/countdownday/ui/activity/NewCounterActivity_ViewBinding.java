/*
 * ButterKnife view binding for NewCounterActivity. The constructor finds each view by id under a
 * root view and writes it into the activity's package-private fields. unbind() then nulls them all
 * once.
 */
package com.example.a14409.countdownday.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class NewCounterActivity_ViewBinding implements Unbinder {
  private NewCounterActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public NewCounterActivity_ViewBinding(NewCounterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails with an exception naming the field when an id is absent or the
   * view has a different type. A layout change therefore shows up at bind time.
   */
  public NewCounterActivity_ViewBinding(NewCounterActivity target, View source) {
    this.target = target;

    target.finishHead = Utils.findRequiredViewAsType(source, R.id.finish_head, "field 'finishHead'", ImageView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headSave = Utils.findRequiredViewAsType(source, R.id.head_save, "field 'headSave'", TextView.class);
    target.compileHeadline = Utils.findRequiredViewAsType(source, R.id.compile_headline, "field 'compileHeadline'", EditText.class);
    target.headline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'headline'", RelativeLayout.class);
    target.arrows = Utils.findRequiredViewAsType(source, R.id.arrows, "field 'arrows'", TextView.class);
    // compileBg is bound as a plain View, so no type check is applied to it.
    target.compileBg = Utils.findRequiredView(source, R.id.compile_bg, "field 'compileBg'");
    target.bgcolor = Utils.findRequiredViewAsType(source, R.id.bgcolor, "field 'bgcolor'", RelativeLayout.class);
    target.compileDate = Utils.findRequiredViewAsType(source, R.id.compile_date, "field 'compileDate'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", RelativeLayout.class);
    target.classTypeValue = Utils.findRequiredViewAsType(source, R.id.class_type_value, "field 'classTypeValue'", TextView.class);
    target.classType = Utils.findRequiredViewAsType(source, R.id.class_type, "field 'classType'", RelativeLayout.class);
    target.switchCompile = Utils.findRequiredViewAsType(source, R.id.switch_compile, "field 'switchCompile'", SwitchCompat.class);
    target.stick = Utils.findRequiredViewAsType(source, R.id.stick, "field 'stick'", RelativeLayout.class);
    target.screenOpenState = Utils.findRequiredViewAsType(source, R.id.screen_open_state, "field 'screenOpenState'", SwitchCompat.class);
    target.screenOpen = Utils.findRequiredViewAsType(source, R.id.screen_open, "field 'screenOpen'", LinearLayout.class);
    target.compileRemind = Utils.findRequiredViewAsType(source, R.id.compile_remind, "field 'compileRemind'", TextView.class);
    target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", RelativeLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.editImport = Utils.findRequiredViewAsType(source, R.id.edit_import, "field 'editImport'", EditText.class);
    target.deletedData = Utils.findRequiredViewAsType(source, R.id.deleted_data, "field 'deletedData'", LinearLayout.class);
    target.llCompileMain = Utils.findRequiredViewAsType(source, R.id.ll_compile_main, "field 'llCompileMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewCounterActivity target = this.target;
    // Clearing target first means a second unbind() call throws instead of quietly nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views after unbinding.
    target.finishHead = null;
    target.headTitle = null;
    target.headSave = null;
    target.compileHeadline = null;
    target.headline = null;
    target.arrows = null;
    target.compileBg = null;
    target.bgcolor = null;
    target.compileDate = null;
    target.date = null;
    target.classTypeValue = null;
    target.classType = null;
    target.switchCompile = null;
    target.stick = null;
    target.screenOpenState = null;
    target.screenOpen = null;
    target.compileRemind = null;
    target.remind = null;
    target.remark = null;
    target.editImport = null;
    target.deletedData = null;
    target.llCompileMain = null;
  }
}
