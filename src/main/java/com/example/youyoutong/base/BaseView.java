package com.example.youyoutong.base;

import android.view.View;

/**
 * Feedback calls a screen answers to; BaseActivity and BaseFragment implement them with a loading
 * dialog and toasts.
 */
public interface BaseView {

    void showLoading(String loadingTips);

    void hideLoading();

    void showError(String msg, View.OnClickListener onClickListener);

    void showEmpty(String msg, View.OnClickListener onClickListener);
    void showEmpty(String msg, View.OnClickListener onClickListener,int type);

    void showNetError(View.OnClickListener onClickListener);
}
