/*
 * Shows the "mine" tab. Its header holds the user's nickname, avatar, previous and next recharge
 * amounts and next recharge date, and below it sits a six-row menu. initView attaches a
 * MinePresenter, requests user info and builds the menu rows from two parallel arrays. updateInfo
 * receives the UserBean and fills the header. Each onResume checks LoginUtils.isLogin: when logged
 * in it requests user info again, otherwise it resets the header to placeholders and hides the
 * avatar. The oil card image and five of the six menu rows open LoginActivity instead when the
 * user is not logged in.
 */
package com.example.youyoutong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.youyoutong.R;
import com.example.youyoutong.activity.LoginActivity;
import com.example.youyoutong.activity.MyOilCardActivity;
import com.example.youyoutong.activity.MyOilCouponActivity;
import com.example.youyoutong.activity.OrderRecordListActivity;
import com.example.youyoutong.activity.PariseRecordActivity;
import com.example.youyoutong.activity.QuestionActivity;
import com.example.youyoutong.activity.SettingActivity;
import com.example.youyoutong.adapter.MineAdapter;
import com.example.youyoutong.base.BaseFragment;
import com.example.youyoutong.bean.MineSetingBean;
import com.example.youyoutong.bean.UserBean;
import com.example.youyoutong.presenter.MinePresenter;
import com.example.youyoutong.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_zuijin)
    TextView tvZuijin;
    @BindView(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @BindView(R.id.tv_next_money)
    TextView tvNextMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View fragmentView;
    private Unbinder unbinder;
    @BindView(R.id.iv_oil_card)
    ImageView ivOilCard;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_next_recharge_money)
    TextView tvNextRechargeMoney;
    @BindView(R.id.tv_next_recharge_time)
    TextView tvNextRechargeTime;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.base_toolbar)
    Toolbar baseToolbar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    /**
     * Parallel arrays: icon i goes with title i, and this order fixes the positions that
     * onItemClick switches on.
     */
    int[] imgIcons = {R.mipmap.yhq, R.mipmap.ykorder, R.mipmap.hforder, R.mipmap.praiserecord, R.mipmap.kefu, R.mipmap.setting};
    /**
     * Titles, in the same order as the icons above.
     */
    String[] minTitles = {"我的优惠券", "油卡订单", "话费订单", "中奖纪录", "我的客服", "设置"};

    /**
     * Kept as a field because onResume reuses it after initView has created and attached it.
     */
    private MinePresenter presenter;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and initView happen only on the first call; later calls return the
        // cached root. lazyLoad, from BaseFragment, runs on every call.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_mine, container, false);
            unbinder = ButterKnife.bind(this, fragmentView);
            initView();
        }
        lazyLoad();
        return fragmentView;
    }

    private void initView() {
        toolbarTitle.setText("我的");
        presenter = new MinePresenter();
        presenter.attachView(this);
        presenter.getUserInfo();
        // Builds exactly six rows, in array index order 0 to 5, so list position equals array
        // index.
        List<MineSetingBean> list = new ArrayList<>();
        MineSetingBean mineSetingBean = new MineSetingBean();
        mineSetingBean.setImages(imgIcons[0]);
        mineSetingBean.setTitles(minTitles[0]);
        list.add(mineSetingBean);
        MineSetingBean mineSetingBean1 = new MineSetingBean();
        mineSetingBean1.setImages(imgIcons[1]);
        mineSetingBean1.setTitles(minTitles[1]);
        list.add(mineSetingBean1);
        MineSetingBean mineSetingBean2 = new MineSetingBean();
        mineSetingBean2.setImages(imgIcons[2]);
        mineSetingBean2.setTitles(minTitles[2]);
        list.add(mineSetingBean2);
        MineSetingBean mineSetingBean3 = new MineSetingBean();
        mineSetingBean3.setImages(imgIcons[3]);
        mineSetingBean3.setTitles(minTitles[3]);
        list.add(mineSetingBean3);
        MineSetingBean mineSetingBean4 = new MineSetingBean();
        mineSetingBean4.setImages(imgIcons[4]);
        mineSetingBean4.setTitles(minTitles[4]);
        list.add(mineSetingBean4);
        MineSetingBean mineSetingBean5 = new MineSetingBean();
        mineSetingBean5.setImages(imgIcons[5]);
        mineSetingBean5.setTitles(minTitles[5]);
        list.add(mineSetingBean5);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MineAdapter mineAdapter = new MineAdapter(R.layout.fragment_mine_item, list);
        recyclerView.setAdapter(mineAdapter);
        // The fragment itself handles row taps through its onItemClick.
        mineAdapter.setOnItemClickListener(this);
        ivOilCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The oil-card screen opens only for a logged-in user; otherwise the login screen
                // opens.
                if (LoginUtils.isLogin()) {
                    getContext().startActivity(new Intent(getContext(), MyOilCardActivity.class));
                } else {
                    showLogin();
                }
            }
        });
        ivLogo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar or the nickname opens login only when logged out. When logged
                // in, the tap does nothing.
                if (!LoginUtils.isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });
        tvNumber.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions follow the menu arrays. Rows 1 and 2 open the same OrderRecordListActivity,
        // with "type" extra 1 or 2, so tapping row 2 sends type 2. Row 4 needs no login. A
        // position outside 0 to 5 does nothing.
        switch (position) {
            case 0: {
                if (LoginUtils.isLogin()) {
                    getContext().startActivity(new Intent(getContext(), MyOilCouponActivity.class));
                } else {
                    showLogin();
                }
            }
            break;
            case 1: {
                if (LoginUtils.isLogin()) {
                    Intent intent = new Intent(getContext(), OrderRecordListActivity.class);
                    intent.putExtra("type", 1);
                    getContext().startActivity(intent);
                } else {
                    showLogin();
                }
            }
            break;
            case 2: {
                if (LoginUtils.isLogin()) {
                    Intent intent = new Intent(getContext(), OrderRecordListActivity.class);
                    intent.putExtra("type", 2);
                    getContext().startActivity(intent);
                } else {
                    showLogin();
                }
            }
            break;
            case 3: {
                if (LoginUtils.isLogin()) {
                    getContext().startActivity(new Intent(getContext(), PariseRecordActivity.class));
                } else {
                    showLogin();
                }
            }
            break;
            case 4: {
                getContext().startActivity(new Intent(getContext(), QuestionActivity.class));
            }
            break;
            case 5: {
                if (LoginUtils.isLogin()) {
                    getContext().startActivity(new Intent(getContext(), SettingActivity.class));
                } else {
                    showLogin();
                }
            }
            break;
        }
    }

    /**
     * Starts LoginActivity through the context. Every login-gated branch above falls back to this.
     */
    private void showLogin() {
        getContext().startActivity(new Intent(getContext(), LoginActivity.class));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header follows a login or logout made on another screen.
        // Logged in, it refetches user info and shows the avatar. Logged out, it writes
        // placeholder texts, a zero amount, and hides the avatar.
        if (LoginUtils.isLogin()) {
            presenter.getUserInfo();
            ivLogo.setVisibility(View.VISIBLE);
        } else {
            tvNumber.setText("登录/注册");
            tvRechargeMoney.setText("0.00");
            tvNextRechargeMoney.setText("暂无");
            tvNextRechargeTime.setText("暂无 ");
            ivLogo.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the nickname, next recharge date with two trailing spaces, next amount and previous
     * amount into the header. When avatar is null or empty, the method returns early and the
     * avatar view keeps whatever image it already had.
     */
    public void updateInfo(UserBean userBean) {
        tvNumber.setText(userBean.nickname);
        tvNextRechargeTime.setText(userBean.next_recharge_date + "  ");
        tvNextRechargeMoney.setText(userBean.next_recharge_amount);
        tvRechargeMoney.setText(userBean.prev_recharge_amount);
        if (TextUtils.isEmpty(userBean.avatar)) {
            return;
        }
        Glide.with(getContext()).load(userBean.avatar).into(ivLogo);
    }
}
