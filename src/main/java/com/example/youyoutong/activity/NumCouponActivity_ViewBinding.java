/*
 * ButterKnife binding for NumCouponActivity. The constructor finds the RecyclerView and the title
 * TextView by id under a root view and stores them in the activity's fields; it fails if either is
 * missing or has the wrong type. unbind nulls both fields.
 */
package com.example.youyoutong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.youyoutong.R;

public class NumCouponActivity_ViewBinding implements Unbinder {
  private NumCouponActivity target;

  @UiThread
  public NumCouponActivity_ViewBinding(NumCouponActivity target) {
    // Searches from the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumCouponActivity_ViewBinding(NumCouponActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumCouponActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolBarTitle = null;
  }
}
