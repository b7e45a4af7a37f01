/*
 * Runs an AMap place keyword search when the search button is tapped and lists the results. search
 * builds the query and starts it asynchronously with this activity as the listener. onPoiSearched
 * then refills poiList, the list the adapter was built with, and refreshes the adapter. convert
 * writes each PoiItem's title and snippet into its row.
 */
package com.example.youyoutong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.poisearch.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.youyoutong.R;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近加油站: a keyword search over the map's places, listing each match's name and address.
 */
public class PoiKeywordSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    private EditText etKeyword;
    /**
     * This is the list handed to the adapter. It is cleared and refilled in place after each
     * successful search.
     */
    private List<PoiItem> poiList = new ArrayList<>();
    private BaseQuickAdapter<PoiItem, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_keyword_search);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText("附近加油站");
        etKeyword = (EditText) findViewById(R.id.et_keyword);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_poi, poiList) {
            @Override
            protected void convert(BaseViewHolder helper, PoiItem item) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvAddress = helper.getView(R.id.tv_address);
                tvTitle.setText(item.getTitle());
                tvAddress.setText(item.getSnippet());
            }
        };
        recyclerView.setAdapter(adapter);

        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        String keyword = etKeyword.getText().toString().trim();
        // Trimmed first, so input of only spaces counts as empty and starts no search.
        if (keyword.isEmpty()) {
            ToastUtils.showShort("请输入搜索关键字");
            return;
        }
        // The city argument limits matches to 杭州. A new PoiSearch is created on every tap.
        PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query(keyword, "", "杭州"));
        poiSearch.setOnPoiSearchListener(this);
        // Returns at once; the result arrives later in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    /**
     * rCode 1000 is a finished search; its places replace the list.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {
            poiList.clear();
            poiList.addAll(result.getPois());
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort("搜索失败");
        }
    }
}
