/*
 * Builds the home tab, which has a four-column grid of shortcut entries, an image banner, three
 * promo images and two flipping tickers: one for news headlines and one for fuel prices. initView
 * attaches a MainPresenter to this fragment and fires four requests. The public methods
 * setHomeData, setZixun, update and setOilPrice take the resulting data beans and fill their own
 * views. Pull-to-refresh repeats the same four requests. Taps on a grid entry, banner slide or
 * promo image all go through jump, which picks an in-app screen or a web page from the item's
 * redirect type and url.
 */
package com.example.youyoutong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.youyoutong.R;
import com.example.youyoutong.activity.PhoneChargeActivity;
import com.example.youyoutong.activity.RechargeActivity;
import com.example.youyoutong.activity.SafeActivity;
import com.example.youyoutong.activity.WebViewActivity;
import com.example.youyoutong.adapter.MyHomeFourAdapter;
import com.example.youyoutong.base.BaseFragment;
import com.example.youyoutong.bean.HomeFourBean;
import com.example.youyoutong.bean.NewBannerBean;
import com.example.youyoutong.bean.OilPriceBean;
import com.example.youyoutong.bean.ZiXunBean;
import com.example.youyoutong.inf.FragmentChangeListener;
import com.example.youyoutong.presenter.MainPresenter;
import com.example.youyoutong.utils.MyImageLoader;
import com.example.youyoutong.utils.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainFragment extends BaseFragment {

    /**
     * Cached root view. It is kept across onCreateView calls so the layout is inflated, bound and
     * initialised only once per fragment instance.
     */
    private View fragmentView;
    private Unbinder unbinder;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_huodong)
    ImageView ivHuodong;
    @BindView(R.id.iv_oil_price)
    ImageView ivOilPrice;
    @BindView(R.id.tv_oil_name)
    TextView tvOilName;
    @BindView(R.id.iv_taocan)
    ImageView ivTaocan;
    @BindView(R.id.iv_new_person)
    ImageView ivNewPerson;
    @BindView(R.id.vf_ads)
    ViewFlipper vfAds;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.vf_oil_price)
    ViewFlipper vfOilPrice;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * Backing list for the grid. setHomeData refills this same list in place, and the click
     * handler indexes it by adapter position, so it must keep the adapter's order.
     */
    List<HomeFourBean.DataBean> dataList = new ArrayList<>();
    private FragmentChangeListener fragmentChangeListener;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first pass inflates and runs initView, so the presenter requests are not
        // repeated when the cached view is returned again. lazyLoad, from BaseFragment, runs on
        // every pass.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_main, container, false);
            unbinder = ButterKnife.bind(this, fragmentView);
            initView();
        }
        lazyLoad();
        return fragmentView;
    }

    /**
     * Assigned in initView. setHomeData relies on it to redraw the grid.
     */
    MyHomeFourAdapter adapter;

    private void initView() {
        Log.i("屏幕的宽度", ScreenUtil.getScreenWidth(getContext()) + "");
        // The presenter is attached before any request is made. The local is captured by the
        // refresh listener below, so every refresh reuses this same presenter.
        MainPresenter mainPresenter = new MainPresenter();
        mainPresenter.attachView(this);
        mainPresenter.getHome();
        mainPresenter.getNews();
        mainPresenter.getBannerAndNotice();
        // The region argument is a fixed string, and the refresh handler passes the same one.
        mainPresenter.getOilPrice("浙江省");
        // Four columns, so for example eight entries lay out as two rows of four.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter is given dataList itself, the list that setHomeData later clears and
        // refills.
        adapter = new MyHomeFourAdapter(R.layout.myhome_item, dataList);
        recyclerView.setAdapter(adapter);

        // A refresh reissues the same four requests. setHomeData, setZixun and update call
        // finishRefresh to stop the spinner; setOilPrice does not.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mainPresenter.getHome();
                mainPresenter.getNews();
                mainPresenter.getBannerAndNotice();
                mainPresenter.getOilPrice("浙江省");
            }
        });
        // Only pull-down refresh is used; pulling up to load more is turned off.
        smartRefreshLayout.setEnableLoadMore(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps straight into dataList because the adapter was built on that
                // list.
                String redirect_type = dataList.get(position).redirect_type;
                jump(redirect_type, dataList.get(position).getUrl());
            }
        });
    }

    /**
     * "app" means an in-app screen chosen by url; any other redirect type opens url in
     * WebViewActivity. A null redirect_type throws here, and an unknown app key does nothing.
     */
    private void jump(String redirect_type, String url) {
        if (redirect_type.equals("app")) {
            // 就是app内部跳转
            switch (url) {
                case "phoneBill":
                    // 话费充值
                    startActivity(new Intent(MainFragment.this.getContext(), PhoneChargeActivity.class));
                    break;
                case "timelyPay":
                    // 立即支付
                    startActivity(new Intent(MainFragment.this.getContext(), RechargeActivity.class));
                    break;
                case "oilPay":
                    // 油卡支付
                    startActivity(new Intent(MainFragment.this.getContext(), RechargeActivity.class));
                    break;
                case "welfare":
                    // 福利  通过EventBus发送事件
                    EventBus.getDefault().post("500");
                    break;
                case "safePage":
                    // 安全管家
                    startActivity(new Intent(MainFragment.this.getContext(), SafeActivity.class));
                    break;
                default:
                    break;
            }
        } else {
            // A null url in the web branch is ignored rather than opening an empty
            // WebViewActivity.
            if (url == null) {
                return;
            }
            Intent intent = new Intent(MainFragment.this.getContext(), WebViewActivity.class);
            // The page address travels as the "url" extra, the same key setZixun uses for news
            // items.
            intent.putExtra("url", url);
            getContext().startActivity(intent);
        }
    }

    /**
     * Replaces the grid contents in place: old entries are cleared, the refresh spinner stops, the
     * new entries are appended and the whole grid redraws. For example, 8 old entries followed by
     * 4 new ones leaves 4 shown.
     */
    public void setHomeData(List<HomeFourBean.DataBean> list) {
        dataList.clear();
        smartRefreshLayout.finishRefresh();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the headline ticker with one single-line TextView per news item. removeAllViews
     * runs first so repeated calls or refreshes don't stack duplicate headlines.
     */
    public void setZixun(ZiXunBean body) {
        smartRefreshLayout.finishRefresh();
        ZiXunBean.DataBean data = body.getData();
        vfAds.removeAllViews();
        for (int i = 0; i < data.getNews().size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(data.getNews().get(i).getTitle());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine();
            // The item is copied into a local so that each click handler captures its own news
            // entry. The loop index i cannot be captured because it changes.
            ZiXunBean.DataBean.NewsBean newsBean = data.getNews().get(i);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The url is read when the headline is tapped and opened in WebViewActivity.
                    String url = newsBean.getUrl();
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            });
            vfAds.addView(textView);

        }
    }

    /**
     * Fills the banner and the three promo images from one NewBannerBean. Each call sets fresh
     * click listeners, replacing those from the previous call.
     */
    public void update(NewBannerBean body) {
        smartRefreshLayout.finishRefresh();
        List<NewBannerBean.DataBean.BannerBean> bannerList = body.getData().getBanner();
        // The image loader and image list are set before start(), which begins showing the slides.
        banner.setImageLoader(new MyImageLoader());
        banner.setImages(bannerList);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes the captured bannerList. Each slide is routed through jump
                // like the grid entries.
                String redirect_type = bannerList.get(position).getRedirect_type();
                jump(redirect_type, bannerList.get(position).getUrl());
            }
        });
        // The mapping is home2 to ivHuodong, home3 to ivTaocan and home4 to ivNewPerson. Each
        // image's click handler reads the redirect type and url from the same home entry.
        Glide.with(getContext()).load(body.getData().getHome2().getImage()).into(ivHuodong);
        ivHuodong.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // body is captured, so the tap uses the data from the update call that set this
                // listener.
                String redirect_type = body.getData().getHome2().getRedirect_type();
                jump(redirect_type, body.getData().getHome2().url);
            }
        });
        Glide.with(getContext()).load(body.getData().getHome3().getImage()).into(ivTaocan);
        Glide.with(getContext()).load(body.getData().getHome4().getImage()).into(ivNewPerson);
        ivNewPerson.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String redirect_type = body.getData().getHome4().getRedirect_type();
                jump(redirect_type, body.getData().getHome4().getUrl());
            }

        });
        ivTaocan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String redirect_type = body.getData().getHome3().getRedirect_type();
                jump(redirect_type, body.getData().getHome3().getUrl());
            }
        });

    }

    /**
     * Rebuilds the fuel-price ticker with one item_ad row per entry. Unlike the other three
     * callbacks, it does not stop the refresh spinner.
     */
    public void setOilPrice(OilPriceBean body) {
        List<OilPriceBean.DataBean> data = body.getData();
        vfOilPrice.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View inflate = View.inflate(getContext(), R.layout.item_ad, null);
            TextView textView = inflate.findViewById(R.id.tv_oil_price);
            TextView tv_oil_type = inflate.findViewById(R.id.tv_oil_type);
            // Each entry's value goes into the price view and its key into the type view of the
            // same row.
            textView.setText(data.get(i).getValue());
            tv_oil_type.setText(data.get(i).getKey());
            vfOilPrice.addView(inflate);
        }
    }
}
