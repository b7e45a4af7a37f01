/*
 * Shows a "发现" screen with a toolbar, a search icon that opens PoiKeywordSearchActivity, and a
 * list of news items, each of which opens its url in WebViewActivity. The root view is inflated
 * once and kept in fragmentView across view recreations, so initView, with its listeners and the
 * single news request, runs only the first time. SafePresenter delivers the news to setZixun,
 * which refills the list. View bindings are applied again on each onCreateView and released in
 * onDestroyView.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.youyoutong.R;
import com.example.youyoutong.activity.PoiKeywordSearchActivity;
import com.example.youyoutong.activity.WebViewActivity;
import com.example.youyoutong.adapter.SafeAdapter;
import com.example.youyoutong.base.BaseFragment;
import com.example.youyoutong.bean.ZiXunBean;
import com.example.youyoutong.presenter.SafePresenter;

import java.util.ArrayList;
import java.util.List;

public class SafeFragment extends BaseFragment {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.base_toolbar)
    Toolbar baseToolbar;
    @BindView(R.id.iv_jiayou)
    ImageView ivJiayou;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private View fragmentView;
    List<ZiXunBean.DataBean.NewsBean> newsList = new ArrayList<>();
    private SafeAdapter safeAdapter;

    public static SafeFragment newInstance() {
        SafeFragment fragment = new SafeFragment();

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates the view; later calls reuse the retained view and the items
        // already held in newsList without fetching again.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_faxian, container, false);
            ButterKnife.bind(this, fragmentView);
            initView();
        }
        // lazyLoad runs on every call, including when the retained view is reused.
        lazyLoad();
        // Binding again on every call restores the fields that onDestroyView's unbind set to null,
        // and keeps unbinder pointing at the binding that onDestroyView will release.
        unbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    private void initView() {
        toolbarTitle.setText("发现");
        ivJiayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), PoiKeywordSearchActivity.class));
            }
        });
        SafePresenter presenter = new SafePresenter();
        presenter.attachView(this);
        presenter.getNews();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        safeAdapter = new SafeAdapter(R.layout.safe_item, newsList);
        recyclerView.setAdapter(safeAdapter);
        safeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // newsList is the list the adapter shows, so the tapped position indexes the same
                // item.
                String url = newsList.get(position).getUrl();
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url",url);
                startActivity(intent);
            }
        });
    }

    /**
     * Replaces all shown items with the latest news and redraws the whole list.
     */
    public void setZixun(ZiXunBean bean) {
        newsList.clear();
        List<ZiXunBean.DataBean.NewsBean> news = bean.getData().getNews();
        newsList.addAll(news);
        safeAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
