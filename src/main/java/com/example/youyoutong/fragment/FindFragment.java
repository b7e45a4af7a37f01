/*
 * Welfare tab: a banner of welfare images above a list of activities, filled in by setData.
 * onCreateView inflates and binds the layout once and caches it, so later calls return the same
 * view without binding again or re-running initView. initView creates a FindPresenter, attaches
 * this fragment and requests data through getFuli. setData refreshes the shared list and the
 * banner, and banner taps go through jump, which opens an app screen or a web page.
 */
package com.example.youyoutong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.youyoutong.R;
import com.example.youyoutong.activity.PhoneChargeActivity;
import com.example.youyoutong.activity.RechargeActivity;
import com.example.youyoutong.activity.SafeActivity;
import com.example.youyoutong.activity.WebViewActivity;
import com.example.youyoutong.adapter.FindAdapter;
import com.example.youyoutong.base.BaseFragment;
import com.example.youyoutong.bean.WealfBean;
import com.example.youyoutong.presenter.FindPresenter;
import com.example.youyoutong.utils.MyMarketImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment  {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.base_toolbar)
    Toolbar baseToolbar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.ll)
    LinearLayout ll;
    FindAdapter adapter;
    /**
     * Shared with FindAdapter; setData changes it in place so the adapter sees the new items.
     */
    List<WealfBean.DataBean.ActivityBean> listWealf = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Cached root view; non-null after the first onCreateView, which keeps binding and initView to
     * a single run.
     */
    private View fragmentView;
    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_find, container, false);
            unbinder = ButterKnife.bind(this, fragmentView);
            initView();
        }
        return fragmentView;
    }

    private void initView() {
        FindPresenter findPresenter=new FindPresenter();
        findPresenter.attachView(this);
        toolbarTitle.setText("福利");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created on the next line, so setData must not run before initView
        // finishes, or adapter is still null.
        findPresenter.getFuli();
        adapter = new FindAdapter(R.layout.find_item, listWealf);

        recyclerview.setAdapter(adapter);
        // Pull-to-refresh is disabled for this screen.
        smartRefreshLayout.setEnableRefresh(false);
    }

    public void setData(WealfBean.DataBean dataBean) {
        listWealf.clear();
        List<WealfBean.DataBean.ActivityBean> activity = dataBean.getActivity();
        listWealf.addAll(activity);
        adapter.notifyDataSetChanged();
        List<String> urlList = new ArrayList<>();
        // Banner entries come from welfare.welfare1, and urlList keeps their order, so banner
        // position i maps back to welfare1.get(i).
        final List<WealfBean.DataBean.WelfareBean.Welfare1Bean> welfare1 = dataBean.getWelfare().getWelfare1();
        banner.setImageLoader(new MyMarketImageLoader());
        for (int i = 0; i < welfare1.size(); i++) {
            urlList.add(welfare1.get(i).getImage());
        }
        banner.setImages(urlList);
        banner.start();
        // With exactly one image, a plain click listener on the banner view opens item 0.
        // Otherwise the banner's position callback picks the item: tapping position 2 of three
        // opens welfare1.get(2).
        if (urlList.size() == 1) {
            banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String redirect_type = welfare1.get(0).getRedirect_type();
                    jump(redirect_type,welfare1.get(0).getUrl());
                }
            });
        }else{
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    String redirect_type = welfare1.get(position).getRedirect_type();
                    jump(redirect_type,welfare1.get(position).getUrl());
                }
            });
        }

    }

    private void jump(String redirect_type,String url) {

        // "app" means url holds a screen key, not an address: ("app", "phoneBill") opens
        // PhoneChargeActivity, while "shop" and unknown keys do nothing.
        if(redirect_type.equals("app")){
            switch (url){
                // oilPay and timelyPay both open RechargeActivity with no extras.
                case "oilPay":
                    startActivity(new Intent(getContext(), RechargeActivity.class));
                    break;
                case "timelyPay":
                    startActivity(new Intent(getContext(), RechargeActivity.class));
                    break;
                case "phoneBill":
                    startActivity(new Intent(getContext(), PhoneChargeActivity.class));
                    break;
                case "shop":

                    break;
                case "safePage":
                    startActivity(new Intent(getContext(), SafeActivity.class));
                    break;

                default:
                    break;
            }

        }else{
            // Any other redirect type opens the url in WebViewActivity under the "url" extra; a
            // null url skips navigation.
            if(url==null)return;
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url",url);
            getContext().startActivity(intent);
        }
    }


}
