/*
 * Edits the nickname: the current value arrives under TYPE_NICNAME and prefills the field, and OK
 * returns the trimmed text under "type_user_nickname" with RESULT_OK.
 */
package com.garritia.youchi.activity.myhomepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description: 设置用户昵称
 * @FILE MyPrivateNameActivity.java
 */
public class MyPrivateNameActivity extends Activity {

    /**
     * Key for the incoming nickname; the result is returned under a different key.
     */
    public static final String TYPE_NICNAME = "type_nicname";

    //返回
    @OnClick(R.id.ibBack)
    public void ibBackOnclick() {
        finish();
    }

    //确定按钮
    @OnClick(R.id.btnOk)
    public void btnOkOnClick() {
        String nickName = etNickName.getText().toString().trim();
        // Text is trimmed first, so input of only spaces counts as empty; a toast appears and the
        // screen stays open.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_content_not_null);
        } else {
            Intent intent = new Intent();
            intent.putExtra("type_user_nickname", nickName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Bind(R.id.etNickName)
    EditText etNickName;

    private String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myprivate_name);
        ButterKnife.bind(this);

        nickName = getIntent().getStringExtra(TYPE_NICNAME);
        // Without the extra the field keeps its layout default.
        if (nickName != null) {
            etNickName.setText(nickName);
        }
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
        // Drops the passed nickname and swaps in an empty layout before the platform teardown,
        // then asks for a garbage collection.
        nickName = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

}
