/*
 * Shows a list of untyped items in rows of the given layout; convert binds nothing, so each row
 * keeps the content the layout inflates with.
 */
package com.example.youyoutong.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderRecordItemAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public OrderRecordItemAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {

    }
}
