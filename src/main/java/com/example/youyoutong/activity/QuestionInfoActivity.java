/*
 * Shows the entries of one question group. onCreate reads "id" and "title" from the launching
 * intent, puts the title in the toolbar and asks a QuestionInfoPresenter to load the entries for
 * that id. The presenter answers through update, which refills the list the adapter was built on
 * and redraws it.
 */
package com.example.youyoutong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.youyoutong.R;
import com.example.youyoutong.adapter.QuestionInfoAdapter;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.bean.QuestionBean;
import com.example.youyoutong.bean.QuestionListBean;
import com.example.youyoutong.inf.QuestionInfoView;

import java.util.ArrayList;
import java.util.List;

public class QuestionInfoActivity extends BaseActivity implements QuestionInfoView {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.base_toolbar)
    Toolbar baseToolbar;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.view)
    View view;

    /**
     * The adapter is built on this same list object, so update changes its contents in place;
     * assigning a new list to the field would leave the adapter showing the old one.
     */
    private List<QuestionBean> questionBeanList = new ArrayList<>();
    private QuestionInfoAdapter questionInfoAdapter;
    private QuestionInfoPresenter questionInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_info);
        // Must follow setContentView, because the views are looked up in the layout it inflates,
        // and must come before toolbarTitle is used.
        ButterKnife.bind(this);
        String id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        toolbarTitle.setText(title);

        questionInfoAdapter = new QuestionInfoAdapter(questionBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(questionInfoAdapter);

        questionInfoPresenter = new QuestionInfoPresenter();
        // Attaching comes before getInfo so that the presenter has a view to call when the reply
        // arrives.
        questionInfoPresenter.attachView(this);
        questionInfoPresenter.getInfo(id);
    }

    @Override
    public void update(QuestionListBean questionListBean) {
        // Clearing first means each reply replaces the shown entries rather than adding to them.
        questionBeanList.clear();
        questionBeanList.addAll(questionListBean.items);
        questionInfoAdapter.notifyDataSetChanged();
    }
}
