/*
 * Binds settings-menu rows, each an icon and a title taken from a MineSetingBean.
 */
package com.example.youyoutong.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.youyoutong.R;
import com.example.youyoutong.bean.MineSetingBean;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<MineSetingBean, BaseViewHolder> {

    /**
     * The raw List is passed on unchecked; an element that is not a MineSetingBean would only fail
     * when its row is bound.
     */
    public MineAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineSetingBean item) {
        // helper: 封装了RecyclerView的ViewHolder
        // item: 相应Item的数据
        ImageView iv = helper.getView(R.id.iv);
        TextView tv = helper.getView(R.id.tv_name);
        // images holds a drawable resource id, not a bitmap or URL.
        iv.setImageResource(item.images);
        tv.setText(item.titles);

    }

}
