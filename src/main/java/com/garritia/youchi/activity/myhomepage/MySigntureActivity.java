/*
 * Lets the user edit a signature and hands it back to the calling screen as a result. The current
 * value arrives in the TYPE_SIGNATURE extra and fills in the field; OK returns the edited text
 * under the same key with RESULT_OK, and back finishes without setting a result.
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
 * 我的个性签名
 */
public class MySigntureActivity extends Activity {

    /**
     * Filled in by ButterKnife.bind in onCreate.
     */
    @Bind(R.id.etSignature)
    EditText etSignature;

    public static final String TYPE_SIGNATURE = "type_signature";
    public String signature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_signture);
        ButterKnife.bind(this);

        signature = getIntent().getStringExtra(TYPE_SIGNATURE);

        // A null or empty extra leaves the field with its layout default.
        if (!TextUtils.isEmpty(signature)) {
            etSignature.setText(signature);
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
        signature = null;

        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnclick() {
        finish();
    }

    @OnClick(R.id.btnOk)
    public void btnOkOnClick() {
        // This local variable hides the field, which keeps the value that came in with the Intent.
        String signature = etSignature.getText().toString();

        // Empty text shows a toast and keeps the screen open; text made only of spaces is not
        // empty, so it passes and is returned.
        if (TextUtils.isEmpty(signature)) {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_content_not_null);
        } else {
            Intent intent = new Intent();
            intent.putExtra(TYPE_SIGNATURE, signature);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
