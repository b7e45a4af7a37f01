/*
 * Settings screen whose single action logs the user out by blanking the stored token and open
 * code, then closing itself.
 */
package com.example.youyoutong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.youyoutong.R;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.utils.SharedPreferencesUtil;

/**
 * 设置: logout only. Clearing the token is enough; MineFragment.onResume shows the logged-out state.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.toolbar_title)).setText("设置");
        findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys are set to empty strings, not removed, so the token header that
                // RetrofitUtil adds to later requests goes out empty.
                SharedPreferencesUtil.put("token", "");
                SharedPreferencesUtil.put("open_code", "");
                // Closing returns to the previous screen, which reads the stored values again.
                finish();
            }
        });
    }
}
