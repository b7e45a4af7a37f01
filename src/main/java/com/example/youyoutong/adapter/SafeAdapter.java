/*
 * Binds news items into rows: Glide loads each item's image into a RoundImageView, and the title
 * and creation time go into two text views.
 */
package com.example.youyoutong.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.youyoutong.R;
import com.example.youyoutong.bean.ZiXunBean;
import com.example.youyoutong.ui.RoundImageView;

import java.util.List;

public class SafeAdapter extends BaseQuickAdapter<ZiXunBean.DataBean.NewsBean, BaseViewHolder> {

    public SafeAdapter(int layoutResId, @Nullable List<ZiXunBean.DataBean.NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZiXunBean.DataBean.NewsBean item) {
        RoundImageView iv =helper.getView(R.id.iv);
        TextView tvName =helper.getView(R.id.tv_name);
        TextView tvTime=helper.getView(R.id.tv_time);
        // Glide.with(mContext) ties the request to that context, and into(iv) replaces any earlier
        // load on the recycled view.
        Glide.with(mContext)
                .load(item.getImage()).into(iv);
        tvName.setText(item.getTitle());
        tvTime.setText(item.getCreated_at());
    }
}
