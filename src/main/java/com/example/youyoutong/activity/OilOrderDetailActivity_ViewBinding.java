/*
 * ButterKnife binding for OilOrderDetailActivity. The constructor looks up each annotated view by
 * id under a root view and stores it in the matching activity field; the lookup throws if a view
 * is missing or has the wrong type, so the layout must contain every id listed. unbind clears the
 * same fields and can be called only once per binding. The list of fields here must match the
 * @BindView annotations in the activity: a view added there without a line here stays null after
 * binding.
 */
package com.example.youyoutong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.youyoutong.R;

public class OilOrderDetailActivity_ViewBinding implements Unbinder {
  private OilOrderDetailActivity target;

  @UiThread
  public OilOrderDetailActivity_ViewBinding(OilOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilOrderDetailActivity_ViewBinding(OilOrderDetailActivity target, View source) {
    this.target = target;

    // The third argument is only a label used in the error message when the id is missing.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    // tvPay is bound to R.id.pay and shows the amount due. The pay button, tvSure, is the view
    // with id R.id.tv_pay, so the field names and ids do not line up.
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'tvPay'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // llPay is declared as a plain View, so the untyped lookup is used and no cast is checked.
    target.llPay = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvSure'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvTypes = Utils.findRequiredViewAsType(source, R.id.tv_types, "field 'tvTypes'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvOilType = Utils.findRequiredViewAsType(source, R.id.tv_oil_type, "field 'tvOilType'", TextView.class);
    target.tvOilNo = Utils.findRequiredViewAsType(source, R.id.tv_oil_no, "field 'tvOilNo'", TextView.class);
    target.tvOil = Utils.findRequiredViewAsType(source, R.id.tv_oil, "field 'tvOil'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilOrderDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvAmount = null;
    target.tvContent = null;
    target.tvYh = null;
    target.tvPay = null;
    target.tvOrderNumber = null;
    target.tvType = null;
    target.tvOrderTime = null;
    target.recyclerView = null;
    target.llPay = null;
    target.tvSure = null;
    target.tvCancel = null;
    target.rlItem = null;
    target.tv1 = null;
    target.tvTypes = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvOilType = null;
    target.tvOilNo = null;
    target.tvOil = null;
    target.toolBarTitle = null;
  }
}
