/*
 * Lets the user pick a sex and saves it. onCreate checks the radio button that matches the
 * incoming "intent_sex" code, and a click on either button sends that button's code ("1" or "0")
 * to the saveUserInfo endpoint. On success the handler writes the code into the stored login user,
 * posts MainMyLoadEvent, returns the code under "type_user_sex" with RESULT_OK and closes. On
 * failure it shows the error and leaves the screen open.
 */
package com.garritia.youchi.activity.my.edit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.MainMyLoadEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class MyPrivateSexActivity extends BaseActivity {
    /**
     * Extra key the caller uses to pass in the current sex code.
     */
    public static final String INTENT_SEX="intent_sex";

    @Bind(R.id.rbMan)
    RadioButton rbMan;
    @Bind(R.id.rbGirl)
    RadioButton rbGirl;
    /**
     * Holds the server's response from the last successful save; only the success callbacks write
     * it.
     */
    UserVo loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_private_sex);
        // Binding must follow setContentView so the radio button fields exist before the next
        // lines check one of them.
        ButterKnife.bind(this);
        // Only "1", ignoring case, selects rbMan; any other string, such as "0" or "2", selects
        // rbGirl.
        String sex=getIntent().getStringExtra(INTENT_SEX);
        if(sex.equalsIgnoreCase("1")){//男
            rbMan.setChecked(true);
        }else {
            rbGirl.setChecked(true);
        }
    }

    @OnClick(R.id.ibBack)
    public void setIbBackOnClick() {
        finish();
    }

    @OnClick(R.id.rbMan)
    public void rbManOkOnClick() {
        // The request is sent even when rbMan was already checked, because the handler runs on
        // every click and not only on a change of state.
        final Map<String, Object> params = new HashMap<>();
        params.put("sex", "1");

        // The loading dialog is dismissed in both callbacks, so it stays up until the request ends
        // either way.
        final AlertView alertView=DialogUtil.showLoadingDialog(this, R.string.loading_data);
        // 发起网络请求
        HttpEngine.getInstance(getApplicationContext()).request("my/info/saveUserInfo.json", params, UserVo.class,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        loginUser = (UserVo) response;
                        // The locally stored user is reread and patched rather than replaced by
                        // the response, so only the sex field of the saved profile changes.
                        UserVo loginUserEdit = UserInfoPreference.getLoginUser(getApplicationContext());
                        // 更改本地用户信息
                        loginUserEdit.getAppUser().setSex("1");
                        // 保存用户信息
                        UserInfoPreference.saveUser(getApplicationContext(), loginUserEdit);

                        alertView.dismiss();
                        //刷新"我的"数据
                        EventBus.getDefault().post(new MainMyLoadEvent());

                        Intent data=new Intent();
                        data.putExtra("type_user_sex", "1");
                        // The caller receives "1" under "type_user_sex" in the result intent.
                        setResult(RESULT_OK, data);//成功
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure nothing is stored and the activity stays open; the radio
                        // button stays checked as clicked while the stored sex is unchanged.
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);

                        alertView.dismiss();
                    }
                });
    }


    /**
     * Same flow as rbManOkOnClick with code "0". This handler also posts a MainMyLoadEvent
     * before returning the result intent.
     */
    @OnClick(R.id.rbGirl)
    public void rbGirlOkOnClick() {
        //修改用户的性别
        final Map<String, Object> params = new HashMap<>();
        // Code "0" is sent, stored and returned. Because onCreate shows any value other than "1"
        // on rbGirl, reopening with "0" checks this button.
        params.put("sex", "0");

        final AlertView alertView=DialogUtil.showLoadingDialog(this, R.string.loading_data);
        // 发起网络请求
        HttpEngine.getInstance(getApplicationContext()).request("my/info/saveUserInfo.json", params, UserVo.class,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        loginUser=(UserVo)response;
                        UserVo loginUserEdit= UserInfoPreference.getLoginUser(getApplicationContext());
                        // 更改本地用户信息
                        loginUserEdit.getAppUser().setSex("0");
                        // 保存用户信息
                        UserInfoPreference.saveUser(getApplicationContext(), loginUserEdit);


                        alertView.dismiss();
                        //刷新"我的"数据
                        EventBus.getDefault().post(new MainMyLoadEvent());
                        Intent data=new Intent();
                        data.putExtra("type_user_sex", "0");
                        setResult(RESULT_OK, data);//成功
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        alertView.dismiss();
                    }
                });
    }
}
