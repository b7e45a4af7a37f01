/*
 * Binds coupon-list rows: amount, condition, area text, finish time and title, coloured by use
 * status. Status 1 keeps the whole rl row clickable and any other value turns that off; no click
 * listener is attached in this class. The part of the title from a '(' onward is drawn at 14sp.
 */
package com.example.youyoutong.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.youyoutong.R;
import com.example.youyoutong.bean.NewsCouponBean;

import java.util.List;

public class CouponsAdapter extends BaseQuickAdapter<NewsCouponBean.DataBean.CouponListBean, BaseViewHolder> {

    public CouponsAdapter(int layoutResId, @Nullable List<NewsCouponBean.DataBean.CouponListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsCouponBean.DataBean.CouponListBean item) {


        TextView name = helper.getView(R.id.tv_coupon_name);
        TextView tv_coupon_price = helper.getView(R.id.tv_coupon_price);
        TextView tv_jieshao = helper.getView(R.id.tv_jieshao);
        TextView tv_condition = helper.getView(R.id.tv_condition);
        ImageView iv_shiyong = helper.getView(R.id.iv_shiyong);
        View rl = helper.getView(R.id.rl);

        // Only 1 counts as usable; every other value gets the grey styling and the unavailable
        // badge.
        int useStatus = item.use_status;
        if (useStatus == 1) {
            tv_coupon_price.setTextColor(Color.parseColor("#E11111"));
            name.setTextColor(Color.parseColor("#202431"));
            iv_shiyong.setImageResource(R.mipmap.shiyong);
            rl.setClickable(true);
        } else {
            tv_coupon_price.setTextColor(Color.parseColor("#A7A7A7"));
            name.setTextColor(Color.parseColor("#A7A7A7"));
            iv_shiyong.setImageResource(R.mipmap.bukeyong);
            // Set on each bind because recycled row views keep the clickable state of the previous
            // item.
            rl.setClickable(false);

        }

        tv_coupon_price.setText(item.getAmount());
        tv_condition.setText(item.min_text);
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_jieshao.setText(item.area_text);
        tv_time.setText(item.getFinished_at());

        String title = item.getTitle();
        if (title.contains("(")) {
            SpannableString ss = new SpannableString(title);
            // A span starts at each '(' and stops one character short of the end. For "Off(9)" the
            // span covers "(9", and the final character keeps its size. A null title would already
            // fail at contains above.
            for (int i = 0; i < title.length(); i++) {
                String s = String.valueOf(title.charAt(i));
                if (s.equals("(")) {
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是sp
                    ss.setSpan(ass, i, title.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    name.setText(ss);
                }
            }


        } else {
            name.setText(title);
        }

    }
}
