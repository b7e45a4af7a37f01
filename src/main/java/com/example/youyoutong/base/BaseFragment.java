/*
 * Base fragment mirroring BaseActivity's BaseView feedback, plus a visibility hook.
 * setUserVisibleHint records the hint and calls onVisible or onInvisible. onVisible then triggers
 * lazyLoad, which subclasses override to fetch data only when the fragment is shown.
 */
package com.example.youyoutong.base;

import android.support.v4.app.Fragment;
import android.view.View;

import com.example.youyoutong.R;
import com.example.youyoutong.utils.ToastUtils;

public abstract class BaseFragment extends Fragment implements BaseView {

    protected LoadingDialog loadingDialog;

    /**
     * 当前这个Fragment是否可见
     */
    protected boolean isVisible;
    /**
     * Raw value from the latest setUserVisibleHint call; isVisible is derived from the hint read
     * back from the superclass.
     */
    protected boolean isVisibleToUser;

    /****************************************
     ** LifeCycle
     ****************************************/

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // The framework can call this before the view is created, so a lazyLoad override must cope
        // with views that do not exist yet.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void lazyLoad() {
    }

    protected void onInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /****************************************
     ** LoadingView
     ****************************************/

    @Override
    public void showLoading(String loadingTips) {
        if (loadingDialog == null) {
            // getContext() is null while the fragment is detached, so this must only be called
            // while attached.
            loadingDialog = new LoadingDialog(getContext(), R.style.LoadingDialog);
        }
        loadingDialog.show();
    }

    public void showLoading() {
        showLoading("");
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.cancel();

    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener) {
    }
    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener, int type) {
    }

    @Override
    public void showNetError(View.OnClickListener onClickListener) {
    }

}
