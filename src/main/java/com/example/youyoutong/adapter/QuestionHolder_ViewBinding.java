/*
 * Connects QuestionHolder's titleView to the tv_title view found under a given root, and lets that
 * link be undone once through unbind.
 */
package com.example.youyoutong.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.youyoutong.R;

/**
 * ButterKnife binding for QuestionHolder; the title view is required and a missing id throws at
 * bind time.
 */
public class QuestionHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; null here means the bindings were already cleared.
   */
  private QuestionHolder target;

  @UiThread
  public QuestionHolder_ViewBinding(QuestionHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference lets the holder outlive its views without keeping them in memory.
    target.titleView = null;
  }
}
