/*
 * Shows a guest's screen with a login button that opens LoginActivity and a back button that
 * closes it. It is subscribed to EventBus from onCreate to onDestroy, so the CloseUnLoginEvent
 * that LoginActivity posts after a successful login finishes it.
 */
package com.garritia.youchi.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.vo.event.CloseUnLoginEvent;

import de.greenrobot.event.EventBus;

/**
 * 我的 for a guest: leads to LoginActivity, and closes once a login or registration succeeds.
 */
public class MyUnLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_unlogin);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any CloseUnLoginEvent finishes the screen; nothing in the event is checked.
     */
    public void onEventMainThread(CloseUnLoginEvent closeUnLoginEvent) {
        finish();
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    @OnClick(R.id.btnLogin)
    public void btnLoginOnClick() {
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
    }
}
