/*
 * Builds the screen and the payment request from the launching Intent's extras. initView fills the
 * name, detail and amount labels, and pay picks a PayPresenter call using the same "type" and
 * "phone_recharge_id" tests. type and oilType are read once in onCreate, before initView, and both
 * methods use them. update takes a PayBean and passes its weixin_app fields to the WeChat open SDK
 * as a PayReq.
 */
package com.example.youyoutong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.youyoutong.R;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.bean.PayBean;
import com.example.youyoutong.presenter.PayPresenter;
import com.example.youyoutong.utils.CalcFloatValue;
import com.example.youyoutong.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Order confirmation and WeChat payment. Opened by RechargeActivity ("type" 1, a fuel card
 * package), PhoneChargeActivity (no "type": a phone plan when "phone_recharge_id" is set, else a
 * direct top-up) and OilOrderDetailActivity ("type" 5, an existing unpaid order).
 */
public class PayActivity extends BaseActivity {

    private TextView tvName;
    private TextView tvDetail;
    private TextView tvAmount;
    private PayPresenter presenter;
    private int type;
    private String oilType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ((TextView) findViewById(R.id.toolbar_title)).setText("确认支付");
        tvName = (TextView) findViewById(R.id.tv_name);
        tvDetail = (TextView) findViewById(R.id.tv_detail);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        presenter = new PayPresenter();
        presenter.attachView(this);
        // This is 0 when the extra is absent, which sends the phone flows to the last branch of
        // initView and of pay.
        type = getIntent().getIntExtra("type", 0);
        oilType = getIntent().getStringExtra("oil_type");
        initView();
        findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    private void initView() {
        if (type == 1) {
            // 油卡套餐: the package total less the chosen coupon (amountes is -1 or -2 without one).
            String totalMoney = getIntent().getStringExtra("totalMoney");
            int amountes = getIntent().getIntExtra("amountes", -1);
            tvName.setText("油卡充值");
            tvDetail.setText("每月充值" + getIntent().getStringExtra("permoney") + "元");
            // Only a positive coupon amount is subtracted. The (int) cast drops any fraction of
            // the result, so 279.5 shows as ¥279. An amountes of 0, -1 or -2 shows the total
            // unchanged.
            if (amountes > 0) {
                tvAmount.setText("¥" + (int) CalcFloatValue.calcFloatValue(totalMoney, "" + amountes, "-"));
            } else {
                tvAmount.setText("¥" + totalMoney);
            }
        } else if (type == 5) {
            tvName.setText(getIntent().getStringExtra("name"));
            // Only "mobile_recharge" is shown as a phone number. Any other oil_type, null
            // included, is shown as a fuel card number.
            if ("mobile_recharge".equals(oilType)) {
                tvDetail.setText("充值号码 " + getIntent().getStringExtra("mobile"));
            } else {
                tvDetail.setText("油卡卡号 " + getIntent().getStringExtra("card_no"));
            }
            tvAmount.setText("¥" + getIntent().getStringExtra("pay_amount"));
        } else {
            tvName.setText(getIntent().getStringExtra("name"));
            tvDetail.setText("充值号码 " + getIntent().getStringExtra("mobile"));
            // A present phone_recharge_id marks a phone plan, whose price comes from "total".
            if (getIntent().getStringExtra("phone_recharge_id") != null) {
                tvAmount.setText("¥" + getIntent().getStringExtra("total"));
            } else {
                // Direct top-up: the keys arrive crossed, "seal_price" holds the price paid.
                tvAmount.setText("¥" + getIntent().getStringExtra("seal_price"));
            }
        }
    }

    private void pay() {
        // type is tested before phone_recharge_id, so types 5 and 1 never reach the phone branches
        // even if that extra is set.
        if (type == 5) {
            // An existing order is paid by its order_no, with oilType passed as read in onCreate.
            presenter.getPayOrder(getIntent().getStringExtra("order_no"), "weixin", oilType);
        } else if (type == 1) {
            presenter.newRecharge(getIntent().getStringExtra("recharge_id"), getIntent().getStringExtra("coupon_id"), "weixin",
                    getIntent().getStringExtra("permoney"), getIntent().getStringExtra("oil_card_id"), null);
        } else if (getIntent().getStringExtra("phone_recharge_id") != null) {
            // A phone plan is sent with coupon "0", no fuel card id, and the mobile number as the
            // last argument.
            presenter.newRecharge(getIntent().getStringExtra("phone_recharge_id"), "0", "weixin",
                    getIntent().getStringExtra("amount"), null, getIntent().getStringExtra("mobile"));
        } else {
            // Direct top-up: no recharge_id; "real_price" holds the face value.
            presenter.newRecharge(null, "0", "weixin",
                    getIntent().getStringExtra("real_price"), null, getIntent().getStringExtra("mobile"));
        }
    }

    /**
     * Hands the order's weixin_app fields to the WeChat open SDK. Without WeChat installed the
     * order stays unpaid.
     */
    public void update(PayBean payBean) {
        // A missing order or missing weixin_app part returns here without any message.
        if (payBean == null || payBean.weixin_app == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, payBean.weixin_app.appid);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        // The app id is registered with the SDK before the request is sent.
        api.registerApp(payBean.weixin_app.appid);
        PayReq req = new PayReq();
        req.appId = payBean.weixin_app.appid;
        req.partnerId = payBean.weixin_app.partnerid;
        req.prepayId = payBean.weixin_app.prepayid;
        req.nonceStr = payBean.weixin_app.noncestr;
        req.timeStamp = payBean.weixin_app.timestamp;
        // "Sign=WXPay" is the fixed package value for WeChat app payment. The other fields are
        // copied as received.
        req.packageValue = "Sign=WXPay";
        req.sign = payBean.weixin_app.sign;
        api.sendReq(req);
    }
}
