/*
 * Shows a profile card for another user and lets the logged-in viewer follow that user. onCreate
 * first reads the cached login; with no login it opens LoginActivity and closes, otherwise it
 * takes the target id from the intent and calls initData. initData loads that user from the
 * server, fills the views and sets the follow button through noFollower or yesFollower, which also
 * keep isFollower in step with the button. A follow tap sends a follow request only while
 * isFollower is false; on success the button switches and a FindFoodieFollowEvent is posted on the
 * default EventBus. The photo and list buttons open other screens only after the profile has
 * loaded into appUser.
 */
package com.garritia.youchi.activity.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.AppUserVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.FindFoodieFollowEvent;
import com.garritia.youchi.vo.serverobj.AppUser;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class UserSimpleInfoActivity extends Activity {

    /**
     * Intent extra key for the id of the profile to show; onCreate reads it with a default of 0.
     */
    public static final String TYPE_USER_ID = "type_user_id";
    public static final String TYPE_MY_TOKEN = "type_my_token";

    /**
     * Both are set only on the logged-in path of onCreate; the follow request reuses them.
     */
    Long userId;
    String token;

    @Bind(R.id.imageview_userpic)
    ImageView imageviewUserpic;
    @Bind(R.id.textview_fansCount)
    TextView textviewFansCount;
    @Bind(R.id.textview_followerCount)
    TextView textviewFollowerCount;
    @Bind(R.id.textview_username)
    TextView textviewUsername;
    @Bind(R.id.textview_level)
    TextView textviewLevel;
    @Bind(R.id.textview_signature)
    TextView textviewSignature;
    @Bind(R.id.btnFollower)
    Button btnFollower;

    /**
     * Stays null until the profile response arrives, so the photo and list handlers ignore taps
     * made before loading finishes.
     */
    private AppUser appUser;
    /**
     * Set only by noFollower and yesFollower; btnFollowerOnClick uses it to decide whether to send
     * a request.
     */
    boolean isFollower;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_simple_info);
        // Binding must follow setContentView so the @Bind fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);

        //判断用户是否已经登陆
        UserVo logUser = UserInfoCache.getLoginUser(getApplicationContext());
        if (logUser != null) {
            token = logUser.getToken();
            // A missing extra yields 0, and that 0 is still sent to the server as otherUserId.
            userId = getIntent().getLongExtra(TYPE_USER_ID, 0);
            initData(userId, token);
        } else {
            // Finishing after starting login keeps this screen off the back stack, so Back from
            // login does not return to an empty card.
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            finish();
        }



    }

    //友盟统计
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    //友盟统计
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        token=null;
        appUser=null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    /**
     * Posts the token and otherUserId to appUser/getOtherUserInfo.json; the listener casts the
     * result to AppUser, the class passed to the request.
     */
    private void initData(Long userId, String userToken) {
        HashMap<String, Object> parames = new HashMap<String, Object>();
        parames.put("token", userToken);
        parames.put("otherUserId", userId);
        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                "appUser/getOtherUserInfo.json", AppUser.class, parames,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object o) {
                        appUser = (AppUser) o;

                        // Any exception from loading the avatar is caught, so the remaining text
                        // fields are still filled.
                        try{
                            ImageUtil.loadImageToSmall(getApplicationContext(), appUser.getImagePath(), imageviewUserpic);
                        }catch (Exception e){}
                        textviewFansCount.setText(appUser.getFansCount().toString());
                        textviewFollowerCount.setText(appUser.getFollowerCount().toString());
                        textviewUsername.setText(appUser.getNickName());
                        // The level line is the localized level prefix followed directly by the
                        // level name, e.g. prefix plus "3" gives one string.
                        textviewLevel.setText(getResources().getString(R.string.level) + appUser.getLevelName());
                        textviewSignature.setText(appUser.getSignature());
                        // Only a sex value of "1" shows the male icon; any other value, including
                        // null, shows the lady icon.
                        if ("1".equals(appUser.getSex())) {
                            Drawable imgSexMan = getResources().getDrawable(R.drawable.icon_sex_man);
                            // setCompoundDrawables draws nothing without bounds, so each icon is
                            // sized to its own minimum width and height first.
                            imgSexMan.setBounds(0, 0, imgSexMan.getMinimumWidth(), imgSexMan.getMinimumHeight());
                            textviewUsername.setCompoundDrawables(null, null, imgSexMan, null);
                        } else {
                            Drawable imgSexLady = getResources().getDrawable(R.drawable.icon_sex_lady);
                            imgSexLady.setBounds(0, 0, imgSexLady.getMinimumWidth(), imgSexLady.getMinimumHeight());
                            textviewUsername.setCompoundDrawables(null, null, imgSexLady, null);
                        }

                        //是否我已经关注
                        if (appUser.getIsFollow().equalsIgnoreCase("0")) {
                            noFollower();
                        } else {
                            yesFollower();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), volleyError);
                    }
                });
    }

    public void noFollower() {
        isFollower = false;
        btnFollower.setText(getResources().getString(R.string.no_follower));
        btnFollower.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Unlike noFollower, this also swaps the button background to the followed style.
     */
    public void yesFollower() {
        isFollower = true;
        btnFollower.setText(getResources().getString(R.string.yes_follower));
        btnFollower.setTextColor(getResources().getColor(R.color.yellow));
        btnFollower.setBackgroundResource(R.drawable.btn_bg_simple_user_info_follow_btn_a);
    }

    @OnClick(R.id.btnFollower)
    public void btnFollowerOnClick() {
        // While already following, a tap does nothing; there is no unfollow path here.
        if(!isFollower){//没有关注
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("token", token);
            params.put("followUserId", userId);
            params.put("actionType", "1");//actionType 1:关注
            HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                    "appUser/followAction", AppUserVo.class, params,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object o) {
                            // The button flips only after the server answers, so until then
                            // isFollower is still false and another tap sends a second request.
                            yesFollower();

                            //告诉找吃货界面,已经关注了
                            FindFoodieFollowEvent findFoodieFollowEvent = new FindFoodieFollowEvent();
                            findFoodieFollowEvent.setId(userId);
                            EventBus.getDefault().post(findFoodieFollowEvent);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), volleyError);
                        }
                    });
        }
    }


    @OnClick(R.id.imagebtn_close_dialog)
    public void imagebtnCloseDialogOnClick() {
        finish();
    }

    @OnClick(R.id.btnTakePhoto)
    public void btnTakePhotoOnClick() {
        if (appUser == null) {
            return;
        }
        // The id and nickname come from the loaded profile, not from the intent extra, and are
        // passed with the token under these keys.
        Intent randomPhotoIntent = new Intent(getApplicationContext(), UserRandomPhotoActivity.class);
        //传递参数：用户token
        randomPhotoIntent.putExtra("Type_token", token);
        //传递参数：用户id
        randomPhotoIntent.putExtra("type_user_id", appUser.getId());
        //传递参数：用户昵称
        randomPhotoIntent.putExtra("type_user_name", appUser.getNickName());
        startActivity(randomPhotoIntent);

    }

    @OnClick(R.id.btnFoodie)
    public void btnFoodieOnClick() {
        if (appUser == null) {
            return;
        }
        Intent fruitListIntent = new Intent(getApplicationContext(), UserFruitListActivity.class);
        //传递参数：用户token
        fruitListIntent.putExtra("Type_token", token);
        //传递参数：用户id
        fruitListIntent.putExtra("intent_user_id", appUser.getId());
        // Photo path and sex are passed along so the list screen can show the user without
        // fetching the profile again.
        fruitListIntent.putExtra("intent_user_photo", appUser.getImagePath());
        fruitListIntent.putExtra("intent_user_name", appUser.getNickName());
        fruitListIntent.putExtra("intent_user_sex", appUser.getSex());
        startActivity(fruitListIntent);
    }

    @OnClick(R.id.imageview_userpic)
    public void imageviewuserpicOnClick(){

    }
}
