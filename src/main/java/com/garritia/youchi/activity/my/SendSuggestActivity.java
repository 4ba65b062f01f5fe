/*
 * Shows a feedback form with the device's phone number, model, app version and OS version filled
 * in, and posts the user's text to the feedback endpoint. onCreate reads those values from
 * AppInfoUtil into the bound views. btnSendOnClick checks the two inputs, builds a title from the
 * phone and device details, and sends it with the content through HttpEngine. The screen closes on
 * success and stays open on error, so the user can send again.
 */
package com.garritia.youchi.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.utils.AppInfoUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈 Activity
 */
public class SendSuggestActivity extends BaseActivity {
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @Bind(R.id.tvAppNumber)
    TextView tvAppNumber;
    @Bind(R.id.tvSystemNumber)
    TextView tvSystemNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_suggest);
        ButterKnife.bind(this);

        // The phone field is prefilled but stays editable. The label below gets the number only
        // when AppInfoUtil returns a non-empty one; otherwise it keeps its layout text.
        etPhone.setText(AppInfoUtil.getPhoneNumber(getApplicationContext()));

        if (!TextUtils.isEmpty(AppInfoUtil.getPhoneNumber(getApplicationContext())))
            tvPhoneNumber.setText("电话号码:  " + AppInfoUtil.getPhoneNumber(getApplicationContext()));
        tvPhone.setText("手机型号:  " + AppInfoUtil.getModelName());
        tvAppNumber.setText("软件版本:  " + AppInfoUtil.getVersionName(getApplicationContext()));
        tvSystemNumber.setText("系统版本:  " + AppInfoUtil.getSystemVersionName());
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    @OnClick(R.id.btnSend)
    public void btnSendOnClick() {
        // Both inputs are trimmed, so text of only spaces counts as empty. Content is checked
        // before phone, so when both are empty only the content message is given.
        String content = etContent.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            ToastUtil.getToastMeg(getApplicationContext(), "内容不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.getToastMeg(getApplicationContext(), "电话号码不能为空");
        } else {
            // The title packs the details into one line, 手机号码:<phone>; 系统版本:<os>; 软件版本:<app>;
            // 手机型号:<model>, and takes the phone from the edited field rather than from
            // AppInfoUtil.
            String title = "手机号码:" + phone + "; 系统版本:" + AppInfoUtil.getSystemVersionName() + "; 软件版本:" + AppInfoUtil.getVersionName(getApplicationContext()) + "; 手机型号:" + AppInfoUtil.getModelName();
            Map<String, Object> params = new HashMap<>();
            params.put("title", title);
            params.put("description", content);
            HttpEngine.getInstance(getApplicationContext()).request("feedback/newFeedback.json", params, Object.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    ToastUtil.getToastMeg(getApplicationContext(), "感谢您对我们友吃App的意见反馈");
                    finish();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                }
            });
        }
    }

}
