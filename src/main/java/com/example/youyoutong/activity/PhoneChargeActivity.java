/*
 * Drives a phone top-up screen with two modes. In plan mode the user picks a multi-month plan and
 * steps a monthly amount in 50-yuan increments; in direct mode the user picks a fixed
 * denomination. A PhoneChargePresenter attached in onCreate fetches plans or denominations and
 * hands them back through setAllMobile and setMobile, which rebuild the grid adapter, and through
 * setDatial, which stores per-month detail; grid taps return through changeId. The current mode is
 * read from the text of tvType, and choosePhonePosition indexes whichever list that mode uses, so
 * the two must agree. The recharge button checks the number and login, then passes the chosen
 * figures to PayActivity.
 */
package com.example.youyoutong.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.youyoutong.R;
import com.example.youyoutong.adapter.ChangePhoneBillAdapter;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.bean.DetailNewBean;
import com.example.youyoutong.bean.MobileAllBean;
import com.example.youyoutong.bean.MobileBean;
import com.example.youyoutong.bean.NewCouponBean;
import com.example.youyoutong.inf.OnChangePackageListener;
import com.example.youyoutong.presenter.PhoneChargePresenter;
import com.example.youyoutong.ui.DialogUtilsShow;
import com.example.youyoutong.utils.CalcFloatValue;
import com.example.youyoutong.utils.CheckPhoneUtils;
import com.example.youyoutong.utils.CheckTextUtil;
import com.example.youyoutong.utils.LoginUtils;
import com.example.youyoutong.utils.ScreenUtil;
import com.example.youyoutong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Hears grid selections through OnChangePackageListener and watches the phone field as its own
 * TextWatcher; the OnItemClickListener callback has no body.
 */
