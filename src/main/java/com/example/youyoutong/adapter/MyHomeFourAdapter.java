/*
 * Binds home-grid rows with an image loaded by Glide from each item's image field and the item's
 * name.
 */
package com.example.youyoutong.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.youyoutong.R;
import com.example.youyoutong.bean.HomeFourBean;

import java.util.List;

public class MyHomeFourAdapter extends BaseQuickAdapter<HomeFourBean.DataBean, BaseViewHolder> {



    public MyHomeFourAdapter(int layoutResId, @Nullable List<HomeFourBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFourBean.DataBean item) {

        ImageView iv = helper.getView(R.id.iv1);
        TextView tv1 = helper.getView(R.id.tv1);
        // Glide loads asynchronously and is tied to mContext, so the image may appear after the
        // name is set. A recycled view's earlier request is replaced by this one.
        Glide.with(mContext).load(item.getImage()).into(iv);
        tv1.setText(item.getName());


    }


}
