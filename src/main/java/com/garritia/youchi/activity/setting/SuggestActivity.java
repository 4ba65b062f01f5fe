/*
 * Shows a feedback form that needs a logged-in user. onCreate reads the cached user; if there is
 * none it opens the login screen and closes itself, otherwise it prefills the phone field from the
 * SIM line number and shows the device model, app version and OS release. On send, the two fields
 * are checked, then the user's token, the feedback text and a title built from the phone number
 * and device details are posted through HttpEngine to the feedback endpoint. Success shows a toast
 * and closes the screen, and failure shows the Volley error. Resume and pause are reported to
 * MobclickAgent.
 */
package com.garritia.youchi.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class SuggestActivity extends Activity {

    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvAppNumber)
    TextView tvAppNumber;
    @Bind(R.id.tvSystemNumber)
    TextView tvSystemNumber;

    /**
     * Assigned in onCreate and read by btnSendOnClick for the request token.
     */
    UserVo loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myprivate_suggest);
        ButterKnife.bind(this);

        // When no user is cached, the login screen is started and this one finished, so the phone
        // and device fields are never filled.
        loginUser = UserInfoCache.getLoginUser(getApplicationContext());
        if (loginUser == null) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            etPhone.setText(getPhoneNumber());
            tvPhone.setText("手机型号:  " + Build.MODEL);
            tvAppNumber.setText("软件版本:  " + getAppVersionName(getApplicationContext()));
            tvSystemNumber.setText("系统版本:  " + Build.VERSION.RELEASE);
        }

    }

    /**
     * 获取版本名
     */
    private String getAppVersionName(Context context) {
        // Starts empty so a failed lookup or a missing versionName gives "" rather than null in
        // the label and the feedback title.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (TextUtils.isEmpty(versionName)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    //获取手机号码
    private String getPhoneNumber() {
        TelephonyManager mTelephonyMgr;
        mTelephonyMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // The line number can be null or empty when the SIM does not expose it; then null is
        // returned and the phone field stays blank for the user to fill in.
        String phoneNumber = mTelephonyMgr.getLine1Number();
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (phoneNumber.startsWith("+86")) {
                // Drops the country prefix, e.g. "+8612345678901" becomes "12345678901"; other
                // prefixes are kept as they are.
                phoneNumber = phoneNumber.substring(3, phoneNumber.length());
            }
            return phoneNumber;
        }
        return null;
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
        // Clears the user reference and swaps in an empty layout before the superclass teardown
        // runs.
        loginUser = null;

        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnclick() {
        finish();
    }

    /**
     * 发送意见
     */
    @OnClick(R.id.btnSend)
    public void btnSendOnClick() {
        String content = etContent.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Both checks use trimmed text, so input made only of spaces counts as empty and no
        // request is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_content_not_null);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getToastMeg(getApplicationContext(), "电话号码不能为空");
            return;
        }

        // Joins the phone number, OS release, app version and model into one string, so the device
        // details reach the server as part of the title.
        String title = "手机号码:" + phone + "; 系统版本:" + Build.VERSION.RELEASE
                + "; 软件版本:" + getAppVersionName(getApplicationContext()) + "; 手机型号:" + Build.MODEL;
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", loginUser.getToken());
        map.put("description", content);
        map.put("title", title);

        // The response is parsed as a plain Object and its content is not read, so any successful
        // reply counts as sent.
        HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "feedback/newFeedback.json", Object.class,
                map, new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object o) {
                        ToastUtil.getToastMeg(getApplicationContext(), R.string.send_success);
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On failure the screen stays open with the typed text kept, so the user
                        // can send again.
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), volleyError);
                    }
                });
    }


}
