/*
 * Shows recharge packages as a single-choice list, each row with its discount and duration in
 * months. Until the user taps a row, the selected flag on each item decides which row is
 * highlighted. After a tap, the position held in chooseId decides the highlight for every row. A
 * tap stores the position, rebinds all rows and reports the position to the
 * OnChangePackageListener.
 */
package com.example.youyoutong.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.youyoutong.R;
import com.example.youyoutong.bean.NewRechargeBean;
import com.example.youyoutong.inf.OnChangePackageListener;

import java.util.List;

public class ChangePhoneAdapter extends BaseQuickAdapter<NewRechargeBean.DataBean, BaseViewHolder> implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 means no row has been tapped yet; any other value is an adapter position.
     */
    private int chooseId=-1;
    private OnChangePackageListener onChangePackageListener;

    public ChangePhoneAdapter(int layoutResId, @Nullable List<NewRechargeBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewRechargeBean.DataBean item) {
        View tvName = helper.getView(R.id.item_addoillist_package);
        int adapterPosition = helper.getAdapterPosition();
        ImageView iv = helper.getView(R.id.iv);

        // onClick reads this position back from the tag.
        tvName.setTag(adapterPosition);

        if (chooseId==-1){
            if (item.selected==1){
                tvName.setSelected(true);
                iv.setVisibility(View.VISIBLE);
            }else {
                tvName.setSelected(false);
                iv.setVisibility(View.GONE);
            }
        }
        else {
            if (adapterPosition == chooseId) {
                tvName.setSelected(true);
                iv.setVisibility(View.VISIBLE);
            } else {
                tvName.setSelected(false);
                iv.setVisibility(View.GONE);
            }

        }


        // The discount string is a fraction: 0.9 becomes 90 here, then 9.0 below, and is shown as
        // 9.0折. A non-numeric string throws NumberFormatException.
        float v = Float.parseFloat(item.getDiscount())*100;
        float zhe = v/10;



        helper.<TextView>getView(R.id.item_addoillist_zhe).setText(zhe+"折");
        helper.<TextView>getView(R.id.item_addoillist_time).setText(item.getMonths()+"个月");
        tvName.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        int id = (int) v.getTag();
        chooseId = id;
        // Rebinding every row is what clears the highlight on the previously chosen row.
        notifyDataSetChanged();
        // setOnChangePackageListener must have been called before any row is tapped, since
        // changeId is invoked here with no null check.
        onChangePackageListener.changeId(id);


    }


    public OnChangePackageListener getOnChangePackageListener() {
        return onChangePackageListener;
    }

    public void setOnChangePackageListener(OnChangePackageListener onChangePackageListener) {
        this.onChangePackageListener = onChangePackageListener;
    }
}
