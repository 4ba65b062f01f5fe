/*
 * Lets the user enter a recharge card number and submit it to the shop's
 * balance/useRechargeCard.json endpoint; a separate tap opens CaptureActivity. A loading dialog
 * shows while the request runs. On success a ShopRechargeRefreshEvent is posted on the default
 * EventBus, so a registered BalanceActivity reloads, and the screen closes. An isRun flag, cleared
 * in onDestroy, makes late responses return without touching the destroyed screen.
 */
package com.garritia.youchi.activity.shop.balance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.zxing.activity.CaptureActivity;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.event.ShopRechargeRefreshEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class RechargeActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.etRechargeCard)
    EditText etRechargeCard;

    /**
     * Read by the request callbacks; true from construction until onDestroy.
     */
    private boolean isRun = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_recharge);
        ButterKnife.bind(this);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        // Callbacks of a request still in flight check this flag and return early.
        isRun = false;
        super.onDestroy();
    }

    @OnClick(R.id.llSOSO)
    public void llSOSOOnClick(){
        Intent intent = new Intent(getApplicationContext(), CaptureActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btnPay)
    public void btnPayOnClick(){
        // Surrounding spaces are trimmed, so input of only spaces counts as empty and no request
        // is sent.
        final String rechargeCard = etRechargeCard.getText().toString().trim();
        if (TextUtils.isEmpty(rechargeCard)) {
            ToastUtil.getToastMeg(getApplicationContext(), "请输入充值卡");
            return;
        }

        // Kept final so both callbacks can dismiss it.
        final AlertView dialog = DialogUtil.showLoadingDialog(this, "正在充值");

        Map<String, Object> parmas = new HashMap<>();
        parmas.put("rechargeCardNo", rechargeCard);

        HttpEngine.getInstance(getApplicationContext()).requestShop("balance/useRechargeCard.json", parmas, Object.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        if (!isRun)
                            return;

                        // The event goes out before finish, so the balance list refreshes even
                        // though this screen is closing.
                        EventBus.getDefault().post(new ShopRechargeRefreshEvent());

                        ToastUtil.getToastMeg(getApplicationContext(), "充值成功");
                        dialog.dismiss();
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isRun)
                            return;

                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                        // The screen stays open with the typed card number, so the user can try
                        // again.
                        dialog.dismiss();
                    }
                });
    }
}
