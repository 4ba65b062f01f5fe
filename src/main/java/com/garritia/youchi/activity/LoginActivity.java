/*
 * Logs a user in with a login id and password. The login button checks both inputs and sends them
 * to the server through HttpEngine. On success it stores the returned user and the credentials,
 * sets the push alias and announces the login over EventBus. The activity is registered with
 * EventBus from onCreate to onDestroy, so it receives its own LoginStateEvent and finishes, as any
 * other subscriber also would.
 */
package com.garritia.youchi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.db.dao.UserDao;
import com.garritia.youchi.db.model.UserModel;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.CloseUnLoginEvent;
import com.garritia.youchi.vo.event.LoginStateEvent;
import com.umeng.message.PushAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录: phone number and password. A new user goes on to RegisterActivity; a registration
 * that logs in closes this screen too.
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.etLoginId)
    EditText etLoginId;
    @Bind(R.id.etPassword)
    EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must come after setContentView, because binding looks up etLoginId, etPassword and the
        // click views in the inflated layout.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * EventBus picks this method by its name and delivers it on the main thread; only a true login
     * closes the screen, so a LoginStateEvent(false) leaves it open.
     */
    public void onEventMainThread(LoginStateEvent event) {
        if (event.isLogin()) {
            finish();
        }
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    @OnClick(R.id.tvRegister)
    public void tvRegisterOnClick() {
        startActivity(new Intent(getApplicationContext(), RegisterActivity.class));
    }

    @OnClick(R.id.btnLogin)
    public void btnLoginOnClick() {
        // The id is trimmed but the password is not: an id typed as "  abc " is sent as "abc",
        // while a password of " 1 " is sent with its spaces.
        final String loginId = etLoginId.getText().toString().trim();
        final String password = etPassword.getText().toString();
        // An empty id stops here before any request is made, and so does an empty password below;
        // each case shows its own toast.
        if (TextUtils.isEmpty(loginId)) {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.login_verify_loginid);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.getToastMeg(getApplicationContext(), "密码不能为空");
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("loginId", loginId);
        params.put("password", password);
        params.put("clientType", "1");
        HttpEngine.getInstance(getApplicationContext()).request("access/login.json", params, UserVo.class,
                new Response.Listener<UserVo>() {
                    @Override
                    public void onResponse(UserVo userVo) {
                        UserInfoPreference.saveUser(getApplicationContext(), userVo);

                        UserModel userModel = new UserModel();
                        userModel.setAccount(loginId);
                        userModel.setPassword(password);
                        new UserDao(getApplicationContext()).add(userModel);

                        PushAgent.getInstance(getApplicationContext()).setAlias(userVo.getAppUser().getLoginId(), "Push_Type");
                        ToastUtil.getToastMeg(getApplicationContext(), R.string.login_success);
                        // Posted last, after both stores have been called: CloseUnLoginEvent
                        // finishes MyUnLoginActivity, and LoginStateEvent(true) reaches
                        // onEventMainThread here and finishes this screen.
                        EventBus.getDefault().post(new CloseUnLoginEvent());
                        EventBus.getDefault().post(new LoginStateEvent(true));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure nothing is stored and the screen stays open for another try.
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    }
                });
    }
}
