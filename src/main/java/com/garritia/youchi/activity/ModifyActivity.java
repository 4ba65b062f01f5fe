/*
 * Lets a user change the password. btnSendOnClick checks the three inputs and sends the old and
 * new passwords to the server. On a usable reply it stores the new password locally and saves the
 * returned user before closing; ibBackOnClick closes without sending.
 */
package com.garritia.youchi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.db.dao.UserDao;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;

import java.util.HashMap;
import java.util.Map;

public class ModifyActivity extends Activity {

    @Bind(R.id.etOldPassword)
    EditText etOldPassword;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.etPasswordAgain)
    EditText etPasswordAgain;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnSend)
    public void btnSendOnClick() {
        // password is final so the response listener below can read it.
        final String oldPassword = etOldPassword.getText().toString();
        final String password = etPassword.getText().toString();
        String passwordAgain = etPasswordAgain.getText().toString();

        // Checks run in order and only the first failure is shown; no request is sent on any
        // failure. For example, an old password with new "ab" and repeat "ac" passes the empty
        // checks and stops at the mismatch.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.getToastMeg(getApplicationContext(), "密码不能为空");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.getToastMeg(getApplicationContext(), "请填写新密码");
        } else if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtil.getToastMeg(getApplicationContext(), "请再次填写新密码");
        } else if (!password.equals(passwordAgain)) {
            ToastUtil.getToastMeg(getApplicationContext(), "两次输入密码必须一致");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("password", password);
            params.put("oldPassword", oldPassword);
            HttpEngine.getInstance(getApplicationContext()).request("setting/modifyPassword.json", params, UserVo.class,
                    new Response.Listener<UserVo>() {
                        @Override
                        public void onResponse(UserVo userVo) {
                            // A reply counts as success only with a user, an app user and a
                            // non-empty token. Anything else, including a null reply, shows the
                            // data-problem toast and keeps the screen open.
                            if (null != userVo && null != userVo.getAppUser()
                                    && !TextUtils.isEmpty(userVo.getToken())) {
                                String phoneAccount = userVo.getAppUser().getPhone();
                                String emailAccount = userVo.getAppUser().getEmail();

                                UserDao userDao = new UserDao(getApplicationContext());
                                // The new password is written under both the phone and the email
                                // of the returned user.
                                userDao.updatePasswordByAccount(phoneAccount, password);
                                userDao.updatePasswordByAccount(emailAccount, password);

                                // Saves the returned user, token included, as the logged-in user.
                                UserInfoPreference.saveUser(getApplicationContext(), userVo);


                                ToastUtil.getToastMeg(getApplicationContext(), "修改密码成功");
                                finish();

                            } else {
                                ToastUtil.getToastMeg(getApplicationContext(), "服务器返回的数据有问题");
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Errors only show a toast; the inputs and the screen stay as they
                            // were for a retry.
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        }
                    });
        }
    }


    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }
}
