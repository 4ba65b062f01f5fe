/*
 * Edits the user's nickname. onCreate prefills the field from the INTENT_NICKNAME extra, and
 * btnOkOnClick sends the trimmed text to the save-user-info endpoint while a loading dialog is
 * shown. On success the stored login user gets the new name, a MainMyLoadEvent is posted on
 * EventBus, and the name goes back to the caller as the result. On error the dialog is closed and
 * the screen stays open.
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

/**
 * 个人资料 姓名Activity
 */
public class MyPrivateNameActivity extends BaseActivity {
    /**
     * Key the caller uses to pass the current nickname; when the extra is absent, the field keeps
     * its layout text.
     */
    public static final String INTENT_NICKNAME = "intent_nickname";
    @Bind(R.id.etNickName)
    EditText etNickName;
    private String nickName;
    UserVo loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_private_name);
        ButterKnife.bind(this);

        nickName = getIntent().getStringExtra(INTENT_NICKNAME);
        if (nickName != null) {
            etNickName.setText(nickName);
        }
    }

    @OnClick(R.id.btnOk)
    public void btnOkOnClick() {
        // Trimmed and final so that the success callback saves exactly the value that was sent; it
        // hides the field of the same name.
        final String nickName = etNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.getToastMeg(getApplicationContext(), "不能为空");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("nickName", nickName);

            final AlertView alertView = DialogUtil.showLoadingDialog(this, R.string.loading_data);
            HttpEngine.getInstance(getApplicationContext()).request("my/info/saveUserInfo.json", params, UserVo.class, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    // The stored user is read, changed and saved again rather than replaced by the
                    // response, so its other data is kept.
                    loginUser = (UserVo) response;
                    UserVo userVo = UserInfoPreference.getLoginUser(getApplicationContext());
                    userVo.getAppUser().setNickName(nickName);
                    UserInfoPreference.saveUser(getApplicationContext(), userVo);

                    alertView.dismiss();
                    EventBus.getDefault().post(new MainMyLoadEvent());

                    // The caller reads the new name from the "type_user_nickname" extra of a
                    // RESULT_OK result.
                    Intent intent = new Intent();
                    intent.putExtra("type_user_nickname", nickName);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                    // The dialog is dismissed on both paths; without this line, a failed request
                    // would leave it on screen.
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
