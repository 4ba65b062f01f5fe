/*
 * Hosts one user list fragment under a title. The launching intent's int type chooses between a
 * follow list and a fan list, and the fragment receives the chosen mode and a user id. The back
 * button closes the screen.
 */
package com.garritia.youchi.activity.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.fragment.user.UserListFragment;
import com.garritia.youchi.constants.VoParamConstant;

/**
 * 我的粉丝、关注 -- 展示
 */
public class MyFansAndFollowActivity extends BaseActivity {

    @Bind(R.id.tvTitleName)
    TextView tvTitleName;

    public static final String INTENT_TYPE_CONTAINER = "intent_type_container";
    public static final String INTENT_USER_ID = "user_id";

    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans_and_follow);
        ButterKnife.bind(this);

        // 类型 {1: "关注", 2: "粉丝"}
        int typeContainer = getIntent().getExtras().getInt(INTENT_TYPE_CONTAINER);

        // getExtras() must not be null, so the launching intent has to carry extras; a missing
        // user id key reads as 0.
        int userId = getIntent().getExtras().getInt(INTENT_USER_ID);

        // A type that matches neither constant leaves the container empty and the title unchanged.
        if (typeContainer == VoParamConstant.INTENT_FOLLOW_TYPE) {
            tvTitleName.setText("关注");

            fragment = new UserListFragment();
            Bundle UserListFragmentBundle_follow = new Bundle();
            UserListFragmentBundle_follow.putString("argument_fragment_type", "fragment_type_follow");
            UserListFragmentBundle_follow.putInt("ARGUMENT_FRAGMENT_USER_ID", userId);
            fragment.setArguments(UserListFragmentBundle_follow);
            // commitAllowingStateLoss lets the replace proceed even after the state has been
            // saved, at the cost of the transaction being lost if that saved state is restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.flFansAndFollowContainer, fragment).commitAllowingStateLoss();

        } else if (typeContainer == VoParamConstant.INTENT_FANS_TYPE) {
            tvTitleName.setText("粉丝");

            fragment = new UserListFragment();
            Bundle UserListFragmentBundle_fans = new Bundle();
            UserListFragmentBundle_fans.putString("argument_fragment_type", "fragment_type_fans");
            UserListFragmentBundle_fans.putInt("ARGUMENT_FRAGMENT_USER_ID", userId);
            fragment.setArguments(UserListFragmentBundle_fans);
            getSupportFragmentManager().beginTransaction().replace(R.id.flFansAndFollowContainer, fragment).commitAllowingStateLoss();
        }
    }

    @OnClick(R.id.ibBack)
    public void setIbBackOnClick() {
        finish();
    }
}
