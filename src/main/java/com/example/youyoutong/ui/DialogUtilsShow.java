/*
 * Shows a centered dialog listing a recharge plan: RechargeDetailAdapter renders one row per entry
 * of the given list. The title carries the entry count as the number of months, and the three
 * column headings are fixed text for period, date and amount. The list must be non-null, because
 * its size is read for the title.
 */
package com.example.youyoutong.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.youyoutong.R;
import com.example.youyoutong.adapter.RechargeDetailAdapter;
import com.example.youyoutong.bean.DetailNewBean;
import com.example.youyoutong.bean.PackagesBean;
import com.example.youyoutong.utils.ScreenUtil;

import java.util.List;

public class DialogUtilsShow {
    public PackagesBean packagesBean;
    public int money;

    public static void showDialogCenter(Context context, List<DetailNewBean.DataBean> list) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        int widthPixels = ScreenUtil.getScreenWidth(context);
        //初始化界面控件
        dialog.setContentView(R.layout.dialog_recharge_detial);
        //设置dialog宽高
        dialog.getWindow().setLayout(widthPixels - ScreenUtil.dip2px(context, 15) * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lv = (ListView) dialog.findViewById(R.id.lv_recharge_detial);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        // A list of 12 entries gives the title 充值计划-12个月; an empty list gives 0 months and no
        // rows.
        tvTitle.setText("充值计划-" + list.size() + "个月");
        RechargeDetailAdapter rechargeDetailAdapter = new RechargeDetailAdapter(context, null, 0);
        rechargeDetailAdapter.setData(list);
        lv.setAdapter(rechargeDetailAdapter);
        TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
        TextView tv2 = (TextView) dialog.findViewById(R.id.txt_left);
        TextView tv3 = (TextView) dialog.findViewById(R.id.tv_right);
        tv1.setText("期数");
        tv2.setText("充值时间");
        tv3.setText("充值金额(元)");

        dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
