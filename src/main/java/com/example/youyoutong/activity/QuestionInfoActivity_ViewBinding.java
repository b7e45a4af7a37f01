/*
 * Fills the activity's @BindView fields by finding each id under a root view, and sets them back
 * to null in unbind. One binding serves one target: a second unbind throws instead of doing
 * nothing.
 */
package com.example.youyoutong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.youyoutong.R;

public class QuestionInfoActivity_ViewBinding implements Unbinder {
  private QuestionInfoActivity target;

  @UiThread
  public QuestionInfoActivity_ViewBinding(QuestionInfoActivity target) {
    // With no root given, the window's decor view is searched, so any view in the whole window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionInfoActivity_ViewBinding(QuestionInfoActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name is only used
    // in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later unbind hits the null check above.
    this.target = null;

    target.recyclerView = null;
    target.toolbarTitle = null;
    target.baseToolbar = null;
    target.ivRight = null;
    target.view = null;
  }
}
