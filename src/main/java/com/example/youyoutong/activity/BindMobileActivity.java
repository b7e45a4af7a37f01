/*
 * Links a phone number to an account identified by an openid passed in the launching Intent, using
 * the activity_forget_pwd layout. The code button asks BindMobilePresenter for an SMS code when
 * the number passes checkMobile2, and sendSms runs the 60-second resend countdown. The submit
 * image validates phone, code and matching passwords before calling the presenter's bindMobile.
 * The bindMobile(Response) method stores the returned token and closes the screen, or shows the
 * server message.
 */
package com.example.youyoutong.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.youyoutong.R;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.bean.BindUserBean;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.presenter.BindMobilePresenter;
import com.example.youyoutong.utils.CheckTextUtil;
import com.example.youyoutong.utils.SharedPreferencesUtil;
import com.example.youyoutong.utils.ToastUtils;
import com.google.gson.Gson;

public class BindMobileActivity extends BaseActivity {


    @BindView(R.id.base_toolbar)
    Toolbar baseToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    private BindMobilePresenter presenter;
    private String openid;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        toolbarTitle.setText("绑定手机号");
        // This is null if the Intent carries no "openid" extra; it is passed through to the
        // presenter unchanged.
        openid=getIntent().getStringExtra("openid");
        presenter=new BindMobilePresenter();
        presenter.attachView(this);

        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid number is ignored here with no toast, unlike in the submit handler.
                if (CheckTextUtil.checkMobile2(etPhone.getText().toString().trim())){
                    presenter.getSmsCode(etPhone.getText().toString().trim());
                }
            }
        });

        ivUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckTextUtil.checkMobile2(etPhone.getText().toString().trim())){
                    ToastUtils.showShort("请输入正确的手机格式");
                    return;
                }
                // Only a minimum length of 4 is checked; the passwords are only compared with each
                // other, so two empty passwords pass.
                if (etCode.getText().toString().trim().length()<4){
                    ToastUtils.showShort("请输入正确的验证码格式");
                    return;
                }
                if (!etNewPwd.getText().toString().trim().equals(etPwdAgain.getText().toString().trim())){
                    ToastUtils.showShort("两次输入密码不一样");
                    return;
                }
                presenter.bindMobile(etPhone.getText().toString().trim(),etCode.getText().toString().trim(),
                        etNewPwd.getText().toString().trim(),openid);
            }
        });

    }

    /**
     * Disables the code button for a 60 s countdown, updating once a second, then restores its text
     * and enables it.
     */
    public void sendSms(){
        tvGetCode.setEnabled(false);
        // Ticks every 1000 ms for 60000 ms in total.
        timer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time to whole seconds and subtracts one: the first tick at
                // about 59,990 ms rounds to 60 and shows 59, and the last tick near 1,000 ms shows
                // 0.
                long round = Math.round((double) millisUntilFinished / 1000);
                round = round - 1;
                tvGetCode.setText("还剩" + round + "秒");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        };
        timer.start();
    }

    public void bindMobile(Response<Object> response){
        if (response.isSuccess()){
            // Round-trips the generic response through JSON so that its Object data is re-read as
            // a BindUserBean, whose data carries the token.
            String json = new Gson().toJson(response);
            BindUserBean bean = new Gson().fromJson(json, BindUserBean.class);
            SharedPreferencesUtil.put("token",bean.getData().getToken());
            finish();
        }else {
            // On failure the screen stays open so the user can retry.
            ToastUtils.showShort(response.msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null if sendSms never ran; cancelling stops a running countdown from updating
        // the button after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

}
