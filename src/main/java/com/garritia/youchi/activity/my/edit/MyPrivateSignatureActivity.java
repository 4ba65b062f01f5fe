/*
 * Edits the user's signature. onCreate fills the text field from the "intent_signature" extra, and
 * the confirm button sends the trimmed text to the saveUserInfo endpoint. On success it updates
 * the stored login user, posts MainMyLoadEvent, returns the text under "type_signature" with
 * RESULT_OK and closes. On failure it shows the error and keeps the screen open.
 */
package com.garritia.youchi.activity.my.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class MyPrivateSignatureActivity extends BaseActivity{
    public static final String INTENT_SIGNATURE="intent_signature";

    @Bind(R.id.etSignature)
    EditText etSignature;
    /**
     * Holds the incoming extra; the confirm handler reads the text field instead, through a local
     * variable of the same name.
     */
    private String signature;
    UserVo loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_private_signture);
        ButterKnife.bind(this);
        signature=getIntent().getStringExtra(INTENT_SIGNATURE);
        // A missing extra leaves the field with the layout's own text.
        if(signature!=null){
            etSignature.setText(signature);
        }
    }

    @OnClick(R.id.btnOk)
    public void btnOkOnClick() {
        // Because of the trim, input made only of spaces counts as empty and is rejected with a
        // toast, and no request is sent.
        final String signature= etSignature.getText().toString().trim();
        if (TextUtils.isEmpty(signature)) {
            ToastUtil.getToastMeg(getApplicationContext(), "不能为空");
        } else {
            //修改用户的签名
            final Map<String, Object> params = new HashMap<>();
            params.put("signature", signature);

            final AlertView alertView=DialogUtil.showLoadingDialog(this, R.string.loading_data);
            // 发起网络请求
            HttpEngine.getInstance(getApplicationContext()).request("my/info/saveUserInfo.json", params, UserVo.class,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            loginUser=(UserVo)response;
                            // Reads the stored user again and changes only its signature before
                            // saving it back.
                            UserVo loginUserEdit= UserInfoPreference.getLoginUser(getApplicationContext());
                            // 更改本地用户信息
                            loginUserEdit.getAppUser().setSignature(signature);
                            // 保存用户信息
                            UserInfoPreference.saveUser(getApplicationContext(), loginUserEdit);

                            alertView.dismiss();

                            //刷新"我的"数据
                            EventBus.getDefault().post(new MainMyLoadEvent());

                            Intent data=new Intent();
                            // The caller gets the trimmed text, not the raw field content.
                            data.putExtra("type_signature", signature);
                            setResult(RESULT_OK, data);//成功
                            finish();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.getResponseErrorMsg(getApplicationContext(), error);

                            // The dialog is dismissed on error too, so the user can edit the text
                            // and try again.
                            alertView.dismiss();
                        }
                    });
        }
    }

    @OnClick(R.id.ibBack)
    public void setIbBackOnClick() {
        finish();
    }

}
