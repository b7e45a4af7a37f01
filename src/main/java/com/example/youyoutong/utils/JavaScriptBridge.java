/*
 * Exposes methods that page JavaScript can call to open the pay, login or a given screen, to share
 * a page, or to start registering a new account. The share and re-registration entry points run on
 * the UI thread and check the stored token through LoginUtils. Sharing parses the page's ShareBean
 * JSON and adds the stored invite code to the link. It then offers two Umeng share targets from a
 * bottom sheet. The one context starts every activity and must be an Activity, because
 * runOnUiThread and ShareAction cast it.
 */
package com.example.youyoutong.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.youyoutong.R;
import com.example.youyoutong.activity.LoginActivity;
import com.example.youyoutong.activity.RechargeActivity;
import com.example.youyoutong.bean.ShareBean;
import com.example.youyoutong.ui.CommomDialog;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class JavaScriptBridge {
    /**
     * Must be an Activity: jumpShare, isLogin and both share click handlers cast it.
     */
    private Context mContext;

    public JavaScriptBridge(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Shared by both share targets. Each finished, failed or cancelled share shows a long toast,
     * and the start of a share is ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享取消", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * The str argument must be ShareBean JSON with link, title, description and image. Bridge calls
     * arrive on a background thread, so the work runs on the UI thread.
     */
    @JavascriptInterface
    public void jumpShare(final String str) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Without a non-blank stored token, no sheet appears; the user gets a toast and is
                // sent to login instead.
                if (LoginUtils.isLogin()) {
                    Log.i("=============", str);
                    showBottomDialog(str);
                } else {
                    ToastUtils.showShort("请先登录");
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));

                }
            }
        });
    }

    /**
     * Unlike jumpShare and isLogin, this and the other jump methods start their activity directly
     * on the thread the bridge call arrives on.
     */
    @JavascriptInterface
    public void jumpPay() {
        mContext.startActivity(new Intent(mContext, RechargeActivity.class));
    }

    @JavascriptInterface
    public void jumpActvitv(Class clz) {
        mContext.startActivity(new Intent(mContext, clz));
    }

    @JavascriptInterface
    public void jumpLogin() {
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
    }

    /**
     * The sheet is shown first; the ShareBean is parsed afterwards, and one UMWeb built from it
     * serves both share targets.
     */
    private void showBottomDialog(final String str) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext);
        View sheetView = View.inflate(mContext, R.layout.activity_share, null);
        LinearLayout ll_circle = (LinearLayout) sheetView.findViewById(R.id.ll_circle);
        LinearLayout ll_friend = (LinearLayout) sheetView.findViewById(R.id.ll_friend);
        TextView tvCancel = (TextView) sheetView.findViewById(R.id.tv_cancel);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();

        ShareBean shareBean = new Gson().fromJson(str, ShareBean.class);
        String open_code = (String) SharedPreferencesUtil.get("open_code", "");
        // Appends the stored open_code as an invite_code query parameter: a link L with code X
        // becomes L?invite_code=X.
        String share_link = shareBean.getShare_link() + "?invite_code=" + open_code;
        Log.i("=============", share_link);
        // Declared final so that both click listeners below can capture the same share content.
        final UMWeb web = new UMWeb(share_link);

        web.setTitle(shareBean.getShare_title());
        web.setDescription(shareBean.getShare_desc());
        web.setThumb(new UMImage(mContext, shareBean.getShare_img()));

        ll_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither share handler dismisses the sheet; it stays open after sharing until
                // cancel is tapped.
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                    .setCallback(shareListener).share();
            }
        });
        ll_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                    .setCallback(shareListener).share();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * When already logged in this asks to register a new account; otherwise the user goes to
     * login. Like jumpShare, it runs on the UI thread.
     */
    @JavascriptInterface
    public void isLogin() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (LoginUtils.isLogin()) {
                    showDilog();
                } else {
                    ToastUtils.showShort("请先登录");
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
    }

    /**
     * Confirming blanks the stored token, which makes LoginUtils.isLogin return false, then opens
     * login. Either choice dismisses the dialog.
     */
    private void showDilog() {
        new CommomDialog(mContext, R.style.dialog, "你已登录,确定用新号注册?", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    SharedPreferencesUtil.put("token", "");
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }, 0).setTitle("提示").show();
    }
}
