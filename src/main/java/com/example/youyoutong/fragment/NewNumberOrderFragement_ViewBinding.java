/*
 * Binds NewNumberOrderFragement's views through ButterKnife: the constructor finds the recycler
 * view and the refresh layout in the inflated source and stores them in the fragment's fields, and
 * unbind sets both back to null. Each instance can be unbound only once.
 */
package com.example.youyoutong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.youyoutong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewNumberOrderFragement_ViewBinding implements Unbinder {
    private NewNumberOrderFragement target;

    @UiThread
    public NewNumberOrderFragement_ViewBinding(NewNumberOrderFragement target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the source or the view has
        // another type, naming the field in its message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefrshlayout = Utils.findRequiredViewAsType(source, R.id.smartRefrshlayout, "field 'smartRefrshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewNumberOrderFragement target = this.target;
        // Clearing target first makes a second unbind throw instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefrshlayout = null;
    }
}
