/*
 * Shows the user's coupons in a vertical list. onCreate attaches a CouponPresenter and requests
 * the current page, then builds a CouponAdapter over listCoupon. setCoupon is the presenter's
 * callback: it fills that same list in place, so the adapter sees the new rows once notified.
 */
package com.example.youyoutong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.youyoutong.R;
import com.example.youyoutong.adapter.CouponAdapter;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.bean.NewsCouponesBean;
import com.example.youyoutong.presenter.CouponPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyOilCouponActivity extends BaseActivity {
    /**
     * Page sent with the request. setCoupon treats 1 as a fresh load that replaces the list, and
     * any other value as a page to append.
     */
    int page = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * The adapter holds this list object by reference, so it is cleared and refilled rather than
     * swapped.
     */
    List<NewsCouponesBean.DataBeanX.DataBean> listCoupon=new ArrayList<>();
    private CouponAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oil_coupon);
        ButterKnife.bind(this);

        CouponPresenter presenter = new CouponPresenter();
        presenter.attachView(this);
        presenter.getCoupon(page);
        toolbarTitle.setText("我的优惠券");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponAdapter(R.layout.coupon_item, listCoupon);
        recyclerView.setAdapter(adapter);
    }
    public void setCoupon( NewsCouponesBean bean){
        List<NewsCouponesBean.DataBeanX.DataBean> data = bean.getData().getData();

        // On page 1, earlier rows are dropped before the reply is added. A reply of 3 coupons then
        // leaves exactly 3 rows.
        if (page == 1) {
            listCoupon.clear();
            listCoupon.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            listCoupon.addAll(data);
        adapter.notifyItemChanged(data.size(), listCoupon.size());
        }

    }
}
