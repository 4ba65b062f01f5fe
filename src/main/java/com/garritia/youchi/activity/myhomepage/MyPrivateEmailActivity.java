/*
 * Lets the user edit an email address. onCreate fills the edit box from the starting intent, back
 * closes the screen with no result, and OK hands the trimmed text back to the caller only when it
 * is not empty.
 */
package com.garritia.youchi.activity.myhomepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ToastUtil;

/**
 * 设置用户邮箱: edits the email handed in under TYPE_EMAIL and returns it under the same key.
 */
public class MyPrivateEmailActivity extends Activity {

    /**
     * Key of the email extra, in and out (the same key as UserMessageSetActivity.TYPE_EMAIL).
     */
    public static final String TYPE_EMAIL = "TYPE_email";

    private EditText etEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myprivate_email);
        etEmail = (EditText) findViewById(R.id.etEmail);
        String email = getIntent().getStringExtra(TYPE_EMAIL);
        // The caller may start this screen without the extra; the box then keeps the layout's own
        // text.
        if (email != null) {
            etEmail.setText(email);
        }
        findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first makes input of only spaces count as empty: "  " becomes "" and is
                // refused with a toast.
                String email = etEmail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_content_not_null);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(TYPE_EMAIL, email);
                    // This is the only path that sends a value back; leaving by back keeps the
                    // default canceled result.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
