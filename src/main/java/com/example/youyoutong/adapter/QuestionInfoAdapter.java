/*
 * Lists question detail entries from the list given to the constructor, one row per bean, and
 * hands each whole bean to QuestionInfoHolder for display. Rows have no click handling, and
 * getItemCount reads the list size directly, so the list must be set.
 */
package com.example.youyoutong.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.youyoutong.R;
import com.example.youyoutong.bean.QuestionBean;

import java.util.List;

public class QuestionInfoAdapter extends RecyclerView.Adapter{
    private List<QuestionBean> questionBeanList;

    public QuestionInfoAdapter( List<QuestionBean> data) {
        this.questionBeanList = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup viewGroup, int i ) {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_info, viewGroup, false);
        return new QuestionInfoHolder(view);
    }

    @Override
    public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position ) {
        if (holder instanceof QuestionInfoHolder){
            holder.itemView.setTag(position);
            ((QuestionInfoHolder) holder).initData(questionBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return questionBeanList.size();
    }
}
