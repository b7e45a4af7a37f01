/*
 * Binds coupon rows: amount, condition, area text, finish time and title, with colours and a badge
 * image chosen by the use status. Only a coupon with status 1 has a clickable badge, and tapping
 * it opens RechargeActivity. The part of the title from a '(' onward is drawn at 14sp.
 */
package com.example.youyoutong.adapter;

import android.content.Intent;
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
import com.example.youyoutong.activity.RechargeActivity;
import com.example.youyoutong.bean.NewsCouponesBean;
import com.example.youyoutong.inf.DeletInf;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<NewsCouponesBean.DataBeanX.DataBean, BaseViewHolder> {
    private  DeletInf deletListener;



    public CouponAdapter(int layoutResId, @Nullable List<NewsCouponesBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsCouponesBean.DataBeanX.DataBean item) {


        TextView name = helper.getView(R.id.tv_coupon_name);
        TextView tv_coupon_price = helper.getView(R.id.tv_coupon_price);
        TextView tv_jieshao = helper.getView(R.id.tv_jieshao);
        TextView tv_condition = helper.getView(R.id.tv_condition);
        ImageView iv_shiyong = helper.getView(R.id.iv_shiyong);

        // The listener is attached even when disabled, and before the status check: setting a
        // listener makes the view clickable, so setClickable(false) below is what stops it firing.
        iv_shiyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext,RechargeActivity.class));
            }
        });

        // 1 marks a usable coupon, with a red amount, dark name and usable badge; every other
        // value greys the row out and swaps in the unavailable badge.
        int useStatus = item.getUse_status();
        if(useStatus==1){
            tv_coupon_price.setTextColor(Color.parseColor("#E11111"));
            name.setTextColor(Color.parseColor("#202431"));
            iv_shiyong.setImageResource(R.mipmap.shiyong);
            // Clickability is reset on every bind because rows are recycled: a usable coupon bound
            // into a view that last held an unusable one needs it turned back on.
            iv_shiyong.setClickable(true);
        }else {
            tv_coupon_price.setTextColor(Color.parseColor("#A7A7A7"));
            name.setTextColor(Color.parseColor("#A7A7A7"));
            iv_shiyong.setImageResource(R.mipmap.bukeyong);
            iv_shiyong.setClickable(false);

        }

        tv_coupon_price.setText(item.getAmount());
        tv_condition.setText(item.getMin_text());
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_jieshao.setText(item.getArea_text());
        tv_time.setText(item.getFinished_at());

        // getTitle must not return null, since contains is called on it directly.
        String title = item.getTitle();
        if(title.contains("(")){
            SpannableString ss = new SpannableString(title);
            // Each '(' starts its own span that ends before the last character. For a title
            // "Pay(5)" of length 6, the span covers "(5" at indices 3 to 5 exclusive, and the
            // closing character keeps the default size.
            for (int i = 0; i <title.length() ; i++) {
                String s = String.valueOf(title.charAt(i));
                if(s.equals("(")){
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是sp
                    ss.setSpan(ass, i, title.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    name.setText(ss);
                }
            }


        }else {
            name.setText(title);
        }




    }



}
