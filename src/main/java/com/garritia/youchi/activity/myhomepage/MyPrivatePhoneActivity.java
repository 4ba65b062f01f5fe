/*
 * Edits the phone number: the field is prefilled from TYPE_PHONE, the code button asks the server
 * to send an SMS code to the entered number and starts a countdown that locks the button, and OK
 * checks that both fields are filled before closing. Only the number is returned, under
 * "TYPE_phone" with RESULT_OK.
 */
package com.garritia.youchi.activity.myhomepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import com.garritia.youchi.constants.AppConstant;

/**
 * @Description: 设置用户手机号码
 * @FILE MyPrivatePhoneActivity.java
 */
public class MyPrivatePhoneActivity extends Activity {

    /**
     * Key for the incoming number; the result is returned under "TYPE_phone".
     */
    public static final String TYPE_PHONE = "type_phone";

    @Bind(R.id.etPhoto)
    EditText etPhoto;

    @Bind(R.id.etSmsCode)
    EditText etSmsCode;

    @Bind(R.id.btnGetSmsCode)
    Button btnGetSmsCode;

    /**
     * One timer per activity, created in onCreate and reused by each tap of the code button.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myprivate_phone);
        ButterKnife.bind(this);

        etPhoto.setText(getIntent().getStringExtra(TYPE_PHONE));

        // Ticks every 1000 ms for AppConstant.SMS_CODE_TIME milliseconds.
        timeCount = new TimeCount(AppConstant.SMS_CODE_TIME, 1000);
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
        // Cancelled before being cleared so no tick or finish callback touches the views after
        // teardown.
        timeCount.cancel();
        timeCount = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }


    //返回
    @OnClick(R.id.ibBack)
    public void ibBackOnclick() {
        finish();
    }

    //确定按钮
    @OnClick(R.id.btnOk)
    public void btnOkOnClick() {
        String photo = etPhoto.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString().trim();
        // The phone is checked before the code, so with both empty only the phone toast appears.
        if (TextUtils.isEmpty(photo)) {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_phone_not_null);
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_smscode_not_null);
        } else {
            Intent intent = new Intent();
            intent.putExtra("TYPE_phone", photo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    //获取验证码按钮
    @OnClick(R.id.btnGetSmsCode)
    public void btnGetSmsCodeOnClick() {
        String photo = etPhoto.getText().toString().trim();
        if (TextUtils.isEmpty(photo)) {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_phone_not_null);
        } else {
            // The countdown starts when the request is sent, before any reply, and keeps running
            // whether the request succeeds or fails.
            timeCount.start();
            // 通过手机号获取验证码
            HashMap<String, Object> param = new HashMap<String, Object>();
            // The number is sent as loginId to the registration SMS endpoint.
            param.put("loginId", photo);

            HttpEngine httpEngine = HttpEngine.getInstance(getApplicationContext());
            httpEngine.request("register/getSmsCode.json", Object.class, param, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    ToastUtil.getSendSmsCodeMsg(getApplicationContext());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                }
            });
        }
    }

    /*
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // At the end the label returns to its resource text and the button can be tapped
            // again.
            btnGetSmsCode.setText(getResources().getString(R.string.smscode));
            btnGetSmsCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division floors the seconds, so 59,400 ms left shows "59秒"; the button is
            // made unclickable on each tick, blocking repeat sends during the countdown.
            btnGetSmsCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetSmsCode.setClickable(false);
        }
    }

}
