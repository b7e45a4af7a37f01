package com.example.youyoutong.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.youyoutong.R;
import com.example.youyoutong.adapter.OilCardAdapter;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.bean.NewOilCardBean;
import com.example.youyoutong.inf.DeletInf;
import com.example.youyoutong.presenter.MyOilCardPresenter;
import com.example.youyoutong.ui.CommomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的油卡: the user's fuel cards, each deletable after a confirmation.
 */
public class MyOilCardActivity extends BaseActivity implements DeletInf {

    /**
     * The adapter holds this same list, so updates go through clear, addAll, remove and a notify
     * call; the list object is never replaced.
     */
    private List<NewOilCardBean> cardList = new ArrayList<>();
    private OilCardAdapter adapter;
    private MyOilCardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oil_card);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText("我的油卡");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OilCardAdapter(R.layout.item_oil_card, cardList);
        adapter.setDeletListener(this);
        recyclerView.setAdapter(adapter);

        presenter = new MyOilCardPresenter();
        presenter.attachView(this);
        presenter.getAllCards();
    }

    public void getAllOilCard(List<NewOilCardBean> list) {
        // Each load replaces every row; an empty result leaves the list empty.
        cardList.clear();
        cardList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Delete icon of a row: asks first, then deletes that card by its id.
     */
    @Override
    public void delet(final String id, final int pos) {
        new CommomDialog(this, R.style.dialog, "确定删除该油卡吗?", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // id and pos are captured for the dialog; cancelling only closes it.
                    presenter.newDeletCard(id, pos);
                }
                dialog.dismiss();
            }
        }, 0).setTitle("提示").show();
    }

    /**
     * The card is gone on the server: its row is dropped. RechargeActivity reloads its cards on
     * resume, so its pager drops the card too.
     */
    public void setDeleteCard(int position) {
        // position is the index from the delete tap. It must still point at that row, and an index
        // out of range throws IndexOutOfBoundsException.
        cardList.remove(position);
        // Only that row is removed and animated; the others keep their views.
        adapter.notifyItemRemoved(position);
    }
}
