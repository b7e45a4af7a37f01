/*
 * Connects PhoneChargeActivity's @BindView fields and its click() method to views found under a
 * root view, and undoes that in unbind. The constructor looks up each id with the findRequired
 * helpers, which throw at once if a view is missing or has the wrong type, then hooks btn_recharge
 * to click through a debouncing listener. The button is kept in a field so unbind can detach its
 * listener. unbind nulls the target before anything else, so a second call throws rather than
 * clearing twice.
 */
package com.example.youyoutong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youyoutong.R;

public class PhoneChargeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private PhoneChargeActivity target;

  /**
   * The recharge button, kept only so unbind can remove its listener.
   */
  private View view2131230770;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content view can be
   * found.
   */
  @UiThread
  public PhoneChargeActivity_ViewBinding(PhoneChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a label naming the field or method, used in the exception when the id is
   * absent or the cast fails.
   */
  @UiThread
  public PhoneChargeActivity_ViewBinding(final PhoneChargeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvCombo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tvCombo'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_money, "field 'tvChargeMoney'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // Fields declared as plain View use findRequiredView, which finds the view without checking
    // its type.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.txtRechargeDetial = Utils.findRequiredViewAsType(source, R.id.txt_recharge_detial, "field 'txtRechargeDetial'", TextView.class);
    target.rlJihua = Utils.findRequiredViewAsType(source, R.id.rl_jihua, "field 'rlJihua'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvSaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_saveMoney, "field 'tvSaveMoney'", TextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'click'");
    view2131230770 = view;
    // The debouncing listener drops rapid repeat taps, so a double press does not start
    // PayActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneChargeActivity target = this.target;
    // Guards against a second unbind; target is read into a local first because the field is
    // nulled next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no references to its views.
    target.toolbarTitle = null;
    target.baseToolbar = null;
    target.ivRight = null;
    target.etPhone = null;
    target.tvCombo = null;
    target.tvCharge = null;
    target.tvChargeMoney = null;
    target.ivReduce = null;
    target.tvAmount = null;
    target.ivPlus = null;
    target.llItem = null;
    target.views = null;
    target.recyclerview = null;
    target.view3 = null;
    target.txtRechargeDetial = null;
    target.rlJihua = null;
    target.view1 = null;
    target.tvYouhui = null;
    target.tvContent = null;
    target.ll = null;
    target.tvType = null;
    target.tvTotalMoney = null;
    target.tvSaveMoney = null;
    target.ivCancel = null;
    target.ivType = null;

    // Removing the listener drops the anonymous class, and with it the button's reference to the
    // activity.
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
  }
}
