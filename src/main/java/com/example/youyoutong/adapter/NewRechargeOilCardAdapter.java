/*
 * Pages through the user's oil cards in a ViewPager for recharge, showing each card's logo and
 * number, a check mark on the current page, and an add button that opens card entry or login. Page
 * count and content follow one of two modes. A nonzero length from setItems shows that many
 * add-only pages. Otherwise the list from setData is used, with its last index turned into the add
 * page. Because getItemPosition returns POSITION_NONE, changes from setData, setItems and
 * setCurrenItems show only after notifyDataSetChanged rebuilds every page.
 */
package com.example.youyoutong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.youyoutong.R;
import com.example.youyoutong.activity.AddCardActivity;
import com.example.youyoutong.activity.LoginActivity;
import com.example.youyoutong.bean.NewOilCardBean;
import com.example.youyoutong.utils.LoginUtils;

import java.util.List;

/**
 * 充值 油卡 选择
 */
public class NewRechargeOilCardAdapter extends PagerAdapter implements View.OnClickListener {
    private  List<NewOilCardBean> cardData;
    private int currentPosition;
   private final Context context;
    private int length;

    public NewRechargeOilCardAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        // A nonzero length always wins over the list; with length 0 and no list set, the pager has
        // no pages.
        return length==0 ? (cardData==null ? 0 : cardData.size()) : length;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 96% of the pager width, so a sliver of the next page stays visible.
        return 0.96f;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view =View.inflate(context, R.layout.item_package_recharge_oil_card,null);
        ImageView ivType = view.findViewById(R.id.iv_type);
        TextView tvNo = view.findViewById(R.id.tv_nmber);
        ImageView ivAdd=view.findViewById(R.id.iv_add);
        View ivChoose=view.findViewById(R.id.iv_choose);
        View item=view.findViewById(R.id.rl_item);
        // Only the page whose position equals currentPosition when it is built shows the check
        // mark.
        if (currentPosition ==position ){
            ivChoose.setVisibility(View.VISIBLE);
        }else{
            ivChoose.setVisibility(View.GONE);
        }
        if (length != 0) {
            item.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            // With a list of three beans, pages 0 and 1 show cards and page 2 shows the add
            // button, so the last bean's own fields are never displayed.
            if (position == cardData.size() - 1) {
                item.setVisibility(View.GONE);
                ivAdd.setVisibility(View.VISIBLE);
            } else {
                item.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.GONE);
                // Type 1 selects one brand logo; every other type value gets the other.
                if (cardData.get(position).type == 1) {
                    ivType.setImageResource(R.mipmap.zhongguoshihua_black);
                } else{
                    ivType.setImageResource(R.mipmap.zhongguoshiyou);
                }
                tvNo.setText(cardData.get(position).card_no);
            }
        }
        ivAdd.setOnClickListener(this);
        // The view was inflated with no parent, so it is attached to the pager here and removed
        // again in destroyItem.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
    public  void setItems(int length){
        this.length = length;
    }
    public void setData( List<NewOilCardBean> cardData ) {
        this.cardData = cardData;
    }

    @Override
    public void onClick( View v ) {
        if (LoginUtils.isLogin()){
            context.startActivity(new Intent(context, AddCardActivity.class));
        }else{
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    public void setCurrenItems( int i ) {
        this.currentPosition =i;
    }
}
