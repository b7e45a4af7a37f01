/*
 * Hosts a SafeFragment in this screen's fl_container, adding it only on a first launch.
 */
package com.example.youyoutong.activity;

import android.os.Bundle;

import com.example.youyoutong.R;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.fragment.SafeFragment;

/**
 * 安全管家 ("safePage" route): the discovery page on its own screen.
 */
public class SafeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, SafeFragment.newInstance())
                    .commitNow();
        }
    }
}
