/*
 * Holds one question row; ButterKnife binds titleView from tv_title in the constructor so that
 * initData can set the title text.
 */
package com.example.youyoutong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.youyoutong.R;

public class QuestionHolder extends BaseHolder{

    @BindView(R.id.tv_title)
    TextView titleView;

    public QuestionHolder( View view ) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void initData(String title){
        titleView.setText(title);
    }
}
