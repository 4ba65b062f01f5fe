/*
 * Shows the logged-in user's card: sex icon, avatar, QR code image, nickname, and follower and
 * fans counts, all read once in onCreate from the cached login user. If no user is cached, it
 * opens the login screen and finishes instead. The fans and follow rows each open
 * MyFansAndMyFollowActivity with the token and a mode extra, reading the cache again at click
 * time. Resume and pause are reported to analytics, and onDestroy drops the user reference and the
 * bound layout.
 */
package com.garritia.youchi.activity.myhomepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.vo.UserVo;
import com.umeng.analytics.MobclickAgent;

public class MyCardActivity extends Activity {

    @Bind(R.id.tvQrcodePath)
    ImageView tvQrcodePath;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.tvFollowerCount)
    TextView tvFollowerCount;
    @Bind(R.id.tvFansCount)
    TextView tvFansCount;
    @Bind(R.id.ivUserPhoto)
    ImageView ivUserPhoto;

    /**
     * Set only in onCreate and cleared in onDestroy; the click handlers read the cache again
     * rather than using this field.
     */
    UserVo loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        System.gc();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        ButterKnife.bind(this);

        loginUser = UserInfoCache.getLoginUser(getApplicationContext());
        // finish() does not end onCreate, so the else branch is what keeps a null user from being
        // dereferenced; the views stay unfilled in that case.
        if (loginUser == null) {
            Intent toLogin = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(toLogin);
            finish();
        } else {
            // Only "1", in any letter case, picks the male icon; any other value, and null or
            // empty (both caught by TextUtils.isEmpty), picks the female icon.
            if (!TextUtils.isEmpty(loginUser.getRegedAppUser().getSex())) {
                if (loginUser.getRegedAppUser().getSex().equalsIgnoreCase("1")) {
                    ivSex.setImageResource(R.drawable.icon_sex_man);
                } else {
                    ivSex.setImageResource(R.drawable.icon_sex_lady);
                }
            } else {
                ivSex.setImageResource(R.drawable.icon_sex_lady);
            }
            // Any exception from either image load is swallowed, so a failed load leaves the
            // default images and the name and counts below are still set.
            try {
                ImageUtil.loadImageToSmall(getApplicationContext(), loginUser.getRegedAppUser().getImagePath(), ivUserPhoto);
                ImageUtil.loadImageToMedium(getApplicationContext(), loginUser.getRegedAppUser().getQrcodePath(), tvQrcodePath);
            } catch (Exception e) {
            }

            tvUserName.setText(loginUser.getRegedAppUser().getNickName());
            // String.valueOf passes text to setText; if the getter returns an int, setText(int)
            // would look it up as a string resource ID instead.
            tvFollowerCount.setText(String.valueOf(loginUser.getRegedAppUser().getFollowerCount()));
            tvFansCount.setText(String.valueOf(loginUser.getRegedAppUser().getFansCount()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        loginUser = null;
        // Swaps in the view_null layout before super.onDestroy so the bound view hierarchy is
        // released from the window.
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    @OnClick(R.id.ibBack)
    public void ibBack() {
        finish();
    }

    @OnClick(R.id.llFans)
    public void llFansOnClick() {
        // Reading the cache at click time means a user who logged out after this screen opened is
        // sent to login; unlike onCreate, this activity is not finished.
        UserVo loginUser = UserInfoCache.getLoginUser(getApplicationContext());
        if (loginUser != null) {
            Intent toFans = new Intent(getApplicationContext(), MyFansAndMyFollowActivity.class);
            toFans.putExtra("TYPE_TOKEN", loginUser.getToken());
            // "field_FANS" here and "field_FOLLOW" in the follow handler choose the list shown;
            // the title text is passed along unchanged.
            toFans.putExtra("type_fans_or_follow", "field_FANS");
            toFans.putExtra("type_actionbar_title", "粉丝");
            startActivity(toFans);
        } else {
            Intent toLogin = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(toLogin);
        }
    }

    @OnClick(R.id.llFollow)
    public void llFollowOnClick() {
        UserVo loginUser = UserInfoCache.getLoginUser(getApplicationContext());
        if (loginUser != null) {
            Intent toFollow = new Intent(getApplicationContext(), MyFansAndMyFollowActivity.class);
            toFollow.putExtra("TYPE_TOKEN", loginUser.getToken());
            toFollow.putExtra("type_fans_or_follow", "field_FOLLOW");
            toFollow.putExtra("type_actionbar_title", "关注");
            startActivity(toFollow);
        } else {
            Intent toLogin = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(toLogin);
        }
    }
}
