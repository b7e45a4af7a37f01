/*
 * Checks the phone number and SMS code typed on screen before handing them to LoginPresenter. It
 * also starts WeChat authorization through UMShareAPI and passes the returned access token and
 * openid to the same presenter. sendSms, login and bindMobile are public and respectively run the
 * code countdown, save the session, and move to BindMobileActivity. The click handlers and sendSms
 * share tvGetCode and the timer, and onDestroy cancels that timer.
 */
package com.example.youyoutong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.youyoutong.R;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.bean.UserBean;
import com.example.youyoutong.presenter.LoginPresenter;
import com.example.youyoutong.utils.CheckTextUtil;
import com.example.youyoutong.utils.SharedPreferencesUtil;
import com.example.youyoutong.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Login with a phone number and SMS code, or through WeChat; a WeChat account with no phone goes on
 * to BindMobileActivity.
 */
public class LoginActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private LoginPresenter presenter;
    /**
     * Holds only the most recently started countdown, kept so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.toolbar_title)).setText("登录");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        presenter = new LoginPresenter();
        // The presenter is attached before any click handler is set, so every presenter call below
        // runs with the activity attached.
        presenter.attachView(this);

        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is trimmed both for the check and for the request, so leading or
                // trailing spaces are ignored.
                if (CheckTextUtil.checkMobile2(etPhone.getText().toString().trim())) {
                    presenter.getSmsCode(etPhone.getText().toString().trim());
                } else {
                    ToastUtils.showShort("请输入正确的手机格式");
                }
            }
        });

        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is checked before the code, so a bad phone number shows only the phone
                // message.
                if (!CheckTextUtil.checkMobile2(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确的手机格式");
                    return;
                }
                // Only the length of the trimmed code is checked: "123" is rejected, while "1234"
                // or longer goes to the presenter.
                if (etCode.getText().toString().trim().length() < 4) {
                    ToastUtils.showShort("请输入正确的验证码格式");
                    return;
                }
                presenter.login(etPhone.getText().toString().trim(), etCode.getText().toString().trim());
            }
        });

        findViewById(R.id.tv_wx_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
                        // The values under "accessToken" and "openid" are passed on as read from
                        // the result map. onStart and onCancel do nothing, so a cancelled
                        // authorization leaves the screen unchanged.
                        presenter.wxLogin(data.get("accessToken"), data.get("openid"));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        ToastUtils.showShort("微信授权失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
            }
        });
    }

    /**
     * Same 60 s countdown on the disabled code button as BindMobileActivity.
     */
    public void sendSms() {
        // Disabled first so taps during the countdown cannot request another code.
        tvGetCode.setEnabled(false);
        timer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Worked: near the start about 59998 ms remain, 59998/1000 rounds to 60, and minus
                // 1 the label reads "还剩59秒".
                long round = Math.round((double) millisUntilFinished / 1000);
                round = round - 1;
                tvGetCode.setText("还剩" + round + "秒");
            }

            @Override
            public void onFinish() {
                // The label and button are restored so another code can be requested.
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        };
        timer.start();
    }

    public void login(UserBean userBean) {
        // Both values are stored before finish(), so the next screen can read them.
        SharedPreferencesUtil.put("token", userBean.token);
        SharedPreferencesUtil.put("open_code", userBean.open_code);
        finish();
    }

    /**
     * The WeChat account has no phone yet: BindMobileActivity binds one to this openid.
     */
    public void bindMobile(String openid) {
        Intent intent = new Intent(this, BindMobileActivity.class);
        intent.putExtra("openid", openid);
        startActivity(intent);
        // finish() removes the login screen, so pressing back from the binding screen does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is still null if no code was requested. Cancelling stops onTick and onFinish from
        // writing to tvGetCode after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
