/*
 * Shows toasts: short ones for text or string resources, a long one from getSignToastMeg, debug
 * ones only while the debug flag is on, and user-facing text chosen from the kind of Volley
 * failure.
 */
package com.garritia.youchi.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.garritia.youchi.constants.AppConstant;

/**
 * Short messages to the user. Debug messages show only while {@link AppConstant#IS_DEBUG} is on.
 */
public class ToastUtil {

    private ToastUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void getToastMeg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void getToastMeg(Context context, int resId) {
        // The id is resolved against the given context first, so an unknown id throws from
        // getString before any toast appears.
        getToastMeg(context, context.getString(resId));
    }

    public static void getDebugToastMeg(Context context, String msg) {
        // With the flag off, the message is dropped without any output.
        if (AppConstant.IS_DEBUG) {
            getToastMeg(context, msg);
        }
    }

    public static void getSignToastMeg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void getSendSmsCodeMsg(Context context) {
        getToastMeg(context, "验证码已发送，请注意查收");
    }

    /**
     * Shows the server's message of a failed request, or what kind of failure it was.
     */
    public static void getResponseErrorMsg(Context context, VolleyError error) {
        // Timeouts and missing connections are reported as a network problem before the error's
        // message is looked at.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            getToastMeg(context, "网络连接失败，请检查网络");
        } else if (error instanceof ParseError || error == null || TextUtils.isEmpty(error.getMessage())) {
            getToastMeg(context, "服务器数据异常");
        } else {
            // Otherwise the error's own message is shown as it is.
            getToastMeg(context, error.getMessage());
        }
    }
}