public class PhoneChargeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnChangePackageListener, TextWatcher {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.base_toolbar)
    Toolbar baseToolbar;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_combo)
    TextView tvCombo;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_charge_money)
    TextView tvChargeMoney;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.txt_recharge_detial)
    TextView txtRechargeDetial;
    @BindView(R.id.rl_jihua)
    RelativeLayout rlJihua;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_saveMoney)
    TextView tvSaveMoney;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_type)
    ImageView ivType;
    /**
     * Created and attached in onCreate; every list and detail load goes through it, and its
     * results come back through the public setters below.
     */
    private PhoneChargePresenter phoneChargePresenter;
    private ChangePhoneBillAdapter changePhoneAdapter;
    /**
     * Discounted plan price computed by resetMoney; click sends it to PayActivity as "total".
     */
    private float realMoney;
    /**
     * Plans filled by setAllMobile; choosePhonePosition indexes it only while tvType shows the
     * plan prompt.
     */
    List<MobileAllBean.DataBean> listPhoneCharge = new ArrayList<>();
    /**
     * Index into the active mode's list, set by changeId and reset to 0 on each tab switch.
     */
    public int choosePhonePosition = 0;
    /**
     * Plan price before discount, monthly amount times months.
     */
    private float totalMoney;
    /**
     * Denominations filled by setMobile for direct mode.
     */
    List<MobileBean.DataBean> listMeal = new ArrayList<>();
    /**
     * Per-month detail rows stored by setDatial and shown by the dialog behind txtRechargeDetial.
     */
    List<DetailNewBean.DataBean> dataBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_charge);
        // Binding must come first, since every @BindView field below is null until it runs.
        ButterKnife.bind(this);
        // Clearing the field fires onTextChanged with an empty sequence, which switches the icon
        // back to the generic phone image.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etPhone.setText("");
            }
        });
        // The first load asks for plans, matching the plan tab styled as selected just below.
        phoneChargePresenter = new PhoneChargePresenter();
        phoneChargePresenter.attachView(this);
        phoneChargePresenter.getAllMeal();
        toolbarTitle.setText("话费充值");
        tvCombo.setTextColor(Color.parseColor("#202431"));
        tvCombo.setTextSize(18);
        tvCombo.setBackgroundResource(R.drawable.tv_press);
        tvCharge.setTextSize(17);
        tvCharge.setBackgroundResource(R.drawable.tv_select_bg);
        tvCharge.setTextColor(Color.parseColor("#9D9D9D"));
        // Each tab gets half the screen width after 15 dp of margin on each side; the unselected
        // tab is another 15 dp narrower and takes that 15 dp as a margin. On a 1080 px screen at
        // 3x density: (1080 - 90) / 2 = 495 px for the selected tab, and 450 px plus a 45 px
        // margin for the other.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 15) * 2) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvCombo.setLayoutParams(lp);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 15) * 2) / 2 - ScreenUtil.dip2px(this, 15), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.setMargins(0, 0, ScreenUtil.dip2px(this, 15), 0);
        tvCharge.setLayoutParams(lp1);
        // Switches to plan mode; the tvType text set here is the string changeId and click compare
        // against to pick a list.
        tvCombo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                choosePhonePosition =0;
                phoneChargePresenter.getAllMeal();
                tvType.setText("选择话费充值套餐");
                rlJihua.setVisibility(View.VISIBLE);
                llItem.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                tvCombo.setTextColor(Color.parseColor("#202431"));
                tvCombo.setTextSize(18);
                tvCombo.setBackgroundResource(R.drawable.tv_press);
                tvCharge.setTextSize(17);
                tvCharge.setBackgroundResource(R.drawable.tv_select_bg);
                tvCharge.setTextColor(Color.parseColor("#9D9D9D"));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth(PhoneChargeActivity.this) - ScreenUtil.dip2px(PhoneChargeActivity.this, 15) * 2) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvCombo.setLayoutParams(lp);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth(PhoneChargeActivity.this) - ScreenUtil.dip2px(PhoneChargeActivity.this, 15) * 2) / 2- ScreenUtil.dip2px(PhoneChargeActivity.this, 15), ViewGroup.LayoutParams.WRAP_CONTENT);
                lp1.setMargins(0, 0, ScreenUtil.dip2px(PhoneChargeActivity.this, 15), 0);
                tvCharge.setLayoutParams(lp1);
                // Prices the plan list already held; setAllMobile runs resetMoney again once the
                // presenter delivers its list.
                resetMoney(tvAmount.getText().toString());
            }
        });
        // Switches to direct mode: hides the plan row and the amount stepper, and leaves the grid
        // and price to setMobile when the denominations arrive.
        tvCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneChargePresenter.getMeal();
                choosePhonePosition =0;
                tvType.setText("选择话费充值金额");
                rlJihua.setVisibility(View.GONE);
                llItem.setVisibility(View.GONE);
                tvCharge.setTextColor(Color.parseColor("#202431"));
                tvCharge.setTextSize(18);
                tvCharge.setBackgroundResource(R.drawable.tv_press);
                tvCombo.setBackgroundResource(R.drawable.tv_press_right);

                tvCombo.setTextColor(Color.parseColor("#9D9D9D"));
                // Mirror of the plan-tab layout, with the narrower tab's 15 dp margin moved to its
                // left side.
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth(PhoneChargeActivity.this) - ScreenUtil.dip2px(PhoneChargeActivity.this, 15) * 2) / 2- ScreenUtil.dip2px(PhoneChargeActivity.this, 15), ViewGroup.LayoutParams.WRAP_CONTENT);
                lp1.setMargins(ScreenUtil.dip2px(PhoneChargeActivity.this, 15),0, 0, 0);
                tvCombo.setLayoutParams(lp1);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth(PhoneChargeActivity.this) - ScreenUtil.dip2px(PhoneChargeActivity.this, 15) * 2) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvCharge.setLayoutParams(lp);
                tvCombo.setTextSize(17);
                view1.setVisibility(View.GONE);
            }
        });
        txtRechargeDetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows whatever setDatial last stored, so before any detail arrives the dialog
                // gets an empty list.
                DialogUtilsShow.showDialogCenter(PhoneChargeActivity.this, dataBeanList);

            }
        });
        // Steps the monthly amount up by 50 with a ceiling of 500: from 450 a tap gives 500, and
        // at 500 a toast shows instead and nothing changes.
        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int price = Integer.parseInt(tvAmount.getText().toString());
                if (price >= 500) {
                    ToastUtils.showShort("充值金额不能大于500元");
                } else {
                    price = price + 50;
                    tvAmount.setText("" + price);
                    resetMoney(tvAmount.getText().toString());
                }
            }
        });
        // Steps down by 50 with a floor of 50: from 100 a tap gives 50, and at 50 a toast shows
        // instead.
        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int price = Integer.parseInt(tvAmount.getText().toString());
                if (price <= 50) {
                    ToastUtils.showShort("充值金额不能少于50元");
                } else {
                    price = price - 50;
                    tvAmount.setText("" + price);
                    resetMoney(tvAmount.getText().toString());
                }
            }
        });
        // Registered after binding so etPhone exists; the callbacks are the TextWatcher methods
        // below.
        etPhone.addTextChangedListener(this);
    }

    /**
     * Direct-mode pricing: shows the selected denomination's real price and the saving as sell
     * price minus real price, so a sell price of 100 and a real price of 98 show ¥98 and a saving
     * of 2. An empty listMeal makes get throw.
     */
    private void resetZhichongMoney() {
        tvTotalMoney.setText("¥" + listMeal.get(choosePhonePosition).getReal_price());

        float saveMoney = CalcFloatValue.calcFloatValue(listMeal.get(choosePhonePosition).getSell_price() + "", listMeal.get(choosePhonePosition).getReal_price() + "", "-");
        tvSaveMoney.setText("(省" + saveMoney + "元)");
    }

    /**
     * Plan pricing. total = amount × months, and the paid amount = total × discount. For example,
     * 100 × 12 = 1200, and at a discount of 0.9 the customer pays 1080 and saves 120. It also asks
     * the presenter for the per-month detail that setDatial later stores. The amount argument feeds
     * only the maths; the query rereads tvAmount.
     */
    private void resetMoney(String amount) {
        phoneChargePresenter.queryDetail(tvAmount.getText().toString().trim(),listPhoneCharge.get(choosePhonePosition).getId());
        totalMoney = CalcFloatValue.calcFloatValue(amount, listPhoneCharge.get(choosePhonePosition).getMonths() + "", "*");
        realMoney = CalcFloatValue.calcFloatValue(totalMoney + "", listPhoneCharge.get(choosePhonePosition).getDiscount(), "*");
        float saveMoney = CalcFloatValue.calcFloatValue(totalMoney + "", realMoney + "", "-");
        tvTotalMoney.setText("¥" + realMoney);
        tvSaveMoney.setText("(省" + saveMoney + "元)");
    }


    /**
     * Takes the denomination list, builds a fresh type-2 adapter for a three-column grid, and
     * prices the entry at choosePhonePosition.
     */
    public void setMobile(MobileBean mobileBean) {

        changePhoneAdapter = new ChangePhoneBillAdapter(this);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.setAdapter(changePhoneAdapter);
        changePhoneAdapter.setOnChangePackageListener(this);
        // Clearing before addAll keeps the list to exactly the latest response instead of
        // appending repeats.
        listMeal.clear();
        List<MobileBean.DataBean> data = mobileBean.getData();
        listMeal.addAll(data);
        changePhoneAdapter.setType(2);
        changePhoneAdapter.setMeal(listMeal);
        resetZhichongMoney();
    }

    /**
     * Takes the plan list, builds a fresh type-1 adapter, and updates the months label and price
     * for the current selection.
     */
    public void setAllMobile(MobileAllBean mobileBean) {
        listPhoneCharge.clear();
        changePhoneAdapter = new ChangePhoneBillAdapter(this);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.setAdapter(changePhoneAdapter);
        changePhoneAdapter.setOnChangePackageListener(this);
        List<MobileAllBean.DataBean> data = mobileBean.getData();
        listPhoneCharge.addAll(data);
        changePhoneAdapter.setType(1);
        changePhoneAdapter.setData(listPhoneCharge);
        changePhoneAdapter.notifyDataSetChanged();
        // A plan with 12 months shows "12个月" (12 months).
        txtRechargeDetial.setText(listPhoneCharge.get(choosePhonePosition).getMonths() + "个月");
        resetMoney(tvAmount.getText().toString().trim());

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Grid selection callback; id is used straight as a list index. The tvType prompt decides
     * whether it indexes the plans, which also refreshes the months label, or the denominations.
     */
    @Override
    public void changeId(int id) {
        if (tvType.getText().toString().trim().equals("选择话费充值套餐")) {
            choosePhonePosition = id;
            txtRechargeDetial.setText(listPhoneCharge.get(choosePhonePosition).getMonths() + "个月");
            resetMoney(tvAmount.getText().toString().trim());
        } else {
            choosePhonePosition = id;
            resetZhichongMoney();
        }
    }

    /**
     * Recharge button handler, attached by the binding class through a debouncing listener.
     */
    @OnClick(R.id.btn_recharge)
    public void click() {

        // Checking the number before login means an invalid number never opens the login screen.
        if (!CheckTextUtil.isMobileNO(etPhone.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确的手机号码格式");
            return;
        }

        if (LoginUtils.isLogin()) {
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("mobile",etPhone.getText().toString().trim());
            intent.putExtra("oil_type","mobile_recharge");
            // Plan mode sends title, monthly amount, plan id, discount and the discounted total
            // from the last resetMoney; direct mode sends a name built from the sell price and the
            // two denomination prices.
            if (tvType.getText().toString().trim().equals("选择话费充值套餐")) {
                intent.putExtra("name", listPhoneCharge.get(choosePhonePosition ).getTitle());
                intent.putExtra("amount", tvAmount.getText().toString().trim());
                intent.putExtra("phone_recharge_id",listPhoneCharge.get(choosePhonePosition ).getId() + "");
                intent.putExtra("discount",listPhoneCharge.get(choosePhonePosition ).getDiscount());
                intent.putExtra("total", realMoney + "");
            } else {
                intent.putExtra("name", listMeal.get(choosePhonePosition ).getSell_price() + "话费直冲");
                intent.putExtra("real_price", listMeal.get(choosePhonePosition ).getSell_price() + "");
                intent.putExtra("seal_price", listMeal.get(choosePhonePosition ).getReal_price() + "");
            }
            startActivity(intent);
        } else {
            ToastUtils.showShort("请先登录");
            Intent intent = new Intent(PhoneChargeActivity.this, LoginActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Shows a carrier icon once the text reaches exactly 11 characters and the generic phone icon
     * when empty; at other lengths the icon stays as it was.
     */
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (sequence.length() == 11) {
            // Checked in order unicom, mobile, telecom; the first match picks the icon.
            if (CheckPhoneUtils.isChinaUnicomPhoneNum(sequence.toString())) {
                ivType.setVisibility(View.VISIBLE);
                ivType.setImageResource(R.mipmap.liantong);
            } else if (CheckPhoneUtils.isChinaMobilePhoneNum(sequence.toString())) {
                ivType.setVisibility(View.VISIBLE);
                ivType.setImageResource(R.mipmap.yidong);
            } else if (CheckPhoneUtils.isChinaTelecomPhoneNum(sequence.toString())) {
                ivType.setVisibility(View.VISIBLE);
                ivType.setImageResource(R.mipmap.dianxing);
            }else{
                ivType.setVisibility(View.VISIBLE);
                ivType.setImageResource(R.mipmap.liantong);
            }
        }
        if(TextUtils.isEmpty(sequence)){
            ivType.setVisibility(View.VISIBLE);
            ivType.setImageResource(R.mipmap.ivphone);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setCoupon(NewCouponBean newCouponBean) {

        newCouponBean.getData().getCoupon_list();
    }

    /**
     * Replaces the stored rows with the latest detail, so the dialog always reads the most recent
     * query's result.
     */
    public void setDatial(List<DetailNewBean.DataBean> data) {
        dataBeanList.clear();
        dataBeanList.addAll(data);
    }
}
