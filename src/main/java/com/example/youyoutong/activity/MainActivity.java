/*
 * Switches four fragments in one container with show/hide transactions and keeps them in an array
 * indexed like the tabs array. currentIndex records the visible one and starts at -1, so the first
 * showTab(0) has nothing to hide. Tab clicks and the EventBus String subscriber both go through
 * showTab. The activity stays registered with EventBus from onCreate until onDestroy.
 */
package com.example.youyoutong.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.example.youyoutong.R;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.fragment.FindFragment;
import com.example.youyoutong.fragment.MainFragment;
import com.example.youyoutong.fragment.MineFragment;
import com.example.youyoutong.fragment.SafeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Launcher: four tabs (首页, 发现, 福利, 我的). Each tab's fragment is added on its first selection and
 * afterwards only shown or hidden, so it keeps its view and data.
 */
public class MainActivity extends BaseActivity {

    private TextView[] tabs;
    /**
     * Slot i holds the fragment for tabs[i] and stays null until that tab is first shown.
     */
    private Fragment[] fragments = new Fragment[4];
    private int currentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_main), (TextView) findViewById(R.id.tab_safe),
                (TextView) findViewById(R.id.tab_find), (TextView) findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each listener keeps its own index.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        showTab(0);
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return SafeFragment.newInstance();
            case 2:
                return FindFragment.newInstance();
            case 3:
                return MineFragment.newInstance();
            default:
                // Index 0, and any value outside 1 to 3, produces MainFragment.
                return MainFragment.newInstance();
        }
    }

    public void showTab(int index) {
        // Reselecting the visible tab returns early, so no transaction runs.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex != -1) {
            transaction.hide(fragments[currentIndex]);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the hide/add/show at once, before currentIndex and the tab colors move
        // to the new index.
        transaction.commitNow();
        currentIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            // The selected tab is red #E11111 and all others are grey #666666.
            tabs[i].setTextColor(i == index ? Color.parseColor("#E11111") : Color.parseColor("#666666"));
        }
    }

    /**
     * "500" is posted by MainFragment's welfare route and switches to 福利.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String msg) {
        // Any other string is ignored. showTab(2) opens tabs[2], the tab_find tab, whose fragment
        // is FindFragment.
        if (msg.equals("500")) {
            showTab(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
