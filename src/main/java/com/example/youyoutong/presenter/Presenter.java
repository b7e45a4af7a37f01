/*
 * Contract for binding a presenter to a BaseView and releasing it.
 */
package com.example.youyoutong.presenter;

import com.example.youyoutong.base.BaseView;

public interface Presenter<V extends BaseView> {
    /**
     * 绑定View
     */
    void attachView(V view);

    /**
     * 解绑View
     */
    void detachView();
}
