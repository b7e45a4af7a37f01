/*
 * Binds each oil card to a list row showing a brand logo picked by type, the card number and a
 * delete icon, and forwards delete taps to the listener set through setDeletListener.
 */
package com.example.youyoutong.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.youyoutong.R;
import com.example.youyoutong.bean.NewOilCardBean;
import com.example.youyoutong.inf.DeletInf;

import java.util.List;

public class OilCardAdapter extends BaseQuickAdapter<NewOilCardBean, BaseViewHolder> {
    private DeletInf deletListener;

    public OilCardAdapter(int layoutResId, @Nullable List<NewOilCardBean> data){
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, NewOilCardBean item) {
        ImageView ivType =helper.getView(R.id.iv_type);
        TextView tvNo =helper.getView(R.id.tv_no);
        ImageView ivDelet=helper.getView(R.id.iv_delet);
        // Type 1 gets one logo and any other value gets the other.
        if (item.type==1){
            ivType.setImageResource(R.mipmap.zhongguoshihua);
        } else{
            ivType.setImageResource(R.mipmap.zhongguoshiyou);
        }
        tvNo.setText(item.card_no);
        ivDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // The position is read when the tap happens, so it reflects earlier removals; the
                // id is passed as a string, and taps do nothing while no listener is set.
                if (deletListener!=null)
                    deletListener.delet(item.id+"", helper.getAdapterPosition());
            }
        });
    }

    public DeletInf getDeletListener() {
        return deletListener;
    }

    public void setDeletListener(DeletInf deletListener) {
        this.deletListener = deletListener;
    }
}
