/*
 * Lists QuestionBean rows in a RecyclerView. Implementing QuestionView lets QuestionPresenter
 * deliver a QuestionListBean through update. The presenter is attached and asked for the questions
 * in onCreate.
 */
package com.example.youyoutong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.youyoutong.R;
import com.example.youyoutong.adapter.QuestionAdapter;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.bean.QuestionBean;
import com.example.youyoutong.bean.QuestionListBean;
import com.example.youyoutong.inf.QuestionView;
import com.example.youyoutong.presenter.QuestionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客服: the list of frequent questions; a row opens its answers in QuestionInfoActivity.
 */
public class QuestionActivity extends BaseActivity implements QuestionView {

    private List<QuestionBean> questionBeanList = new ArrayList<>();
    private QuestionAdapter questionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText("我的客服");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        questionAdapter = new QuestionAdapter(questionBeanList, this);
        recyclerView.setAdapter(questionAdapter);

        // The presenter lives only in this local and is attached before getQuestion runs.
        QuestionPresenter presenter = new QuestionPresenter();
        presenter.attachView(this);
        presenter.getQuestion();
    }

    @Override
    public void update(QuestionListBean bean) {
        // The list given to the adapter is cleared, refilled from bean.items and redrawn in one
        // pass.
        questionBeanList.clear();
        questionBeanList.addAll(bean.items);
        questionAdapter.notifyDataSetChanged();
    }
}
