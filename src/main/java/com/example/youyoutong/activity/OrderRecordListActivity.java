/*
 * Shows recharge orders in tabs. The Intent's type picks both the title and the order kind. An
 * OrderRecordAdapter built with that kind fills the ViewPager, and the TabLayout takes its tabs
 * from the pager.
 */
package com.example.youyoutong.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.youyoutong.R;
import com.example.youyoutong.adapter.OrderRecordAdapter;
import com.example.youyoutong.base.BaseActivity;

public class OrderRecordListActivity extends BaseActivity {
    @BindView(R.id.base_toolbar)
    Toolbar baseToolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view)
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_record_list);
        ButterKnife.bind(this);
        view.setVisibility(View.GONE);
        // Only 1 means oil card orders. A missing extra (0) or any other value falls to phone bill
        // orders. The same test picks "oil_recharge" or "mobile_recharge" for the adapter.
        int type = getIntent().getIntExtra("type",0);
        if (type==1){
            toolbarTitle.setText("油卡订单");
        }else {
            toolbarTitle.setText("话费订单");
        }
        OrderRecordAdapter adapter=new OrderRecordAdapter(getSupportFragmentManager(),type==1?"oil_recharge":"mobile_recharge");
        viewpager.setAdapter(adapter);
        // With autoRefresh true, the tabs are rebuilt whenever the pager adapter reports changed
        // data.
        tablayout.setupWithViewPager(viewpager, true);
    }
}
