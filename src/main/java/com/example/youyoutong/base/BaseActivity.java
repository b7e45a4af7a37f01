/*
 * Base screen for the app's activities, implementing BaseView so presenters can drive loading,
 * error and empty feedback through one set of calls. onCreate first clears the window's content
 * frame and installs an empty vertical LinearLayout. Each setContentView overload then lets the
 * platform set the layout and only afterwards wires up the toolbar, so the toolbar lookup always
 * runs against the new layout. A single LoadingDialog is created on first use and reused, and the
 * shared CompositeSubscription is unsubscribed in onDestroy, ending whatever work was added to it.
 */
package com.example.youyoutong.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.youyoutong.R;
import com.example.youyoutong.utils.ToastUtils;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    /**
     * Created lazily by showLoading and kept for the activity's life; null until the first call.
     */
    protected LoadingDialog loadingDialog;

    private LinearLayout contentLayout;

    /****************************************
     ** LifeCycle
     ****************************************/

    public CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
    }

    /****************************************
     ** UI
     ****************************************/

    private void initContentView() {
        // android.R.id.content is the frame that setContentView fills; emptying it before adding
        // contentLayout leaves one vertical container as its only child.
        ViewGroup root = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        root.removeAllViews();
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        root.addView(contentLayout);
    }

    /****************************************
     ** ToolBar
     ****************************************/

    private void initToolbar() {
        View v = findViewById(R.id.base_toolbar);
        // A layout with no view carrying base_toolbar skips all toolbar setup, so the support
        // action bar stays unset.
        if (v != null) {
            if (v instanceof android.support.v7.widget.Toolbar) {
                toolbar = (android.support.v7.widget.Toolbar) v;
            } else {
                // A wrapper carrying the id (an include that sets it) holds the Toolbar first.
                toolbar = (Toolbar) ((ViewGroup) v).getChildAt(0);
            }

            // Blanking the built-in title keeps it from showing beside any custom title view.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.mipmap.black_left);
            // The back arrow closes this activity instead of navigating up to a parent screen.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super so the view with base_toolbar already exists in the new layout.
        initToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initToolbar();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // This class never assigns toolbarTitle, so titles from setTitle reach the screen only
        // once a subclass sets it.
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    /****************************************
     ** LoadingView
     ****************************************/

    @Override
    public void showLoading(String loadingTips) {
        // One dialog per activity: later calls reuse it, so repeated showLoading calls do not
        // stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        }
        loadingDialog.show();
    }

    public void showLoading() {
        showLoading("");
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // cancel, unlike dismiss, also fires any cancel listener set on the dialog.
            loadingDialog.cancel();
        }
    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener, int resid) {
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showNetError(View.OnClickListener onClickListener) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null) {
            // Dismissing here keeps the dialog's window from outliving the activity that owns it.
            loadingDialog.dismiss();
        }
        // Once unsubscribed, a CompositeSubscription unsubscribes anything added later at once, so
        // late additions are cut immediately.
        compositeSubscription.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
