/*
 * Shows a modal Dialog built from the dialog_commom layout, with title and message text views.
 * Taps on the cancel and submit views go to an OnCloseListener with false or true. Title and
 * content are only stored when set; onCreate copies them into the views, so setTitle has to be
 * called before the dialog is first shown. Touches outside the dialog do not close it.
 */
package com.example.youyoutong.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.youyoutong.R;

/**
 * Confirmation dialog with a title, a message and 取消 / 确定 buttons. Confirm calls
 * OnCloseListener.onClick(dialog, true), cancel onClick(dialog, false); the listener dismisses it.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    /**
     * The four views are looked up in onCreate and stay null until the dialog is first shown.
     */
    private TextView titleTxt;
    private TextView contentTxt;
    private TextView cancelTxt;
    private TextView submitTxt;

    private String content;
    private String title;
    private OnCloseListener listener;

    /**
     * Every caller passes 0 as type; it changes nothing in the dialog.
     */
    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener, int type) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Returns this so it can be chained after the constructor. This overload takes a String and
     * only stores it for onCreate; it does not set the Dialog's window title.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Only outside touches are turned off. The dialog stays cancelable by back press, which
        // dismisses it without calling either listener branch.
        setCanceledOnTouchOutside(false);
        titleTxt = (TextView) findViewById(R.id.tv_title);
        contentTxt = (TextView) findViewById(R.id.tv_content);
        cancelTxt = (TextView) findViewById(R.id.tv_cancel);
        submitTxt = (TextView) findViewById(R.id.tv_submit);
        contentTxt.setText(content);
        titleTxt.setText(title);
        cancelTxt.setOnClickListener(this);
        submitTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog never dismisses itself here; each branch only forwards the choice to the
        // listener.
        if (v.getId() == R.id.tv_submit) {
            listener.onClick(this, true);
        } else if (v.getId() == R.id.tv_cancel) {
            listener.onClick(this, false);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
