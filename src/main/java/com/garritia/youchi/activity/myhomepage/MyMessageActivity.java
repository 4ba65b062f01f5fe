/*
 * Message-centre menu: four rows open MyNotificationActivity, MyAskActivity, MyCommentActivity and
 * MyGoodActivity, and the back button closes the screen. It holds no state of its own; ButterKnife
 * binds the views in onCreate, and Umeng analytics is reported in onResume and onPause.
 */
package com.garritia.youchi.activity.myhomepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.umeng.analytics.MobclickAgent;

public class MyMessageActivity extends Activity {
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.llMessageMessage)
    LinearLayout llMessageMessage;
    @Bind(R.id.llAsk)
    LinearLayout llAsk;
    @Bind(R.id.llComment)
    LinearLayout llComment;
    @Bind(R.id.llGood)
    LinearLayout llGood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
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
        // Swapping in the empty layout before super.onDestroy detaches the bound rows; System.gc()
        // only requests a collection.
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    @OnClick(R.id.llMessageMessage)
    public void llMessageMessage() {
        Intent intent = new Intent(getApplicationContext(), MyNotificationActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.llAsk)
    public void llAsk() {
        Intent intent = new Intent(getApplicationContext(), MyAskActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.llComment)
    public void llComment() {
        Intent intent = new Intent(getApplicationContext(), MyCommentActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.llGood)
    public void llGood() {
        // MyGoodActivity does its own login check and redirects to LoginActivity, so this row
        // opens it directly.
        Intent intent = new Intent(getApplicationContext(), MyGoodActivity.class);
        startActivity(intent);
    }
}
