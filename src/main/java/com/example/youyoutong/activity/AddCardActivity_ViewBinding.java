/*
 * Looks up each annotated view of AddCardActivity by id, assigns it to the activity's field, and
 * wires clicks on the add image to add(). The one-argument constructor binds against the window's
 * decor view. unbind() reverses every assignment, detaches the listener and may run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.youyoutong.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  private View ivAddView;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // Uses the decor view, so setContentView must already have run, otherwise the required lookups
    // throw for missing views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivChinaSh = Utils.findRequiredViewAsType(source, R.id.iv_china_sh, "field 'ivChinaSh'", ImageView.class);
    target.ivShChoose = Utils.findRequiredViewAsType(source, R.id.iv_sh_choose, "field 'ivShChoose'", ImageView.class);
    target.ivChinaSy = Utils.findRequiredViewAsType(source, R.id.iv_china_sy, "field 'ivChinaSy'", ImageView.class);
    target.ivSyChoose = Utils.findRequiredViewAsType(source, R.id.iv_sy_choose, "field 'ivSyChoose'", ImageView.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    target.etCardNoAgain = Utils.findRequiredViewAsType(source, R.id.et_card_no_again, "field 'etCardNoAgain'", EditText.class);
    target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'etPersonName'", EditText.class);
    // The view is fetched once and then cast, so the field and the click handler share one
    // instance; the description string names both in any missing-view error.
    View view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'add'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // Kept separately so unbind() can still clear the listener after target.ivAdd has been nulled.
    ivAddView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs its posted re-enable, so a quick double tap calls add() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardActivity target = this.target;
    // Clearing target before anything else makes a second unbind() throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.baseToolbar = null;
    target.ivRight = null;
    target.view = null;
    target.ivChinaSh = null;
    target.ivShChoose = null;
    target.ivChinaSy = null;
    target.ivSyChoose = null;
    target.etCardNo = null;
    target.etCardNoAgain = null;
    target.etPersonName = null;
    target.ivAdd = null;
    target.etPhoneNumber = null;

    // Removing the listener stops the view from holding a reference to this binding and, through
    // it, the activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
