/*
 * Shows one of two lists as single-choice rows. With type 1 it shows the phone-charge packages
 * from setData, with months and discount; otherwise it shows the meal packages from setMeal, with
 * sell and real price in yuan. The selected position starts at 0, so the first row is highlighted
 * before any tap. A tap stores the row position, rebinds all rows and reports the position to the
 * listener if one is set. The setters only store values and do not notify the view, so the caller
 * has to refresh the adapter afterwards.
 */
package com.example.youyoutong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.youyoutong.R;
import com.example.youyoutong.bean.MobileAllBean;
import com.example.youyoutong.bean.MobileBean;
import com.example.youyoutong.inf.OnChangePackageListener;

import java.util.List;

public class ChangePhoneBillAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    private int chooseId = 0;
    private OnChangePackageListener onChangePackageListener;
    private final Context mContext;
    /**
     * 1 selects listPhoneCharge; any other value, including the default 0, selects listMeal.
     */
    private int typePosition;
    private List<MobileAllBean.DataBean> listPhoneCharge;
    private List<MobileBean.DataBean> listMeal;
    private int i;

    public ChangePhoneBillAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_oil_package_type, parent, false);
        return new ChangePhoneHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChangePhoneHolder phoneHolder = (ChangePhoneHolder) holder;
        holder.itemView.setOnClickListener(this);
        // The position tag is what onClick reads back to learn which row was tapped.
        holder.itemView.setTag(position);

        if (position == chooseId) {
            holder.itemView.setSelected(true);
            phoneHolder.iv.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setSelected(false);
            phoneHolder.iv.setVisibility(View.GONE);
        }

        if(typePosition==1) {

            phoneHolder.tvTime.setText(listPhoneCharge.get(position).getMonths() + "个月");
            // Same fraction conversion: a discount of 0.9 gives 90, then 9.0, shown as 9.0折.
            float v = Float.parseFloat(listPhoneCharge.get(position).getDiscount()) * 100;
            float zhe = v / 10;
            phoneHolder.tvName.setText(zhe+"折");
        }else {
            phoneHolder.tvTime.setText(listMeal.get(position).getSell_price() + "元");
            phoneHolder.tvName.setText(listMeal.get(position).getReal_price() + "元");
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the list chosen by typePosition, so a list that was never set yields 0 rows
        // instead of a null dereference.
        if(typePosition==1)
        return listPhoneCharge != null ? listPhoneCharge.size():0;
        else
        return listMeal != null ? listMeal.size():0;
    }

    @Override
    public void onClick(View v) {
        int id = (int) v.getTag();
        chooseId = id;
        // Rebinding all rows moves the highlight from the old row to the tapped one.
        notifyDataSetChanged();
        if(onChangePackageListener!=null)
        onChangePackageListener.changeId(id);
    }

    public void setOnChangePackageListener(OnChangePackageListener onChangePackageListener) {
        this.onChangePackageListener = onChangePackageListener;
    }

    public class ChangePhoneHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        TextView tvName,tvTime;

        public ChangePhoneHolder(View view) {
            super(view);

             iv = (ImageView) view.findViewById(R.id.iv);
             tvName = (TextView) view.findViewById(R.id.item_addoillist_zhe);
             tvTime = (TextView) view.findViewById(R.id.item_addoillist_time);



        }
    }
    public void setType(int type){
        typePosition=type;
    }

    public void setData(List<MobileAllBean.DataBean> data) {
        listPhoneCharge=data;

    }
        public void setMeal(List<MobileBean.DataBean> data) {

        listMeal = data;
    }

}
