/*
 * Lets the user pick a coupon for a pending payment and returns the choice to the caller. onCreate
 * reads an id, a money string and a type from the Intent and passes them to NumCouponPresenter. It
 * then shows the coupons through CouponsAdapter over listCoupon. setCoupon is the presenter's
 * callback that adds the reply to that list. Tapping a row sends that coupon's id and amount back
 * with result code 1001 and closes the screen.
 */
package com.example.youyoutong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.youyoutong.R;
import com.example.youyoutong.adapter.CouponsAdapter;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.bean.NewsCouponBean;
import com.example.youyoutong.presenter.NumCouponPresenter;

import java.util.ArrayList;
import java.util.List;

public class NumCouponActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    private CouponsAdapter adapter;
    /**
     * The adapter shares this list by reference, so rows added here show after notifying.
     */
    List<NewsCouponBean.DataBean.CouponListBean> listCoupon=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_coupon);
        ButterKnife.bind(this);
        toolBarTitle.setText("优惠券");
        // numberId falls back to 0 when absent, and the two string extras are null when absent.
        int id = getIntent().getIntExtra("numberId", 0);
        String money = getIntent().getStringExtra("numberMoney");
        String type = getIntent().getStringExtra("type");
        NumCouponPresenter presenter = new NumCouponPresenter();
        presenter.attachView(this);
        presenter.getCoupon(money, id, type);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponsAdapter(R.layout.coupon_item, listCoupon);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();


                // The amount arrives as a string. parseDouble throws if it is not numeric.
                double amount = Double.parseDouble(listCoupon.get(position).getAmount());


                intent.putExtra("coupon_id", listCoupon.get(position).getId());
                // The cast truncates toward zero, so "12.9" is sent as 12.
                intent.putExtra("amount", (int)amount);


                // The caller must check for 1001 in onActivityResult to read coupon_id and amount.
                setResult(1001, intent);
                finish();
            }
        });
    }

    public void setCoupon(NewsCouponBean bean) {
        // Appends without clearing, so a second reply adds its rows after the first.
        listCoupon.addAll(bean.getData().getCoupon_list());
        adapter.notifyDataSetChanged();
    }
}
