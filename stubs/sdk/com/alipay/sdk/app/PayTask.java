// Stand-in for the Alipay SDK's PayTask (no registry serves it): Alipay is not installed, so every payment answers
// unpaid (resultStatus 6001, cancelled) unless a test's own call has set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** test only: the resultStatus the next pay() answers ("9000" = paid) */
    public static void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = nextResultStatus != null ? nextResultStatus : "6001";
        nextResultStatus = null;
        return "resultStatus={" + status + "};memo={};result={" + orderInfo + "}";
    }
}
