package com.example.youyoutong.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Loading dialog showing a spinning progress view; a tap outside does not close it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(context));
        // Only outside taps are ignored; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
    }
}
