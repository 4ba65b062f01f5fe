/*
 * Fills a WeChat PayReq with the app id, the prepay id, a fixed package value, a nonce from
 * nanoTime and the time in seconds, then registers the app and sends the request.
 */
package com.garritia.youchi.utils.pay;

import android.app.Activity;

import com.garritia.youchi.utils.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付: sends the server's prepay id to WeChat, which reports the result to the app itself.
 */
public class WXpayUtil {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private Activity activity;

    public WXpayUtil(Activity activity) {
        this.activity = activity;
    }

    public void sendWXPay(String prepayId) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = String.valueOf(System.nanoTime());
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp(APP_ID);
        // A false result from sendReq is taken to mean WeChat is missing or too old, and a toast
        // says so.
        if (!api.sendReq(req)) {
            ToastUtil.getToastMeg(activity.getApplicationContext(), "未安装微信或微信版本过低");
        }
    }
}
