/*
 * Screen for adding a fuel card: the user taps one of two issuer icons, enters the card number
 * twice, a name and a phone number, and the add button validates these in order before handing
 * them to AddCardPresenter, which is attached in initView. update posts the string "1002" on the
 * default EventBus and closes the screen.
 */
package com.example.youyoutong.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.youyoutong.R;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.presenter.AddCardPresenter;
import com.example.youyoutong.utils.CheckTextUtil;
import com.example.youyoutong.utils.StringSbUtil;
import com.example.youyoutong.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * description：添加油卡界面
 */

public class AddCardActivity extends BaseActivity {


    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_china_sh)
    ImageView ivChinaSh;
    @BindView(R.id.iv_sh_choose)
    ImageView ivShChoose;
    @BindView(R.id.iv_china_sy)
    ImageView ivChinaSy;
    @BindView(R.id.iv_sy_choose)
    ImageView ivSyChoose;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.et_card_no_again)
    EditText etCardNoAgain;
    @BindView(R.id.et_person_name)
    EditText etPersonName;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.base_toolbar)
    Toolbar baseToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;


    private AddCardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbarTitle.setText("添加油卡");
        presenter=new AddCardPresenter();
        presenter.attachView(this);

        // The two checkmarks act as a radio pair: tapping either issuer shows its own checkmark
        // and hides the other's, so add() can read the choice from visibility alone.
        ivChinaSh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivShChoose.setVisibility(View.VISIBLE);
                ivSyChoose.setVisibility(View.GONE);
            }
        });
        ivChinaSy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSyChoose.setVisibility(View.VISIBLE);
                ivShChoose.setVisibility(View.GONE);
            }
        });
    }


    @OnClick(R.id.iv_add)
    public void add(){
        // Checks run in order and stop at the first failure with a toast; a card number needs at
        // least 16 characters after trimming, with no upper limit or digit check here.
        if (etCardNo.getText().toString().trim().length()<16){
            ToastUtils.showShort("油卡格式不对");
            return;
        }
        if (etCardNoAgain.getText().toString().trim().length()<16){
            ToastUtils.showShort("油卡格式不对");
            return;
        }
        // Both entries are trimmed before comparing, so a trailing space typed in only one of them
        // does not count as a mismatch.
        if (!etCardNo.getText().toString().trim().equals(etCardNoAgain.getText().toString().trim())){
            ToastUtils.showShort("两次卡号输入不一样");
            return;
        }
        if (!StringSbUtil.checkChinese(etPersonName.getText().toString().trim())){
            ToastUtils.showShort("请输入正确的姓名");
            return;
        }
        // Unlike the other fields, the phone number is checked untrimmed but sent trimmed below.
        if (!CheckTextUtil.isMobileNO(etPhoneNumber.getText().toString())){
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }

        // Type is 1 when the first issuer's checkmark is visible, otherwise 2; if neither icon was
        // tapped, the result depends on the checkmarks' initial visibility in the layout.
        int type=1;
        if (ivShChoose.getVisibility()==View.VISIBLE){
            type=1;
        }else {
            type=2;
        }

        presenter.addOilCard(etCardNo.getText().toString().trim(),type,etPersonName.getText().toString().trim(),
                etPhoneNumber.getText().toString().trim());

    }

    /**
     * The response body is ignored; any EventBus subscriber to the string "1002" receives it
     * before this screen finishes.
     */
    public void update(Object responseBody){
        EventBus.getDefault().post("1002");
        finish();
    }

}
