/*
 * Serialises the pay data to JSON and runs Alipay's blocking pay call on a new thread. The raw
 * result string is then posted to a main-looper handler, which picks a toast from the result
 * status. On status 9000 it also posts three EventBus events so order screens reload, and finishes
 * the activity if asked. The activity is used both for the pay call and for the toasts.
 */
package com.garritia.youchi.utils.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.vo.event.MainShopOrderDeilaLoadEvent;
import com.garritia.youchi.vo.event.MainShopOrderListLoadEvent;
import com.garritia.youchi.vo.event.OrderDataChangeEvent;
import com.garritia.youchi.vo.shop.ShopConfirmOrderItemAlipayVo;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

/**
 * 支付宝支付: hands the server's pay data to Alipay off the main thread and shows its answer.
 * Paid: the order lists and detail reload, and the screen closes when isFinish is set.
 */
public class AlipayUtil {

    private static final int SDK_PAY_FLAG = 1;

    private Activity activity;

    // 支付成功后关闭页面
    private boolean isFinish;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only messages sent by sendAlipay carry this tag; anything else is ignored.
            if (msg.what != SDK_PAY_FLAG) {
                return;
            }
            String result = (String) msg.obj;
            // Statuses are found by substring in the raw result text, checked in this order; any
            // status other than 9000, 8000 or 6001 counts as a failure.
            if (result.contains("resultStatus={9000}")) {
                ToastUtil.getToastMeg(activity.getApplicationContext(), "支付成功");
                EventBus.getDefault().post(new OrderDataChangeEvent());
                EventBus.getDefault().post(new MainShopOrderListLoadEvent());
                EventBus.getDefault().post(new MainShopOrderDeilaLoadEvent());
                if (isFinish) {
                    activity.finish();
                }
            } else if (result.contains("resultStatus={8000}")) {
                ToastUtil.getToastMeg(activity.getApplicationContext(), "支付结果确认中");
            } else if (result.contains("resultStatus={6001}")) {
                ToastUtil.getToastMeg(activity.getApplicationContext(), "支付已取消");
            } else {
                ToastUtil.getToastMeg(activity.getApplicationContext(), "支付失败");
            }
        }
    };

    public AlipayUtil(Activity activity, boolean isFinish) {
        this.activity = activity;
        this.isFinish = isFinish;
    }

    public void sendAlipay(ShopConfirmOrderItemAlipayVo alipayVo) {
        // Gson turns the whole value object into the order string handed to PayTask.
        final String orderInfo = new Gson().toJson(alipayVo);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // pay blocks until Alipay returns, hence the worker thread; the result goes back
                // through the handler so toasts and finish run on the main thread.
                String result = new PayTask(activity).pay(orderInfo, true);
                handler.sendMessage(handler.obtainMessage(SDK_PAY_FLAG, result));
            }
        }).start();
    }
}
