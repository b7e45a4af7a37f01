/*
 * View contract with one method that receives a QuestionListBean.
 */
package com.example.youyoutong.inf;

import com.example.youyoutong.bean.QuestionListBean;

public interface QuestionInfoView {
    void update(QuestionListBean bean);
}
