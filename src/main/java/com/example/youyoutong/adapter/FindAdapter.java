/*
 * Binds activity cards: a centre-cropped image with rounded corners, the title and a status label.
 * Status 1 shows 进行中 in the normal style and makes the image open WebViewActivity with the item's
 * url. Any other status shows 已完成 in grey and makes the image unclickable.
 */
package com.example.youyoutong.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.youyoutong.R;
import com.example.youyoutong.activity.WebViewActivity;
import com.example.youyoutong.bean.WealfBean;
import com.example.youyoutong.ui.GlideRoundTransform;

import java.util.List;

public class FindAdapter extends BaseQuickAdapter<WealfBean.DataBean.ActivityBean, BaseViewHolder> {


    public FindAdapter(int layoutResId, @Nullable List<WealfBean.DataBean.ActivityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WealfBean.DataBean.ActivityBean item) {

        ImageView iv = helper.getView(R.id.iv);
        TextView tv = helper.getView(R.id.tv);
        TextView tvStatus = helper.getView(R.id.tv_status);

        // Transforms apply in array order, so the image is centre-cropped to the view before the
        // rounding is applied, with 8 passed as the rounding value.
        Glide.with(mContext).load(item.getImage()).transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 8)}).into(iv);
        tv.setText(item.getTitle());
        tvStatus.setText(item.getStatus() == 1 ? "进行中" : "已完成");

        if (item.getStatus() == 1) {
            iv.setClickable(true);
            tvStatus.setTextColor(Color.parseColor("#333333"));
            tvStatus.setBackgroundResource(R.drawable.tv_bg);
            // A new listener is set on each bind so the intent carries this row's url, not the url
            // of the item the recycled view showed before.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", item.getUrl());
                    mContext.startActivity(intent);
                }
            });
        } else {
            tvStatus.setTextColor(Color.parseColor("#B6B5B8"));
            tvStatus.setBackgroundResource(R.drawable.tv_bg_grey);

            // A listener left from an earlier binding of this recycled view stays attached;
            // turning clickability off is what stops taps reaching it.
            iv.setClickable(false);
        }


    }

}
