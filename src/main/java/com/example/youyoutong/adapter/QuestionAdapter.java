/*
 * Lists question titles and opens a detail screen for the tapped one. Each row's position is
 * stored as its view tag at bind time. The adapter itself is the click listener: it reads the tag
 * back to look up the bean, then passes the bean's id and title to QuestionInfoActivity.
 */
package com.example.youyoutong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.youyoutong.R;
import com.example.youyoutong.activity.QuestionInfoActivity;
import com.example.youyoutong.bean.QuestionBean;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<QuestionBean> questionBeanList;
    private final Context context;

    public QuestionAdapter( List<QuestionBean> data, Context context ) {
        this.questionBeanList = data;
        this.context =context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup viewGroup, int i ) {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question, viewGroup, false);
        return new QuestionHolder(view);
    }

    @Override
    public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position ) {
        if (holder instanceof QuestionHolder){
            // onClick casts this tag back to an int, so it must hold the Integer position set
            // here.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);
            ((QuestionHolder) holder).initData(questionBeanList.get(position).title);
        }
    }

    @Override
    public int getItemCount() {
        return questionBeanList.size();
    }

    @Override
    public void onClick( View v ) {
        // The list is the one given to the constructor, kept by reference, and is indexed with the
        // position from the last bind.
        int position = (int) v.getTag();
        Intent intent = new Intent(context, QuestionInfoActivity.class);
        intent.putExtra("id", questionBeanList.get(position).id);
        intent.putExtra("title", questionBeanList.get(position).title);
        context.startActivity(intent);
    }
}
