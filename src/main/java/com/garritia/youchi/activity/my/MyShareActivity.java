/*
 * Shows the user's shares in two tabs, plain and guide, by swapping a new fragment into a single
 * container on each tab tap instead of keeping pages alive. Each tab handler first recolors the
 * tab row, then builds a fresh fragment with a mode argument and replaces whatever the container
 * held.
 */
package com.garritia.youchi.activity.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.fragment.FoodieHome.FoodieHomeListFragment;
import com.garritia.youchi.fragment.cheats.CheatsFragment;

/**
 * 分享 - 即我的分享，分为两类{普通和好攻略}
 */
public class MyShareActivity extends BaseActivity {

    /**
     * The values 1 and 3 are used only as case labels in changeTopTypeColor, so unlike pager
     * indexes they need not be consecutive.
     */
    public static final int TYPE_RANDOMPHOTO = 1;// 普通分享

    public static final int TYPE_CHEATS = 3;// 好攻略分享

    @Bind(R.id.tvRandomPhotoTitle)
    TextView tvRandomPhotoTitle;

    @Bind(R.id.vRandomPhotoLines)
    View vRandomPhotoLines;

    @Bind(R.id.tvCheatsTitle)
    TextView tvCheatsTitle;

    @Bind(R.id.vCheatsLines)
    View vCheatsLines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share);
        ButterKnife.bind(this);

        // Opening on the plain tab runs the same recolor-and-replace path as a tap, so the
        // container holds a fragment as soon as the screen is created.
        rlRandomPhotoLayoutOnClick();
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    @OnClick(R.id.rlRandomPhotoLayout)
    public void rlRandomPhotoLayoutOnClick() {
        changeTopTypeColor(TYPE_RANDOMPHOTO);
        // A new fragment is built on every tap, so tapping the current tab again rebuilds its list
        // instead of reusing it.
        Fragment fragment = new FoodieHomeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("argument_fragment_type", "fragment_type_my_share");
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.flShareLayout, fragment).commitAllowingStateLoss();
    }

    @OnClick(R.id.rlCheatsLayout)
    public void rlCheatsLayoutOnClick() {
        changeTopTypeColor(TYPE_CHEATS);
        Fragment fragment = new CheatsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("argument_fragment_type", "fragment_type_my_cheats");
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.flShareLayout, fragment).commitAllowingStateLoss();
    }

    /**
     * Resets both tabs to black text and the default underline, then highlights the tab matching
     * navTitleId; values other than 1 and 3 leave both plain. The underlines take a color resource
     * through setBackgroundResource.
     */
    private void changeTopTypeColor(int navTitleId) {
        tvRandomPhotoTitle.setTextColor(getApplicationContext().getResources().getColor(R.color.tv_black));
        vRandomPhotoLines.setBackgroundResource(R.color.fragment_main_find_news_tv_bg);
        tvCheatsTitle.setTextColor(getApplicationContext().getResources().getColor(R.color.tv_black));
        vCheatsLines.setBackgroundResource(R.color.fragment_main_find_news_tv_bg);

        switch (navTitleId) {
            case TYPE_RANDOMPHOTO:
                tvRandomPhotoTitle.setTextColor(getApplicationContext().getResources().getColor(R.color.tv_yellow_good));
                vRandomPhotoLines.setBackgroundResource(R.color.tv_yellow_good);
                break;

            case TYPE_CHEATS:
                tvCheatsTitle.setTextColor(getApplicationContext().getResources().getColor(R.color.tv_yellow_good));
                vCheatsLines.setBackgroundResource(R.color.tv_yellow_good);
                break;
        }

    }
}
