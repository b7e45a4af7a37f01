/*
 * Sells a multi-month oil-card top-up. A ViewPager picks the card, a three-column grid picks the
 * package (months and discount), the plus and minus buttons set the monthly amount, and a coupon
 * can be picked on another screen. getAllOilCard, setRecharge, setCoupon and setDatial take in
 * cards, packages, coupon counts and plan details. resetMoney is the one place that prices the
 * order. It runs whenever the amount, the package, the package list or the chosen coupon changes.
 * The shared fields choosePosition, amountes, clickType and coupon_id decide which coupon enters
 * the price and what the coupon label shows.
 */
package com.example.youyoutong.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.youyoutong.R;
import com.example.youyoutong.adapter.ChangePhoneAdapter;
import com.example.youyoutong.adapter.NewRechargeOilCardAdapter;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.bean.DetailNewBean;
import com.example.youyoutong.bean.NewCouponBean;
import com.example.youyoutong.bean.NewOilCardBean;
import com.example.youyoutong.bean.NewRechargeBean;
import com.example.youyoutong.inf.OnChangePackageListener;
import com.example.youyoutong.presenter.RechargePresenter;
import com.example.youyoutong.ui.DialogUtilsShow;
import com.example.youyoutong.utils.CalcFloatValue;
import com.example.youyoutong.utils.LoginUtils;
import com.example.youyoutong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity implements OnChangePackageListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.base_toolbar)
    Toolbar baseToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.txt_recharge_detial)
    TextView txtRechargeDetial;
    @BindView(R.id.rl_jihua)
    RelativeLayout rlJihua;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.tv_charge_money)
    TextView tvChargeMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_saveMoney)
    TextView tvSaveMoney;
    @BindView(R.id.btn_recharge)
    TextView btnRecharge;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view1)
    View view1;
    private ChangePhoneAdapter changePhoneAdapter;
    private RechargePresenter presenter;

    /**
     * Set only by resetMoney. discountMoney is the original price times the package discount.
     */
    private float payMoney, saveMoney, discountMoney;
    private String payText;
    List<NewRechargeBean.DataBean> listPhoneCharge = new ArrayList<>();
    List<NewOilCardBean> cardData = new ArrayList<>();
    /**
     * Index into listPhoneCharge of the chosen package; -1 while none is chosen.
     */
    private int choosePosition = -1;
    /**
     * -1 means no coupon is chosen. A coupon result sets the coupon's amount here, and any other
     * non-zero result code sets -2.
     */
    private int amountes = -1;
    /**
     * 2 after a package tap, so setCoupon shows the coupon count; -2 after a coupon is picked, so
     * it shows "-amount" instead.
     */
    private int clickType = -2;
    /**
     * The same list getAllOilCard received, including the entry it appends; null until the first
     * card reply.
     */
    private List<NewOilCardBean> data;
    private int coupon_id;
    /**
     * Page index of the card currently shown in the ViewPager.
     */
    public int cardPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        // Registration lets Event receive messages; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    List<DetailNewBean.DataBean> listAll = new ArrayList<>();

    private void initView() {
        presenter = new RechargePresenter();
        presenter.attachView(this);
        presenter.getAllCards();
        presenter.getCards();
        toolbarTitle.setText("油卡套餐充值");
        toolbarTitle.setTextColor(Color.WHITE);
        baseToolbar.setBackgroundColor(Color.parseColor("#202431"));
        baseToolbar.setNavigationIcon(R.mipmap.white_back);
        view.setVisibility(View.GONE);
        rechargeOilCardAdapter = new NewRechargeOilCardAdapter(this);
        viewpager.setPageMargin(20);
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(rechargeOilCardAdapter);
        // Built on listPhoneCharge itself, so setRecharge refills that list in place instead of
        // replacing it.
        changePhoneAdapter = new ChangePhoneAdapter(R.layout.view_oil_package_type, listPhoneCharge);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(changePhoneAdapter);
        changePhoneAdapter.setOnChangePackageListener(this);
        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(tvAmount.getText().toString().trim());
                // The amount moves in steps of 100. From 4900 one tap reaches 5000, and further
                // taps are refused.
                if (num >= 5000) {
                    ToastUtils.showShort("最多只能充值5000");
                    return;
                }

                num += 100;
                tvAmount.setText(String.valueOf(num));
                resetMoney(tvAmount.getText().toString());
            }
        });

        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(tvAmount.getText().toString().trim());
                if (num <= 100) {
                    ToastUtils.showShort("最少充值100");
                    return;
                }
                tvAmount.setText(String.valueOf(num - 100));
                resetMoney(tvAmount.getText().toString());
            }
        });
        /*优惠券的点击事件*/
        tvYouhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logged-in users can pick a coupon; others are sent to the login screen.
                if (LoginUtils.isLogin()) {
                    // No package chosen yet (still loading, or none flagged selected).
                    if (choosePosition == -1) {
                        ToastUtils.showShort("请先选择套餐");
                        return;
                    }
                    Intent intent = new Intent(RechargeActivity.this, NumCouponActivity.class);
                    intent.putExtra("numberMoney", tvAmount.getText().toString().trim());
                    intent.putExtra("numberId", listPhoneCharge.get(choosePosition).getId());
                    intent.putExtra("type", "oil_recharge");
                    // The chosen coupon comes back in onActivityResult with result code 1001.
                    startActivityForResult(intent, 10001);
                } else
                    startActivity(new Intent(RechargeActivity.this, LoginActivity.class));
            }
        });

        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.isLogin()) {
                    startActivity(new Intent(RechargeActivity.this, LoginActivity.class));
                    ToastUtils.showShort("请先登录");
                    return;
                }
                // getAllOilCard always appends one entry to this list, so a size of 1 means the
                // reply held no real card.
                if (data == null || data.size() == 1) {
                    ToastUtils.showShort("请先选择油卡");
                    return;
                }
                Intent intent = new Intent(RechargeActivity.this, PayActivity.class);
                try {
                    intent.putExtra("type", 1);
                    // Two truncations, for example amount 500, months 3, discount 0.95: 500*3
                    // gives 1500, and 1500*0.95 gives 1425. The coupon is not taken off here; it
                    // travels separately as coupon_id and amountes.
                    intent.putExtra("totalMoney", "" + (int) CalcFloatValue.calcFloatValue(("" + (int) CalcFloatValue.calcFloatValue((tvAmount.getText().toString().trim()), "" + listPhoneCharge.get(choosePosition).getMonths(), "*"))
                            , listPhoneCharge.get(choosePosition).getDiscount(), "*"));
                    intent.putExtra("coupon_id", coupon_id + "");
                    intent.putExtra("amountes", amountes);
                    intent.putExtra("oil_type", "oil_recharge");
                    intent.putExtra("permoney", tvAmount.getText().toString().trim());
                    intent.putExtra("recharge_id", listPhoneCharge.get(choosePosition).getId() + "");
                    // When the current page's card has id 0, the card on the page before it is
                    // sent instead.
                    intent.putExtra("oil_card_id", (cardData.get(cardPosition).id == 0 ? (cardData.get(cardPosition - 1)) : (cardData.get(cardPosition))).id + "");
                    startActivity(intent);
                } catch (Exception e) {
                    // An extra could not be filled (no package chosen): the pay screen stays closed.
                    ToastUtils.showShort("请先选择套餐");
                }
            }
        });
        rlJihua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets listAll as it stands at tap time, that is, whatever setDatial
                // last stored.
                DialogUtilsShow.showDialogCenter(RechargeActivity.this, listAll);
            }
        });
        viewpager.addOnPageChangeListener(this);
    }

    private void resetMoney(String amount) {
        if (choosePosition == -1) {
            // Takes the last package flagged selected; with none flagged, choosePosition stays -1
            // and nothing is priced until the user picks a package.
            for (int i = 0; i < listPhoneCharge.size(); i++) {
                if (listPhoneCharge.get(i).selected == 1) {
                    choosePosition = i;
                }
            }
            if (choosePosition == -1) {
                return;
            }
        }
        // The coupon label is read further down, so it still holds its current text when the price
        // is computed.
        if (LoginUtils.isLogin())
            presenter.queryCoupon(amount, listPhoneCharge.get(choosePosition).getId());
        else
            tvYouhui.setText("可用优惠券0张");
        txtRechargeDetial.setText(listPhoneCharge.get(choosePosition).getMonths() + "个月");
        presenter.queryDetail(amount, listPhoneCharge.get(choosePosition).getId());
        // Worked case: amount 500, months 3, discount 0.95. orinMoney is 1500, discountMoney 1425
        // and discountFareMoney 75. With no coupon, saveMoney is 75 and payMoney is 1425.
        float orinMoney = CalcFloatValue.calcFloatValue((amount), "" + listPhoneCharge.get(choosePosition).getMonths(), "*");
        discountMoney = CalcFloatValue.calcFloatValue(("" + orinMoney), listPhoneCharge.get(choosePosition).getDiscount(), "*");
        float discountFareMoney = CalcFloatValue.calcFloatValue(("" + orinMoney), "" + discountMoney, "-");
        if (amountes == -1)
            saveMoney = discountFareMoney;
        else if (!tvYouhui.getText().toString().trim().equals("可用优惠券0张")) {
            String couponText = tvYouhui.getText().toString().trim();
            // A chosen coupon shows as "-20". The 20 is added to the saving, making it 95 in the
            // case above, so the price becomes 1405.
            if (couponText.contains("-")) {
                couponText = couponText.replace("-", "");
                saveMoney = CalcFloatValue.calcFloatValue("" + (discountFareMoney), couponText, "+");
            } else if (couponText.contains("张"))
                saveMoney = discountFareMoney;
            else
                saveMoney = CalcFloatValue.calcFloatValue("" + (discountFareMoney), couponText, "+");
        } else {
            saveMoney = discountFareMoney;
        }
        payMoney = CalcFloatValue.calcFloatValue("" + (orinMoney), "" + saveMoney, "-");
        // The (int) casts drop fractions, so 1404.6 is shown as 1404.
        tvTotalMoney.setText("¥" + (int) (payMoney));
        tvSaveMoney.setText("(省" + (int) (saveMoney) + "元)");
        // tv1 to tv7 form one sentence: months, original price struck through in red, price to
        // pay, and the amount saved.
        tv1.setText("充" + listPhoneCharge.get(choosePosition).getMonths() + "个月" + " 原价");
        tv2.setText("" + (int) (orinMoney));
        tv2.setTextColor(Color.parseColor("#E11111"));
        tv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//删除线
        tv2.getPaint().setColor(Color.parseColor("#E11111"));
        tv3.setText("元 折扣价");
        // This is the same value as tvTotalMoney, without the currency sign.
        payText = "" + (int) (CalcFloatValue.calcFloatValue("" + (orinMoney), "" + saveMoney, "-"));
        tv4.setText(payText);
        tv4.setTextColor(Color.parseColor("#E11111"));
        tv5.setText("元 省");
        tv6.setText("" + (int) (saveMoney));
        tv6.setTextColor(Color.parseColor("#E11111"));
        tv7.setText("元");
    }

    private NewRechargeOilCardAdapter rechargeOilCardAdapter;

    public void getAllOilCard(List<NewOilCardBean> newOilBean) {
        this.data = newOilBean;
        cardData.clear();
        // The appended entry also lands in the caller's list, which is why data ends up one
        // element longer than the reply.
        newOilBean.add(new NewOilCardBean());
        cardData.addAll(newOilBean);
        rechargeOilCardAdapter.setData(cardData);
        rechargeOilCardAdapter.notifyDataSetChanged();
    }

    public void setCoupon(NewCouponBean newCouponBean) {
        // With no coupons the label is made unclickable. Otherwise it shows the count, unless a
        // coupon is chosen and no package was tapped since.
        if (newCouponBean.getData().getCoupon_num() == 0) {
            tvYouhui.setText("可用优惠券0张");
            tvYouhui.setClickable(false);
        } else {
            tvYouhui.setClickable(true);
            if (clickType == 2)
                tvYouhui.setText(newCouponBean.getData().getCoupon_num() + "张");
            else {
                if (amountes == -1)//没选择优惠券
                    tvYouhui.setText(newCouponBean.getData().getCoupon_num() + "张");
                else
                    tvYouhui.setText("-" + amountes);
            }

        }
    }

    /**
     * Copied into listAll, the list the plan dialog reads when rlJihua is tapped.
     */
    public void setDatial(List<DetailNewBean.DataBean> listEach) {
        listAll.clear();
        listAll.addAll(listEach);
    }

    public void setItems() {
        rechargeOilCardAdapter.setItems(1);
        rechargeOilCardAdapter.notifyDataSetChanged();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String msg) {
        // Any other message is ignored. "12" rebuilds the presenter, adapters and listeners and
        // asks for both lists again.
        if (msg.equals("12")) {
            initView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate, so the card request is sent twice on first start;
        // afterwards it refreshes the cards each time the screen returns.
        presenter.getAllCards();
    }

    public void setRecharge(NewRechargeBean newRechargeBean) {
        listPhoneCharge.clear();
        List<NewRechargeBean.DataBean> listHistory = newRechargeBean.getData();
        listPhoneCharge.addAll(listHistory);
        changePhoneAdapter.notifyDataSetChanged();
        // The amount is repriced against the new list. If choosePosition is still -1, resetMoney
        // adopts a package flagged selected.
        resetMoney(tvAmount.getText().toString());

    }

    @Override
    public void onPageSelected(int position) {
        // cardPosition decides which card id the pay screen receives.
        cardPosition = position;
        rechargeOilCardAdapter.setCurrenItems(position);
        rechargeOilCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 选择套餐响应事件
     */
    @Override
    public void changeId(int id) {
        // A new package drops any chosen coupon. With amountes at -1, resetMoney counts only the
        // package discount, and clickType 2 makes setCoupon show the count.
        coupon_id = 0;
        clickType = 2;
        amountes = -1;
        choosePosition = id;
        resetMoney(tvAmount.getText().toString());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1001) {
            amountes = data.getIntExtra("amount", 0);
            coupon_id = data.getIntExtra("coupon_id", 0);
            // The label is set before resetMoney because resetMoney reads the coupon amount back
            // from this text.
            tvYouhui.setText("-" + amountes);
            clickType = -2;
            resetMoney(tvAmount.getText().toString().trim());
        } else if (resultCode == 0) {
        } else {
            amountes = -2;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed screen receives no more events.
        EventBus.getDefault().unregister(this);
    }
}
