/*
 * Shows the signed-in user's profile page and acts as the hub that opens the user's other personal
 * screens. Each time the screen resumes, it reads the cached login user. With no cached user it
 * sends the user to login and closes. Otherwise it asks the server for fresh profile data, merges
 * that data back into the cache and fills the bound views. Most click handlers check the cached
 * user again and pass its token to the screen they open; the photo, back, settings, message and
 * card handlers open their target or close without that check.
 */
package com.garritia.youchi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.myhomepage.MyCardActivity;
import com.garritia.youchi.activity.myhomepage.MyCollectActivity;
import com.garritia.youchi.activity.myhomepage.MyFansAndMyFollowActivity;
import com.garritia.youchi.activity.myhomepage.MyFruitListActivity;
import com.garritia.youchi.activity.myhomepage.MyMessageActivity;
import com.garritia.youchi.activity.myhomepage.MyRandomPhotoActivity;
import com.garritia.youchi.activity.myhomepage.MyTaskCardActivity;
import com.garritia.youchi.activity.setting.SettingActivity;
import com.garritia.youchi.activity.setting.UserMessageSetActivity;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.serverobj.AppUser;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UserActivity extends Activity {

    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate, and the response
     * callback in initDate writes to them directly.
     */
    @Bind(R.id.tvFollowerCount)
    TextView tvFollowerCount;
    @Bind(R.id.ivUserPhoto)
    SelectableRoundedImageView ivUserPhoto;
    @Bind(R.id.tvFansCount)
    TextView tvFansCount;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvUserlevel)
    TextView tvUserlevel;
    @Bind(R.id.tvUserSignature)
    TextView tvUserSignature;
    @Bind(R.id.text_cost)
    TextView textCost;
    @Bind(R.id.imageview_user_gender)
    ImageView imageviewUserGender;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        // Binding must come after setContentView, because ButterKnife looks up each annotated id
        // in the layout that has just been inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // The profile is fetched on every resume, not only at creation, so the views are refreshed
        // after returning from any screen this one opens.
        initDate();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {

        // Swaps the content for an empty layout before the framework's destroy step, then asks the
        // runtime for a garbage collection.
        setContentView(R.layout.view_null);
        super.onDestroy();

        System.gc();
    }

    /**
     * A null cached user means nobody is logged in; only in the other branch does a network
     * request run, with the cached token as its single parameter.
     */
    private void initDate() {

        UserVo userVo = UserInfoCache.getLoginUser(getApplicationContext());

        if (userVo == null) {

            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);

            // Closing here means the profile screen is never left open without a cached user
            // behind it.
            finish();

        }else{

            HashMap requestParams = new HashMap<String, Object>();

            requestParams.put("token", userVo.getToken());
            HttpEngine httpEngine = HttpEngine.getInstance(getApplicationContext());

            // HttpEngine sends the token to this endpoint and parses the reply as AppUser. Exactly
            // one of the two listeners below receives the outcome.
            httpEngine.request(getApplicationContext(), "appUser/getUserInfo.json", AppUser.class, requestParams,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {

                            AppUser user = (AppUser) response;

                            // The cache is read again inside the callback rather than reusing the
                            // outer userVo. The server copy is stored on it and saved, so later
                            // cache readers see the refreshed profile.
                            UserVo userVo = UserInfoCache.getLoginUser(getApplicationContext());
                            userVo.setRegedAppUser(user);

                            UserInfoCache.saveUser(getApplicationContext(),userVo);

                            ImageUtil.loadImageToSmall(getApplicationContext(), user.getImagePath(), ivUserPhoto);
                            tvFollowerCount.setText(user.getFollowerCount().toString());
                            tvFansCount.setText(user.getFansCount().toString());
                            tvUserName.setText(user.getNickName());
                            // The label is the localized level prefix followed directly by the
                            // level name, with no separator added.
                            tvUserlevel.setText(getResources().getString(R.string.level)+user.getLevelName());
                            textCost.setText(user.getAntCoin().toString());

                            // Calling equals on the literal means a null sex does not throw. Only
                            // the value "1" gives the male icon; anything else, null included,
                            // shows the other icon.
                            if ("1".equals(user.getSex())) {
                                imageviewUserGender.setImageResource(R.drawable.icon_sex_man);
                            } else {
                                imageviewUserGender.setImageResource(R.drawable.icon_sex_lady);
                            }
                            tvUserSignature.setText(user.getSignature());

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // On failure a toast built from the Volley error is shown, and the
                            // views keep whatever they last displayed.
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        }
                    });
        }

    }

    /**
     * Opens the profile editing screen without checking for a cached user.
     */
    @OnClick(R.id.ivUserPhoto)
    public void ivUserPhotoOnClick() {

        Intent intent = new Intent(getApplicationContext(), UserMessageSetActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    @OnClick(R.id.tvSet)
    public void tvSetOnClick() {

        Intent intent = new Intent(getApplicationContext(), SettingActivity.class);
        startActivity(intent);
    }

    /**
     * The fans and follow handlers open the same activity and differ only in the list-type marker
     * and title extras. They use the key "TYPE_TOKEN", while the task, fruit, photo and collect
     * handlers use "Type_token", so each receiving screen must read its exact key.
     */
    @OnClick(R.id.llFans)
    public void llFansOnClick() {

        UserVo userVo = UserInfoCache.getLoginUser(getApplicationContext());
        if(userVo!=null){

            Intent intent = new Intent(getApplicationContext(), MyFansAndMyFollowActivity.class);
            intent.putExtra("TYPE_TOKEN", userVo.getToken());
            intent.putExtra("type_fans_or_follow", "field_FANS");
            intent.putExtra("type_actionbar_title", "粉丝");
            startActivity(intent);

        }else{
            // Without a cached user, login is opened but this screen stays open underneath, unlike
            // the finish in initDate.
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.llFollow)
    public void llFollowOnClick() {

        UserVo userVo = UserInfoCache.getLoginUser(getApplicationContext());
        if(userVo!=null){

            Intent intent = new Intent(getApplicationContext(), MyFansAndMyFollowActivity.class);
            intent.putExtra("TYPE_TOKEN", userVo.getToken());
            // "field_FOLLOW" selects the follow list where the fans handler passes "field_FANS".
            intent.putExtra("type_fans_or_follow", "field_FOLLOW");
            intent.putExtra("type_actionbar_title", "关注");
            startActivity(intent);

        }else{
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Opens the message screen with no token and no login check.
     */
    @OnClick(R.id.llMessage)
    public void llMessageOnClick() {

        Intent intent = new Intent(getApplicationContext(), MyMessageActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.llTaskCard)
    public void llTaskCardOnClick() {

        UserVo userVo = UserInfoCache.getLoginUser(getApplicationContext());
        if(userVo!=null) {
            Intent intent = new Intent(getApplicationContext(), MyTaskCardActivity.class);
            // The task screen receives a type marker of "2" along with the token.
            intent.putExtra("type_task", "2");
            intent.putExtra("Type_token", userVo.getToken());
            startActivity(intent);
        }else{
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.llFruitList)
    public void llFruitListOnClick() {

        UserVo userVo = UserInfoCache.getLoginUser(getApplicationContext());
        if(userVo!=null) {

            // The fruit list, random photo and collect handlers all follow one pattern: send the
            // token under "Type_token" when logged in, otherwise open login.
            Intent intent = new Intent(getApplicationContext(), MyFruitListActivity.class);
            intent.putExtra("Type_token", userVo.getToken());
            startActivity(intent);
        }else{
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);

        }
    }

    @OnClick(R.id.llRandomPhoto)
    public void llRandomPhotoOnClick() {

        UserVo userVo = UserInfoCache.getLoginUser(getApplicationContext());
        if(userVo!=null) {
            Intent intent = new Intent(getApplicationContext(),
                    MyRandomPhotoActivity.class);
            intent.putExtra("Type_token", userVo.getToken());
            startActivity(intent);
        }else{
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.llCollect)
    public void llCollectOnClick() {

        UserVo userVo = UserInfoCache.getLoginUser(getApplicationContext());
        if(userVo!=null){
            Intent intent = new Intent(getApplicationContext(), MyCollectActivity.class);
            intent.putExtra("Type_token", userVo.getToken());
            startActivity(intent);

        }else{
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The card screen is opened with no extras and no login check, like the message handler.
     */
    @OnClick(R.id.llCard)
    public void llCardOnClick() {

        Intent intent = new Intent(getApplicationContext(), MyCardActivity.class);
        startActivity(intent);
    }

}
