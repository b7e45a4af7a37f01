/*
 * Connects MainFragment's ten @BindView fields to views in its inflated layout, and clears them
 * again. The constructor looks up each id in the given root and assigns it to the matching field.
 * unbind nulls those fields and drops the stored fragment, so a second unbind throws
 * IllegalStateException.
 */
package com.example.youyoutong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.youyoutong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * source is the root that ButterKnife.bind was called with in onCreateView. Each lookup fails
   * with a message naming the field when an id is missing or has the wrong type.
   */
  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // The quoted field names appear only in those failure messages. The id and the class must
    // match the layout's view.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivHuodong = Utils.findRequiredViewAsType(source, R.id.iv_huodong, "field 'ivHuodong'", ImageView.class);
    target.ivOilPrice = Utils.findRequiredViewAsType(source, R.id.iv_oil_price, "field 'ivOilPrice'", ImageView.class);
    target.tvOilName = Utils.findRequiredViewAsType(source, R.id.tv_oil_name, "field 'tvOilName'", TextView.class);
    target.ivTaocan = Utils.findRequiredViewAsType(source, R.id.iv_taocan, "field 'ivTaocan'", ImageView.class);
    target.ivNewPerson = Utils.findRequiredViewAsType(source, R.id.iv_new_person, "field 'ivNewPerson'", ImageView.class);
    target.vfAds = Utils.findRequiredViewAsType(source, R.id.vf_ads, "field 'vfAds'", ViewFlipper.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.vfOilPrice = Utils.findRequiredViewAsType(source, R.id.vf_oil_price, "field 'vfOilPrice'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. That
    // way a repeated unbind hits the null check instead of clearing twice.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same ten fields the constructor assigned. After this, any code that touches
    // them gets null.
    target.banner = null;
    target.recyclerView = null;
    target.ivHuodong = null;
    target.ivOilPrice = null;
    target.tvOilName = null;
    target.ivTaocan = null;
    target.ivNewPerson = null;
    target.vfAds = null;
    target.smartRefreshLayout = null;
    target.vfOilPrice = null;
  }
}
