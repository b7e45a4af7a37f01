/*
 * Fills six OrderRecordListActivity fields, including its ViewPager and TabLayout, from views
 * found under one root. Later, unbind sets them all to null. The one-argument constructor roots
 * the lookups at the window's decor view, so the content view must already be set. A binding can
 * be unbound only once.
 */
package com.example.youyoutong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.youyoutong.R;

/**
 * Binds the OrderRecordListActivity views by id and clears them again on unbind.
 */
public class OrderRecordListActivity_ViewBinding implements Unbinder {
  private OrderRecordListActivity target;

  @UiThread
  public OrderRecordListActivity_ViewBinding(OrderRecordListActivity target) {
    // getDecorView is the window's top view, so every id in the activity's layout lies below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRecordListActivity_ViewBinding(OrderRecordListActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the view has a different class. The quoted
    // name appears in the error.
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // view is kept as a plain View, so only its presence is checked.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.baseToolbar = null;
    target.toolbarTitle = null;
    target.ivRight = null;
    target.viewpager = null;
    target.tablayout = null;
    target.view = null;
  }
}
