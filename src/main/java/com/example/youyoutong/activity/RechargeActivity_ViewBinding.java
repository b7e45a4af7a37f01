/*
 * Looks up the 25 views RechargeActivity uses under one root and writes each into the matching
 * activity field. The group includes the toolbar, the pager, the amount stepper icons, the list,
 * the money labels, the seven tv1 to tv7 labels and two plain views. unbind sets every one of
 * those fields back to null and can run only once per binding. The one-argument constructor uses
 * the window's decor view as the root, so the activity's layout must already be set.
 */
package com.example.youyoutong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.youyoutong.R;

/**
 * Binds the RechargeActivity views by id and clears them again on unbind.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null on unbind, and a later unbind detects that.
   */
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Delegates with the decor view, the window's top view, so all ids of the content layout are
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Every typed lookup throws if source has no view with that id or the view is not of the
    // stated class. The quoted field name is used in the error text.
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.txtRechargeDetial = Utils.findRequiredViewAsType(source, R.id.txt_recharge_detial, "field 'txtRechargeDetial'", TextView.class);
    target.rlJihua = Utils.findRequiredViewAsType(source, R.id.rl_jihua, "field 'rlJihua'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_money, "field 'tvChargeMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvSaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_saveMoney, "field 'tvSaveMoney'", TextView.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", TextView.class);
    // view and view1 are bound as plain View, so only their presence is checked.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // tv1 through tv7 are seven separate required TextViews; if any one is missing, the
    // constructor throws.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
  }

  /**
   * Must be called at most once; the check below turns a second call into an
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call finds null and throws rather than
    // clearing again.
    this.target = null;

    // After these assignments the activity holds none of the 25 bound views.
    target.baseToolbar = null;
    target.toolbarTitle = null;
    target.txtRechargeDetial = null;
    target.rlJihua = null;
    target.viewpager = null;
    target.ivReduce = null;
    target.tvAmount = null;
    target.ivPlus = null;
    target.recyclerView = null;
    target.tvYouhui = null;
    target.tvChargeMoney = null;
    target.tvTotalMoney = null;
    target.tvSaveMoney = null;
    target.btnRecharge = null;
    target.view = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.llItem = null;
    target.ivRight = null;
    target.view1 = null;
  }
}
