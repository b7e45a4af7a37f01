/*
 * ButterKnife binding that fills QuestionInfoHolder's title and intro fields from the row view and
 * clears them again on unbind.
 */
package com.example.youyoutong.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.youyoutong.R;

public class QuestionInfoHolder_ViewBinding implements Unbinder {
  private QuestionInfoHolder target;

  @UiThread
  public QuestionInfoHolder_ViewBinding(QuestionInfoHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, naming the
    // field in its message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.introView = Utils.findRequiredViewAsType(source, R.id.intro, "field 'introView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionInfoHolder target = this.target;
    // Nulling target first makes a second unbind call throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.introView = null;
  }
}
