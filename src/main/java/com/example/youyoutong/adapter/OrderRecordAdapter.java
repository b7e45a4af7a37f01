/*
 * Supplies five order-list fragments, one per tab titled from titles. Each is built for the fixed
 * type passed to the constructor and a status string chosen by tab position. The same
 * position-to-status table appears in getItem and instantiateItem, and both write the shared
 * status field before using it, so the two switches must be kept identical.
 */
package com.example.youyoutong.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.example.youyoutong.fragment.NewNumberOrderFragement;

public class OrderRecordAdapter extends FragmentPagerAdapter {
    String[] titles = {"全部", "待支付", "进行中", "已完成", "已取消"};
    private String status="all";
    private final String type;

    public OrderRecordAdapter(FragmentManager fm,String type){
        super(fm);
        this.type=type;
    }
    @Override
    public Fragment getItem(int position) {
        // Position 0 gives "all", 1 gives "0", 2 gives "1", 3 gives "3" and 4 gives "-1"; no other
        // position arrives here because getCount is five.
        switch (position) {
            case 0:
                status="all";
                break;
            case 1:
                status = "0";
                break;
            case 2:
                status = "1";
                break;
            case 3:
                status = "3";
                break;
            case 4:
                status = "-1";
                break;
        }
        return  NewNumberOrderFragement.newInstance(status,type+"");
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for this position,
        // so a restored or reused fragment gets its status and type pushed again here.
        NewNumberOrderFragement fragement = (NewNumberOrderFragement) super.instantiateItem(container, position);
        switch (position) {
            case 0:
                status="all";
                break;
            case 1:
                status = "0";
                break;
            case 2:
                status = "1";
                break;
            case 3:
                status = "3";
                break;
            case 4:
                status = "-1";
                break;
        }
        fragement.updateArguments(status,type);
        return fragement;
    }
    @Override
    public int getCount(){
        return titles.length;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
