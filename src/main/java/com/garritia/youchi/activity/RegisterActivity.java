/*
 * Runs the registration screen: the user enters a phone number, requests an SMS code, fills in the
 * code and a password, and submits them to the server, or signs in through Sina Weibo, QQ or
 * WeChat instead. A TextWatcher on the three fields enables the register button when all are
 * filled and disables it otherwise, and a CountDownTimer locks the SMS button for the resend
 * interval. Both account paths end alike on success: the returned UserVo goes into
 * UserInfoPreference, login events are posted on EventBus, a push alias is set and the activity
 * finishes. Third-party sign-in has three steps: OAuth through mController, reading the platform
 * profile, then posting it to the server; onActivityResult forwards SSO results so the OAuth step
 * can complete.
 */
package com.garritia.youchi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.constants.UmengConstant;
import com.garritia.youchi.db.dao.UserDao;
import com.garritia.youchi.db.model.UserModel;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.activity.handler.AntQQSsoHandler;
import com.garritia.youchi.utils.AppInfoUtil;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.CloseUnLoginEvent;
import com.garritia.youchi.vo.event.LoginStateEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import com.garritia.youchi.constants.AppConstant;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and cleared by the binder's unbind;
     * they are package-private so the binder in the same package can write them.
     */
    @Bind(R.id.etLoginId)
    EditText etLoginId;
    @Bind(R.id.etSmsCode)
    EditText etSmsCode;
    @Bind(R.id.btnGetSmsCode)
    Button btnGetSmsCode;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.btnRegister)
    Button btnRegister;
    @Bind(R.id.tvTreaty)
    TextView tvTreaty; // 用户协议

    /**
     * Built in onCreate from AppConstant.SMS_CODE_TIME with a one-second tick, started on each SMS
     * request and cancelled in onDestroy.
     */
    private TimeCount timeCount;

    // 集成各大平台
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
    // 微信
    private UMWXHandler umwxHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // bind must run before any of the view fields is used, because it fills them from the
        // layout inflated just above.
        ButterKnife.bind(this);

        initUmeng();

        tvTreaty.setText(getTreatyText());
        // LinkMovementMethod makes the anchors in the treaty text respond to taps; without it the
        // links are shown but cannot be opened.
        tvTreaty.setMovementMethod(LinkMovementMethod.getInstance());

        timeCount = new TimeCount(AppConstant.SMS_CODE_TIME, 1000);
        // Binding attached a click listener to btnRegister, and setting an OnClickListener makes a
        // view clickable. This call must therefore come after ButterKnife.bind so the button stays
        // disabled until all three fields are filled.
        btnRegister.setClickable(false);
        // Each field gets its own watcher, but every watcher reads all three fields, so an edit in
        // any one re-evaluates the whole form.
        etLoginId.addTextChangedListener(new TextChangeListener());
        etSmsCode.addTextChangedListener(new TextChangeListener());
        etPassword.addTextChangedListener(new TextChangeListener());

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending onTick and onFinish callbacks that would otherwise write to
        // btnGetSmsCode after the activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    /**
     * The back button and the "open login" link both just finish, so the activity below this one
     * on the back stack is shown again.
     */
    @OnClick(R.id.tvOpenLogin)
    public void tvOpenLoginOnClick() {
        finish();
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.btnGetSmsCode)
    public void btnGetSmsCodeOnClick() {
        final String loginId = etLoginId.getText().toString().trim();
        // Blank or whitespace-only numbers get a toast before any timer or request starts.
        if (TextUtils.isEmpty(loginId.trim())) {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.login_verify_loginid);
        } else {

            // The countdown starts when the request is sent, not when it succeeds, so the button
            // stays locked for the full interval even if the server call fails.
            timeCount.start();

            Map<String, Object> params = new HashMap<String, Object>(); // 参数

            params.put("loginId", loginId); // 登录手机号码

            // The body is requested as a plain Object because only success or failure matters; the
            // success toast does not read it.
            HttpEngine.getInstance(getApplicationContext()).request(
                    "access/sms/getSmsCode.json",
                    params,
                    Object.class,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            ToastUtil.getToastMeg(getApplicationContext(), R.string.login_send_smscode);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        }
                    });
        }
    }

    /**
     * 注册
     */
    @OnClick(R.id.btnRegister)
    public void btnRegisterOnClick() {
        // Only loginId is trimmed; the SMS code and the password are sent exactly as typed.
        final String loginId = etLoginId.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString();
        final String password = etPassword.getText().toString();

        // The button is disabled while the request runs, and both response paths call registerOpen
        // to enable it again.
        registerClose();

        Map<String, Object> params = new HashMap<String, Object>(); // 参数

        params.put("loginId", loginId); // 登录手机号码

        final int clientType = 1;
        // clientType is sent as the string "1".
        params.put("clientType", clientType + "");
        params.put("password", password); // 登录密码
        params.put("smsCode", smsCode); // 验证码

        // 渠道名
        String umengChannel = AppInfoUtil.getAppMetaData(getApplicationContext(), "UMENG_CHANNEL");
        LogUtils.i("渠道名字 : " + umengChannel);
        // channelId is added only when AppInfoUtil returns a non-empty UMENG_CHANNEL meta-data
        // value; otherwise the request is sent without it.
        if(!TextUtils.isEmpty(umengChannel)){
            params.put("channelId", umengChannel);
        }
        HttpEngine.getInstance(getApplicationContext()).request(
                "access/register.json",
                params,
                UserVo.class,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        UserVo vo = (UserVo) response;
                        LogUtils.i(vo);
                        // save user
                        UserInfoPreference.saveUser(getApplicationContext(), vo);

                        // The user is saved before LoginStateEvent is posted, so the stored user
                        // is already in place when subscribers receive it; CloseUnLoginEvent
                        // follows.
                        EventBus.getDefault().post(new LoginStateEvent(true));
                        EventBus.getDefault().post(new CloseUnLoginEvent());

                        // Besides the preference copy, the account and the password as typed are
                        // also stored through UserDao.
                        UserModel userModel = new UserModel();
                        userModel.setAccount(loginId);
                        userModel.setPassword(password);
                        UserDao userDao = new UserDao(getApplicationContext());
                        userDao.add(userModel);

                        registerOpen();
                        // 设置别名,login_id 和 Push_Type一起当作别名
                        PushAgent.getInstance(getApplicationContext()).setAlias(vo.getAppUser().getLoginId(), "Push_Type");

                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("dddddddddError", "错误：" + error);
                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        registerOpen();
                    }
                });
    }

    /**
     * 用户协议文本
     *
     * @return
     */
    private Spanned getTreatyText() {
        // The HTML holds two anchors; Html.fromHtml turns them into link spans, which the
        // LinkMovementMethod set in onCreate makes tappable.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("注册即视为你已同意");
        stringBuffer.append("<a href=\"http://api.service-host.example/shop/rule/register.html\">《友吃服务使用协议》</a> ");
        stringBuffer.append("<a href=\"http://api.service-host.example/shop/rule/register2.html\">《隐私条款》</a> ");

        return Html.fromHtml(stringBuffer.toString());
    }

    /**
     * 注册可点击
     */
    public void registerOpen() {
        // Enabled and disabled states differ in both clickability and background, so use
        // registerOpen and registerClose rather than calling setClickable alone.
        btnRegister.setClickable(true);
        btnRegister.setBackgroundResource(R.drawable.shape_bg_orange);
    }

    /**
     * 注册不可点击
     */
    public void registerClose() {
        btnRegister.setClickable(false);
        btnRegister.setBackgroundResource(R.color.login_btn_unable_color);
    }

    /**
     * Re-checks all three fields after every change. loginId and smsCode are trimmed but password
     * is not, so a password of only spaces counts as filled.
     */
    class TextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            String loginId = etLoginId.getText().toString().trim();
            String smsCode = etSmsCode.getText().toString().trim();
            String password = etPassword.getText().toString();

            if (!TextUtils.isEmpty(loginId) && !TextUtils.isEmpty(smsCode)
                    && !TextUtils.isEmpty(password)) {
                // The isClickable checks change the state only on a transition, so the background
                // is not reset on every keystroke.
                if (!btnRegister.isClickable()) {
                    registerOpen();
                }
            } else {
                if (btnRegister.isClickable()) {
                    registerClose();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Drives btnGetSmsCode during the countdown. Each tick shows the whole seconds left and keeps
     * the button unclickable; onFinish restores the label and makes it clickable again.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btnGetSmsCode.setText(getResources().getString(R.string.login_btn_smscode));
            btnGetSmsCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division drops the fraction: with 59,400 ms left the label reads "59秒".
            btnGetSmsCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetSmsCode.setClickable(false);
        }
    }

    /**
     * 第三方登录
     *
     * @param view
     */
    @OnClick({R.id.ivSinLogintwo, R.id.ivQQLogintwo, R.id.ivWXLogintwo})
    public void otherLoginOnClick(View view) {
        // The display name passed along is also the platform key. umengLogin compares it against
        // "微信", umengReaderInfo chooses the field mapping by it, and UmengConstant turns it into
        // the server's platform id, so these strings must match those comparisons exactly.
        switch (view.getId()) {
            case R.id.ivSinLogintwo:
                umengLogin(SHARE_MEDIA.SINA, "新浪微博");
                break;
            case R.id.ivQQLogintwo:
                umengLogin(SHARE_MEDIA.QQ, "QQ");
                break;
            case R.id.ivWXLogintwo:
                umengLogin(SHARE_MEDIA.WEIXIN, "微信");
                break;
        }
    }

    /**
     * 集成各大平台
     */
    private void initUmeng() {
        // 添加新浪微博SSO授权
        mController.getConfig().setSsoHandler(new SinaSsoHandler());

        // 添加QQ支持
        String appId = "YOUR_QQ_APP_ID"; // 申请的APP ID
        String appKey = "YOUR_QQ_APP_KEY"; // 申请的APP Key
        // QQ and WeChat handlers register themselves with the social SDK through addToSocialSDK,
        // while Sina is set on the controller's config.
        AntQQSsoHandler qqSsoHandler = new AntQQSsoHandler(this, appId, appKey);
        qqSsoHandler.addToSocialSDK();

        // 添加微信支持
        String wxAppId = "YOUR_WX_APP_ID";
        String wxAppSecret = "YOUR_WX_APP_SECRET";
        // umwxHandler is kept as a field because umengLogin later asks it whether the WeChat
        // client is installed.
        umwxHandler = new UMWXHandler(this, wxAppId, wxAppSecret);
        umwxHandler.addToSocialSDK();

    }

    /**
     * 各大平台第三方登录
     *
     * @param mPlatform
     */
    private void umengLogin(SHARE_MEDIA mPlatform, final String platformId) {
        // Starts OAuth for the chosen platform. The listener's onStart creates the loading dialog
        // that onComplete, onCancel and onError each dismiss.
        mController.doOauthVerify(this, mPlatform,
                new SocializeListeners.UMAuthListener() {
                    private AlertView mediaDialog;

                    @Override
                    public void onComplete(Bundle value, SHARE_MEDIA platform) {
                        mediaDialog.dismiss();

                        // Authorization counts as successful only when the returned Bundle carries
                        // a non-empty uid; otherwise a toast is shown and no profile is read.
                        if (value == null || TextUtils.isEmpty(value.getString("uid"))) {
                            ToastUtil.getToastMeg(getApplicationContext(), "解析出错,授权失败...");
                            return;
                        }

                        umengReaderInfo(platform, platformId); // 读取平台用户信息
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        mediaDialog.dismiss();
                    }

                    @Override
                    public void onError(SocializeException e,
                                        SHARE_MEDIA platform) {
                        ToastUtil.getToastMeg(getApplicationContext(), "授权失败...");
                        mediaDialog.dismiss();
                    }

                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        mediaDialog = DialogUtil.showLoadingDialog(RegisterActivity.this, "正在打开" + platformId + "授权页面");
                        // When WeChat is chosen and its client is not installed, a toast explains
                        // why and the loading dialog is closed at once.
                        if (platformId.equalsIgnoreCase("微信") && !umwxHandler.isClientInstalled()) {
                            ToastUtil.getToastMeg(getApplicationContext(), "您没有安装微信，无法使用该授权");
                            mediaDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 读取用户信息
     *
     * @param mPlatform
     */
    private void umengReaderInfo(SHARE_MEDIA mPlatform, final String platformId) {
        // This dialog stays open through both the profile read and the server login. It is
        // dismissed on server success, on server error or on a bad status.
        final AlertView readerInfoDialog = DialogUtil.showLoadingDialog(RegisterActivity.this, "正在读取" + platformId + "平台信息");

        mController.getPlatformInfo(getApplicationContext(),
                mPlatform, new SocializeListeners.UMDataListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(int status, Map<String, Object> info) {
                        // Only status 200 with a non-null map goes on. Each platform names its
                        // fields differently, so the branches below map them onto the same four
                        // server parameters: loginId, nickName, sex and avatar.
                        if (status == 200 && info != null) {

                            LogUtils.i(info);

                            Map<String, Object> params = new HashMap<String, Object>(); // 参数

                            // QQ获取部分信息
                            if (platformId.equalsIgnoreCase("QQ")) {
                                params.put("loginId", info.get("uid").toString()); // 平台用户ID
                                params.put("nickName", info.get("screen_name").toString()); // 昵称
                                // QQ's gender is converted to the server's 1/0 form, and any value
                                // other than "男" becomes "0". Sina and WeChat values are passed
                                // through unconverted.
                                if ("男".equalsIgnoreCase(info.get("gender").toString())) {
                                    params.put("sex", "1"); // 1 男  0 女
                                } else {
                                    params.put("sex", "0");
                                }
                                params.put("avatar", info.get("profile_image_url").toString()); // 头像
                                // 新浪微博获取
                            } else if (platformId.equalsIgnoreCase("新浪微博")) {
                                params.put("loginId", info.get("uid").toString()); // 平台用户ID
                                params.put("nickName", info.get("screen_name").toString()); // 昵称
                                params.put("sex", info.get("gender").toString());
                                params.put("avatar", info.get("profile_image_url").toString()); // 头像
                                // 微信获取
                            } else if (platformId.equalsIgnoreCase("微信")) {
                                // For WeChat the login id comes from unionid rather than uid.
                                params.put("loginId", info.get("unionid").toString()); // 平台用户ID
                                params.put("nickName", info.get("nickname").toString()); // 昵称
                                params.put("sex", info.get("sex").toString());
                                params.put("avatar", info.get("headimgurl").toString()); // 头像
                            } else {
                                ToastUtil.getToastMeg(getApplicationContext(), "解析平台出错 ：" + platformId);
                            }

                            // params stays empty only when platformId matched none of the three
                            // names, the case already reported by the toast above.
                            if (params.isEmpty()) {
                                return;
                            }

                            // 授权平台
                            params.put("platformId", String.valueOf(UmengConstant.getPlatformIdForInt(platformId)));

                            HttpEngine.getInstance(getApplicationContext()).request(
                                    "access/otherPlatformLogin.json",
                                    params,
                                    UserVo.class,
                                    new Response.Listener() {
                                        @Override
                                        public void onResponse(Object response) {
                                            UserVo userVo = (UserVo) response;

                                            // umneg 统计
                                            MobclickAgent.onProfileSignIn(
                                                    UmengConstant.getPlatformIdForString(platformId),
                                                    String.valueOf(userVo.getAppUser().getId()));

                                            // loginSuccess finishes the activity, and the dialog
                                            // is dismissed right after it returns.
                                            loginSuccess(userVo);
                                            readerInfoDialog.dismiss();
                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            readerInfoDialog.dismiss();
                                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                        }
                                    });
                        } else {
                            ToastUtil.getToastMeg(getApplicationContext(), "解析数据出错,状态为 : " + status);
                            readerInfoDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 登录成功
     */
    private void loginSuccess(UserVo userVo) {

        // Follows the same finishing steps as the register path, but posts CloseUnLoginEvent
        // before saving the user and LoginStateEvent after it, and writes no UserDao record.
        LogUtils.i(userVo.getAppUser());
        ToastUtil.getToastMeg(getApplicationContext(), R.string.login_success);

        EventBus.getDefault().post(new CloseUnLoginEvent());

        // save user
        UserInfoPreference.saveUser(getApplicationContext(), userVo);

        EventBus.getDefault().post(new LoginStateEvent(true));

        ToastUtil.getToastMeg(getApplicationContext(), R.string.login_success);

        // 设置别名,login_id 和 Push_Type一起当作别名
        PushAgent.getInstance(getApplicationContext()).setAlias(userVo.getAppUser().getLoginId(), "Push_Type");

        finish();
    }

    /**
     * 授权回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.d(requestCode);
        LogUtils.d(resultCode);
        LogUtils.d(data);

        // The social SDK's SSO screens return here. The handler registered for requestCode
        // completes authorization, and a null lookup means the result belongs to some other
        // request.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
                requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
