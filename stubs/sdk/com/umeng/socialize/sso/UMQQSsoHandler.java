// Stand-in for the Umeng social SDK's QQ SSO handler (no registry serves it): authorizes nothing; user info is refused.
package com.umeng.socialize.sso;

import android.app.Activity;

import com.tencent.tauth.Tencent;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class UMQQSsoHandler extends UMSsoHandler {

    /** Status a refused call reports (Umeng's generic failure code). */
    private static final int STATUS_REFUSED = 40000;

    protected Tencent mTencent;
    protected Activity mActivity;

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        mActivity = activity;
        mTencent = Tencent.createInstance(appId, activity);
    }

    @Override
    public int getRequestCode() {
        return 5658;
    }

    /** Nobody is logged in to QQ here: the listener gets the failure status and no data. */
    public void getUserInfo(SocializeListeners.UMDataListener listener) {
        if (listener != null) {
            listener.onStart();
            listener.onComplete(STATUS_REFUSED, null);
        }
    }
}
