/*
 * Binds SafeFragment's views through ButterKnife: the constructor looks up the toolbar title, the
 * toolbar, the search icon and the recycler view in the inflated source and stores them in the
 * fragment's fields, and unbind sets all four back to null. Because SafeFragment keeps its root
 * view, a new binding can be made against the same source after an unbind.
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

public class SafeFragment_ViewBinding implements Unbinder {
    private SafeFragment target;

    @UiThread
    public SafeFragment_ViewBinding(SafeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source or the view has another type,
        // naming the field in its message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
        target.ivJiayou = Utils.findRequiredViewAsType(source, R.id.iv_jiayou, "field 'ivJiayou'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SafeFragment target = this.target;
        // target is cleared before the fields, so a second unbind on this instance throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.baseToolbar = null;
        target.ivJiayou = null;
        target.recyclerView = null;
    }
}
