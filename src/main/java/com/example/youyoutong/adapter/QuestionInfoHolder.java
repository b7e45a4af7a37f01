/*
 * Displays one question's title and intro. Both are parsed with Html.fromHtml, so markup in the
 * text shows as styling, and the two views are bound by ButterKnife in the constructor.
 */
package com.example.youyoutong.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.youyoutong.R;
import com.example.youyoutong.bean.QuestionBean;

public class QuestionInfoHolder extends BaseHolder{

    @BindView(R.id.title)
    TextView titleView;

    @BindView(R.id.intro)
    TextView introView;


    public QuestionInfoHolder( View view ) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void initData(QuestionBean bean){
        titleView.setText(Html.fromHtml(bean.title));
        introView.setText(Html.fromHtml(bean.intro));
    }
}
