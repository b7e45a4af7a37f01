/*
 * Single-method view contract: update is called with a QuestionListBean.
 */
package com.example.youyoutong.inf;

import com.example.youyoutong.bean.QuestionListBean;

public interface QuestionView {
    void update(QuestionListBean bean);
}
