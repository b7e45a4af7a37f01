/*
 * Looks up every view BindMobileActivity uses under one root view and writes each straight into
 * the activity's fields, then sets all of those fields back to null on unbind. The one-argument
 * constructor passes the window's decor view as that root, so the activity's content view must
 * already be set when it runs. A binding can be unbound only once.
 */
package com.example.youyoutong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.youyoutong.R;

/**
 * Binds the BindMobileActivity views by id and clears them again on unbind.
 */
public class BindMobileActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It becomes null on unbind, which is how a second unbind is
   * detected.
   */
  private BindMobileActivity target;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not of the given class.
    // The quoted field name is used in that error message.
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // This field is a plain View, so only presence is checked, not type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above and throws.
    this.target = null;

    // After these lines the activity no longer holds any of the bound views.
    target.baseToolbar = null;
    target.toolbarTitle = null;
    target.ivRight = null;
    target.view = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etNewPwd = null;
    target.etPwdAgain = null;
    target.ivUpload = null;
  }
}
