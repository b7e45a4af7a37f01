/*
 * Connects MineFragment's thirteen @BindView fields to views in its inflated layout, and clears
 * them again. The constructor looks up each id in the given root, failing with the field name when
 * a view is missing or of the wrong type. unbind nulls every field and the stored fragment, and a
 * second call throws IllegalStateException. Twelve fields are fetched with a type check against
 * their declared class; the plain View field is fetched without one.
 */
package com.example.youyoutong.fragment;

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

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * source is the root that ButterKnife.bind received in onCreateView. All thirteen ids must exist
   * in that layout, or construction fails at the first missing one.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.tvZuijin = Utils.findRequiredViewAsType(source, R.id.tv_zuijin, "field 'tvZuijin'", TextView.class);
    target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'", TextView.class);
    target.tvNextMoney = Utils.findRequiredViewAsType(source, R.id.tv_next_money, "field 'tvNextMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivOilCard = Utils.findRequiredViewAsType(source, R.id.iv_oil_card, "field 'ivOilCard'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvNextRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_next_recharge_money, "field 'tvNextRechargeMoney'", TextView.class);
    target.tvNextRechargeTime = Utils.findRequiredViewAsType(source, R.id.tv_next_recharge_time, "field 'tvNextRechargeTime'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The field is typed as plain View, so only presence is checked here and no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. This
    // is how a second unbind is detected and rejected.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same thirteen fields the constructor assigned. From here on, code in
    // MineFragment that reads them gets null.
    target.tvZuijin = null;
    target.tvRechargeMoney = null;
    target.tvNextMoney = null;
    target.recyclerView = null;
    target.ivOilCard = null;
    target.ivLogo = null;
    target.tvNextRechargeMoney = null;
    target.tvNextRechargeTime = null;
    target.toolbarTitle = null;
    target.baseToolbar = null;
    target.ivRight = null;
    target.view = null;
    target.tvNumber = null;
  }
}
