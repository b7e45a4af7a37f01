/*
 * Shows one order's details and lets the user pay or cancel it. onCreate reads the order type and
 * id from the Intent and hides the rows that do not fit that type. It then attaches
 * MoreNewsOrderDetailPrseter and requests the detail. setData is the reply callback: it fills the
 * views and keeps the reply in data, which the pay button reads to build the PayActivity Intent.
 * Cancelling passes through a confirm dialog to the presenter, whose success callback setDelData
 * posts an EventBus event and reloads. onResume requests again, so on first launch the detail is
 * requested twice.
 */
package com.example.youyoutong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.youyoutong.R;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.bean.MoreNewsOrderDetailBean;
import com.example.youyoutong.presenter.MoreNewsOrderDetailPrseter;
import com.example.youyoutong.ui.CommomDialog;
import com.example.youyoutong.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OilOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.pay)
    TextView tvPay;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_pay)
    View llPay;
    @BindView(R.id.tv_pay)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R.id.tv1)
    TextView tv1;
    /**
     * Created in onCreate and reused by onResume, setDelData and the cancel dialog.
     */
    private MoreNewsOrderDetailPrseter prseter;
    /**
     * Falls back to 0 when the Intent has no order_id.
     */
    int order_id;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * Holds the latest reply from setData. It stays null until the first reply, and the pay click
     * reads it.
     */
    private MoreNewsOrderDetailBean.DataBean data;
    /**
     * Order type from the Intent, passed back to the presenter with every detail or cancel
     * request.
     */
    String type;
    @BindView(R.id.tv_oil_type)
    TextView tvOilType;
    @BindView(R.id.tv_oil_no)
    TextView tvOilNo;
    @BindView(R.id.tv_types)
    TextView tvTypes;
    @BindView(R.id.tv_oil)
    TextView tvOil;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_order_detail);
        ButterKnife.bind(this);
        toolBarTitle.setText("订单详情");
        type = getIntent().getStringExtra("type");
        order_id = getIntent().getIntExtra("order_id", 0);
        // A null type and "oil_recharge" get the same layout, with the phone row (tv1,
        // tvPhoneNumber) hidden. Any other value, such as "mobile_recharge", hides the oil card
        // rows and shows the phone row.
        if (type == null) {
            tv1.setVisibility(View.GONE);
            tvPhoneNumber.setVisibility(View.GONE);
        } else if (type.equals("oil_recharge")) {
            tv1.setVisibility(View.GONE);
            tvPhoneNumber.setVisibility(View.GONE);
        } else {
            tvOilType.setVisibility(View.GONE);
            tvOilNo.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tvPhoneNumber.setVisibility(View.VISIBLE);
        }
        // Uses the toolbar inherited from BaseActivity. The string "12" is posted on the default
        // EventBus before finishing; the system back key does not pass through this listener.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EventBus.getDefault().post("12");
                finish();

            }
        });

        prseter = new MoreNewsOrderDetailPrseter();
        prseter.attachView(this);
        prseter.getDetOrder(order_id, type);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OilOrderDetailActivity.this, PayActivity.class);
                // PayActivity reads these extras. payMount and pay_amount both carry
                // getPay_amount.
                intent.putExtra("type", 5);
                intent.putExtra("name", data.getTitle());
                // order_no carries the numeric id as a string, not the getOrder_sn value shown on
                // screen.
                intent.putExtra("order_no", "" + data.getId());
                intent.putExtra("oil_type", type);
                intent.putExtra("payMount", data.getPay_amount());


                intent.putExtra("card_no", data.card_no);
                intent.putExtra("coupon_text", data.getCoupon_text());
                intent.putExtra("amount", data.getAmount());
                intent.putExtra("pay_amount", data.getPay_amount());
                // Appending "" makes card_type a String extra, so it must be read with
                // getStringExtra.
                intent.putExtra("card_type", data.getCard_type() + "");

                intent.putExtra("mobile", data.mobile);


                startActivity(intent);
                // Finishing here means leaving PayActivity does not return to this screen.
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both answers dismiss the dialog. Only confirm sends the cancel request; its
                // reply arrives later through setDelData.
                new CommomDialog(OilOrderDetailActivity.this, R.style.dialog, "确定取消该订单吗", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            prseter.detDetOrder(order_id, type);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }, 0).setTitle("提示").show();


            }
        });
    }

    /**
     * Runs for every detail reply, including the reloads after resume and after cancelling. It
     * maps status to a badge, the pay bar and the label, then fills the text fields and the detail
     * list.
     */
    public void setData(MoreNewsOrderDetailBean detailBean) {
        data = detailBean.getData();

        // Status -1 shows the canceled badge. Status 0 is the only case with the pay bar. Statuses
        // 1 and 2 share the ongoing badge, and 3 shows completed. Any other value hides the badge
        // and labels the order unpaid without a pay bar.
        if (detailBean.getData().getStatus() == -1) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.canceled);
            llPay.setVisibility(View.GONE);
            rlItem.setVisibility(View.VISIBLE);
            tvTypes.setText("已取消");
        } else if (detailBean.getData().getStatus() == 0) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.unpay);
            llPay.setVisibility(View.VISIBLE);
            rlItem.setVisibility(View.GONE);
            tvTypes.setText("待支付");
        } else if (detailBean.getData().getStatus() == 1) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.ongoing);
            llPay.setVisibility(View.GONE);
            rlItem.setVisibility(View.VISIBLE);
            tvTypes.setText("已支付");
        } else if (detailBean.getData().getStatus() == 2) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.ongoing);
            llPay.setVisibility(View.GONE);
            rlItem.setVisibility(View.VISIBLE);
            tvTypes.setText("已支付");
        } else if (detailBean.getData().getStatus() == 3) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.completed);
            llPay.setVisibility(View.GONE);
            rlItem.setVisibility(View.VISIBLE);
            tvTypes.setText("已支付");
        } else {
            llPay.setVisibility(View.GONE);
            rlItem.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            tvTypes.setText("待支付");
        }


        // order_type must be non-null here, or equals throws.
        if (detailBean.getData().order_type.equals("oil_card")) {
            tvOil.setVisibility(View.VISIBLE);
        } else {
            tvOil.setVisibility(View.GONE);
        }
        tvOilType.setText(detailBean.getData().card_type_name);
        tvOilNo.setText(detailBean.getData().card_no);

        tvName.setText(detailBean.getData().getTitle());
        tvAmount.setText("¥" + detailBean.getData().getAmount());
        tvYh.setText(detailBean.getData().getCoupon_text());
        tvYh.setTextColor(Color.parseColor("#F8B551"));
        tvPay.setText("¥" + detailBean.getData().getPay_amount());
        tvPay.setTextColor(Color.parseColor("#FE503C"));
        tvOrderNumber.setText(detailBean.getData().getOrder_sn());
        tvOrderTime.setText(detailBean.getData().getOrder_time());
        tvPhoneNumber.setText(detailBean.getData().mobile);
        // This replaces the rlItem visibility chosen by the status branch. The row shows only when
        // order_detail has entries, and order_detail must be non-null for size() to work.
        if (data.getOrder_detail().size() == 0) {
            rlItem.setVisibility(View.GONE);
        } else {
            rlItem.setVisibility(View.VISIBLE);
        }
        // Each reply installs a fresh layout manager and adapter instead of updating the old ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OrderDetailAdapetr adapetr = new OrderDetailAdapetr(data.getOrder_detail());
        recyclerView.setAdapter(adapetr);
    }

    /**
     * Success callback for a cancel request. It posts "200" on EventBus for other screens, then
     * reloads so setData shows the canceled status.
     */
    public void setDelData() {
        ToastUtils.showShort("取消成功");
        EventBus.getDefault().post("200");
        prseter.getDetOrder(order_id, type);
    }

    /**
     * Read-only adapter over one reply's order_detail list. Each row inflates news_order_item.
     */
    private class OrderDetailAdapetr extends RecyclerView.Adapter {
        private final List< MoreNewsOrderDetailBean.DataBean.OrderDetailBean> order_detail;

        public OrderDetailAdapetr(List<MoreNewsOrderDetailBean.DataBean.OrderDetailBean> order_detail) {
            this.order_detail = order_detail;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            return new MyOrderViewHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_order_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyOrderViewHodler myOrderViewHodler = (MyOrderViewHodler) holder;
            myOrderViewHodler.tv1.setText("¥" + order_detail.get(position).getAmount());
            myOrderViewHodler.tv2.setText(order_detail.get(position).getPay_at());
            myOrderViewHodler.tv3.setText(order_detail.get(position).getMonth() + order_detail.get(position).getStatus());

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows rather than throwing.
            return order_detail == null ? 0 : order_detail.size();
        }

        class MyOrderViewHodler extends RecyclerView.ViewHolder {
            TextView tv1, tv2, tv3;
            View llTop;

            public MyOrderViewHodler(View view) {
                super(view);
                tv1 = (TextView) view.findViewById(R.id.tv1);
                tv2 = (TextView) view.findViewById(R.id.tv2);
                tv3 = (TextView) view.findViewById(R.id.tv3);
                llTop = view.findViewById(R.id.ll_top);

            }
        }
    }

    /**
     * Refetches on every resume, so the status is current when the user comes back from another
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        prseter.getDetOrder(order_id, type);
    }
}
