/*
 * Picks the user's sex: an incoming TYPE_SEX of "1" checks the man button and any other value the
 * girl button. Tapping either button at once returns "1" or "0" under "type_user_sex" with
 * RESULT_OK and closes.
 */
package com.garritia.youchi.activity.myhomepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description: 设置用户性别
 * @FILE MyPrivateSexActivity.java
 */
public class MyPrivateSexActivity extends Activity {

    /**
     * Key for the incoming value; the result uses "type_user_sex".
     */
    public static final String TYPE_SEX = "type_sex";

    //返回
    @OnClick(R.id.ibBack)
    public void ibBackOnclick() {
        finish();
    }

    //男
    @OnClick(R.id.rbMan)
    public void rbManOnClick(){
        Intent intent = new Intent();
        // "1" means man, matching the check in onCreate.
        intent.putExtra("type_user_sex", "1");
        setResult(RESULT_OK, intent);
        finish();
    }

    //女
    @OnClick(R.id.rbGirl)
    public void rbGirlOnClick(){
        Intent intent = new Intent();
        intent.putExtra("type_user_sex", "0");
        setResult(RESULT_OK, intent);
        finish();
    }


    @Bind(R.id.rbMan)
    RadioButton rbMan;

    @Bind(R.id.rbGirl)
    RadioButton rbGirl;

    private String sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myprivate_sex);
        ButterKnife.bind(this);

        sex = getIntent().getStringExtra(TYPE_SEX);
        // The extra is dereferenced, so it has to be supplied; only "1" selects the man button,
        // and "0" or any other text selects the girl button.
        if (sex.equalsIgnoreCase("1")) {
            rbMan.setChecked(true);
        } else {
            rbGirl.setChecked(true);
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
        // Clears the stored value and swaps in an empty layout before the platform teardown, then
        // requests a garbage collection.
        sex = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

}
