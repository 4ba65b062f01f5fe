/*
 * Changes the user's phone number after SMS verification. btnGetSmsCodeOkOnClick asks the server
 * to send a code to the entered number and, once that succeeds, starts TimeCount, which locks the
 * get-code button and shows the seconds left. btnOkOnClick then sends the number and the typed
 * code to the save-phone endpoint behind a loading dialog. On success the stored login user gets
 * the new phone, a MainMyLoadEvent is posted and the number is returned to the caller.
 */
package com.garritia.youchi.activity.my.edit;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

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
import com.garritia.youchi.constants.AppConstant;

/**
 * 个人资料 电话Activity
 */
public class MyPrivatePhoneActivity extends BaseActivity {
    /**
     * Key under which the caller passes the current phone number that prefills the input.
     */
    public static final String INTENT_PHONE = "intent_phone";
    @Bind(R.id.etPhoto)
    EditText etPhoto;
    @Bind(R.id.etSmsCode)
    EditText etSmsCode;
    @Bind(R.id.btnGetSmsCode)
    Button btnGetSmsCode;

    private String phone;
    private TimeCount timeCount;

    UserVo loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_private_phone);
        ButterKnife.bind(this);

        phone = getIntent().getStringExtra(INTENT_PHONE);
        etPhoto.setText(phone);
        // One timer serves the whole screen. It is created here with AppConstant.SMS_CODE_TIME
        // milliseconds and one-second ticks, and it is started after each successful code request.
        timeCount = new TimeCount(AppConstant.SMS_CODE_TIME, 1000);
    }

    @OnClick(R.id.btnOk)
    public void btnOkOnClick() {
        // Both inputs are trimmed and the phone is checked first, so when both are empty only the
        // phone message is given. The callback saves this final local phone, not the field of the
        // same name.
        final String phone = etPhoto.getText().toString().trim();
        final String smsCode = etSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getToastMeg(getApplicationContext(), "电话号码不能为空");
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.getToastMeg(getApplicationContext(), "验证码不能为空");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("phone", phone);
            params.put("sms", smsCode);

            final AlertView alertView = DialogUtil.showLoadingDialog(MyPrivatePhoneActivity.this,R.string.loading_data);
            HttpEngine.getInstance(getApplicationContext()).request("my/info/saveUserPhone.json", params, UserVo.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    loginUser = (UserVo) response;
                    UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
                    userVo.getAppUser().setPhone(phone);
                    UserInfoPreference.saveUser(getApplicationContext(), userVo);

                    alertView.dismiss();
                    EventBus.getDefault().post(new MainMyLoadEvent());

                    Intent intent = new Intent();
                    intent.putExtra("TYPE_phone", phone);
                    setResult(RESULT_OK, intent);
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

    @OnClick(R.id.btnGetSmsCode)
    public void btnGetSmsCodeOkOnClick() {
        String phone = etPhoto.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getToastMeg(getApplicationContext(), "电话号码不能为空");
        } else {
            Map<String, Object> params = new HashMap<>();
            // The code request sends the number under the key loginId, while the save request
            // sends it as phone, together with the code as sms.
            params.put("loginId", phone);

            HttpEngine.getInstance(getApplicationContext()).request("access/sms/getSmsCodeByEmailAndPhone.json", params, Object.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // request leaves the button free for another try.
                    timeCount.start();
                    ToastUtil.getToastMeg(getApplicationContext(), R.string.login_send_smscode);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                }
            });
        }
    }

    @OnClick(R.id.ibBack)
    public void setIbBackOnClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops further ticks, which would otherwise keep changing btnGetSmsCode
        // after the screen is gone.
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * 获取验证码 倒计时
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 59400 ms left shows as 59秒 (seconds). The
            // button is made unclickable on each tick, so no new code can be requested while the
            // countdown runs.
            btnGetSmsCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetSmsCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            // At the end the button reads 已获取 (obtained) and accepts clicks again, which allows a
            // new request.
            btnGetSmsCode.setText("已获取");
            btnGetSmsCode.setClickable(true);
        }
    }
}
