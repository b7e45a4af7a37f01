/*
 * Shows recharge detail rows in a ListView-style list, each giving an entry's num, amount and
 * date. The constructor also records a package bean, a money value and today's date in GMT+8.
 * setData must supply the list before the list view asks for a count.
 */
package com.example.youyoutong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.youyoutong.R;
import com.example.youyoutong.bean.DetailNewBean;
import com.example.youyoutong.bean.PackagesBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class RechargeDetailAdapter extends BaseAdapter {
    private List<DetailNewBean.DataBean> all;
    private PackagesBean packagesBean;
    private WeakReference<Context> context;
    private int date, month, year;
    private int money;
    private LayoutInflater mInflater;//得到一个LayoutInfalter对象用来导入布局

    public RechargeDetailAdapter(Context context, PackagesBean packagesBean, int money) {
        this.packagesBean = packagesBean;
        mInflater = LayoutInflater.from(context);
        this.context = new WeakReference<>(context);
        // The fields are read after setToNow; month in android.text.format.Time is zero-based, so
        // March is stored as 2.
        Time time = new Time("GMT+8");
        time.setToNow();
        year = time.year;
        month = time.month;
        date = time.monthDay;
        this.money = money;
    }

    @Override
    public int getCount() {
        return all.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, using the context read from the WeakReference.
        View view = LayoutInflater.from(context.get()).inflate(R.layout.rechargelist_items, null);
        TextView textView = (TextView) view.findViewById(R.id.rl_tv_money) ;
        TextView xh = (TextView) view.findViewById(R.id.rl_xunhao) ;
        TextView time = (TextView) view.findViewById(R.id.tv_show) ;
        // num is turned into a string by concatenation so setText treats it as text rather than as
        // a resource id.
        textView.setText(all.get(position).getNum()+"");
        time.setText(all.get(position).getAmount());
        // amount goes into tv_show in the fixed color #E11111, while the date goes into rl_xunhao.
        time.setTextColor(Color.parseColor("#E11111"));
        xh.setText(all.get(position).getDate());
        return view;
    }

    public void setData(List<DetailNewBean.DataBean> all) {
        this.all = all;
    }

    public class ViewHolder {
        public TextView money;
        TextView tv;
        TextView tvShow;
        View llTop;
    }
}
