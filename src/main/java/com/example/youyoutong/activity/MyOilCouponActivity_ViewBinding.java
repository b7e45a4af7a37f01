/*
 * Finds MyOilCouponActivity's list and toolbar title under the given root and stores them in the
 * activity. unbind nulls them and can run only once. The one-argument form uses the window's decor
 * view as the root.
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

/**
 * Binds the MyOilCouponActivity views by id and clears them again on unbind.
 */
public class MyOilCouponActivity_ViewBinding implements Unbinder {
  private MyOilCouponActivity target;

  @UiThread
  public MyOilCouponActivity_ViewBinding(MyOilCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOilCouponActivity_ViewBinding(MyOilCouponActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOilCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.toolbarTitle = null;
  }
}
