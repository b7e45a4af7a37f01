/*
 * Binds order rows: each item's status chooses a status image and whether a delete icon is
 * visible. The title, the amount after a ¥ sign and the order time fill the text views. The type
 * and status strings given to setType choose among four branches that, as written, render a row
 * the same way. A tap on the delete icon goes to the DeletInf set through setDeletListener, with
 * the order id and the row's current position.
 */
package com.example.youyoutong.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.youyoutong.R;
import com.example.youyoutong.bean.NewOrderNumBerbean;
import com.example.youyoutong.inf.DeletInf;

import java.util.List;

public class NewNumberOrderAdapter extends BaseQuickAdapter<NewOrderNumBerbean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Optional; when null, taps on the delete icon do nothing.
     */
    private DeletInf deletListener;
    /**
     * type and status are both null until setType runs, and convert calls equals on them, so
     * setType must come before the first bind.
     */
    private String type ;
    private String status ;



    public NewNumberOrderAdapter(int layoutResId, @Nullable List<NewOrderNumBerbean.DataBeanX.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewOrderNumBerbean.DataBeanX.DataBean item) {
        helper.getView(R.id.rl_item);
        ImageView iv = helper.getView(R.id.iv);
        TextView tv_one = helper.getView(R.id.tv_one);
        TextView tv_two = helper.getView(R.id.tv_two);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_delet = helper.getView(R.id.iv_delet);

        // Only the value oil_recharge is matched here; any other type, including an unknown one,
        // takes the else branch.
        if(type.equals("oil_recharge")){

        // Compared with the literal all; any other filter value takes the else switch.
        if(status.equals("all")){

            switch (item.getStatus()) {
                // Status -1 is the only value that makes the delete icon visible.
                case -1:
                    iv.setImageResource(R.mipmap.canceled);
                    iv_delet.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    iv.setImageResource(R.mipmap.unpay);
                    iv_delet.setVisibility(View.GONE);
                    break;
                // Statuses 1 and 2 share the ongoing image.
                case 1:
                    iv.setImageResource(R.mipmap.ongoing);

                    iv_delet.setVisibility(View.GONE);
                    break;
                case 2:
                    iv.setImageResource(R.mipmap.ongoing);
                    iv_delet.setVisibility(View.GONE);

                    break;
                case 3:
                    iv.setImageResource(R.mipmap.completed);
                    iv_delet.setVisibility(View.GONE);
                    break;
                // Any other status sets neither image nor delete visibility, so a recycled row
                // keeps what its previous item showed.
                default:
                    break;
            }
        }else {
            switch (item.getStatus()) {
                case -1:
                    iv.setImageResource(R.mipmap.canceled);
                    iv_delet.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    iv.setImageResource(R.mipmap.unpay);
                    iv_delet.setVisibility(View.GONE);
                    break;
                case 1:
                    iv.setImageResource(R.mipmap.ongoing);

                    iv_delet.setVisibility(View.GONE);
                    break;
                case 2:
                    iv.setImageResource(R.mipmap.ongoing);
                    iv_delet.setVisibility(View.GONE);

                    break;
                case 3:
                    iv.setImageResource(R.mipmap.completed);
                    iv_delet.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
            tv_one.setText(item.getTitle());
            // The amount is shown as returned, prefixed with ¥ and not formatted; an amount of 30
            // shows as ¥30.
            tv_two.setText("¥"+item.getAmount());
            tv_time.setText(item.getOrder_time());
        }else {
            if(status.equals("all")){

                switch (item.getStatus()) {
                    case -1:
                        iv.setImageResource(R.mipmap.canceled);
                        iv_delet.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        iv.setImageResource(R.mipmap.unpay);
                        iv_delet.setVisibility(View.GONE);
                        break;
                    case 1:
                        iv.setImageResource(R.mipmap.ongoing);

                        iv_delet.setVisibility(View.GONE);
                        break;
                    case 2:
                        iv.setImageResource(R.mipmap.ongoing);
                        iv_delet.setVisibility(View.GONE);

                        break;
                    case 3:
                        iv.setImageResource(R.mipmap.completed);
                        iv_delet.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }else {
                switch (item.getStatus()) {
                    case -1:
                        iv.setImageResource(R.mipmap.canceled);
                        iv_delet.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        iv.setImageResource(R.mipmap.unpay);
                        iv_delet.setVisibility(View.GONE);
                        break;
                    case 1:
                        iv.setImageResource(R.mipmap.ongoing);

                        iv_delet.setVisibility(View.GONE);
                        break;
                    case 2:
                        iv.setImageResource(R.mipmap.ongoing);
                        iv_delet.setVisibility(View.GONE);

                        break;
                    case 3:
                        iv.setImageResource(R.mipmap.completed);
                        iv_delet.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
            tv_one.setText(item.getTitle());
            tv_two.setText("¥"+item.getAmount());
            tv_time.setText(item.getOrder_time());
        }




        // A fresh listener is attached on each bind so it captures this row's item.
        iv_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(deletListener!=null){
                    // The id is passed as a string. The position is read at tap time rather than
                    // bind time, so it stays correct after earlier rows are removed or moved. This
                    // adapter itself does not remove the row.
                    deletListener.delet(item.getId()+"",helper.getAdapterPosition());
                }
            }
        });

    }

    /**
     * Both values only steer convert; nothing is rebound here, so the caller refreshes the list
     * after changing them.
     */
    public void setType(String type, String status) {
        this.type=type;
this.status = status;
    }


    public DeletInf getDeletListener() {
        return deletListener;
    }

    public void setDeletListener(DeletInf deletListener) {
        this.deletListener = deletListener;
    }
}
