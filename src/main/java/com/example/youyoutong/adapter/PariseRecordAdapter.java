/*
 * Feeds a list of string maps to a BaseQuickAdapter, which calls convert once per shown row with
 * that row's map.
 */
package com.example.youyoutong.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.youyoutong.R;

import java.util.List;
import java.util.Map;

/**
 * Prize records, one row each with its title and date.
 */
public class PariseRecordAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * The row layout must hold tv_title and tv_time views; the list itself is marked nullable.
     */
    public PariseRecordAdapter(int layoutResId, @Nullable List<Map<String, String>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        // A missing key gives null from Map.get, and setText(null) leaves the view showing empty
        // text.
        tvTitle.setText(item.get("title"));
        tvTime.setText(item.get("created_at"));
    }
}
