package com.example.youyoutong.presenter;

import com.example.youyoutong.base.BaseView;

/**
 * Holds the view given to attachView until detachView; subclasses call it back through getView().
 */
public class BasePresenter<V extends BaseView> implements Presenter<V> {

    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Returns null before attachView and after detachView, so a callback that arrives after detach
     * gets null here.
     */
    public V getView() {
        return view;
    }
}
