// Stand-in for the Umeng social SDK's config (no registry serves it): keeps SSO handlers and the platform order in memory.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocializeConfig {

    private static final SocializeConfig INSTANCE = new SocializeConfig();

    private final List<UMSsoHandler> ssoHandlers = new ArrayList<UMSsoHandler>();
    private final List<SHARE_MEDIA> platformOrder = new ArrayList<SHARE_MEDIA>();

    private SocializeConfig() {
    }

    /** One config for the process, as handlers added by addToSocialSDK() are shared. */
    public static SocializeConfig getSocializeConfig() {
        return INSTANCE;
    }

    /** A handler replaces an earlier one with the same request code. */
    public synchronized void setSsoHandler(UMSsoHandler handler) {
        if (handler == null) {
            return;
        }
        for (int i = 0; i < ssoHandlers.size(); i++) {
            if (ssoHandlers.get(i).getRequestCode() == handler.getRequestCode()) {
                ssoHandlers.set(i, handler);
                return;
            }
        }
        ssoHandlers.add(handler);
    }

    /** The handler whose request code this is, or null. */
    public synchronized UMSsoHandler getSsoHandler(int requestCode) {
        for (UMSsoHandler handler : ssoHandlers) {
            if (handler.getRequestCode() == requestCode) {
                return handler;
            }
        }
        return null;
    }

    public synchronized void setPlatformOrder(SHARE_MEDIA... platforms) {
        platformOrder.clear();
        if (platforms != null) {
            platformOrder.addAll(Arrays.asList(platforms));
        }
    }

    public synchronized List<SHARE_MEDIA> getPlatformOrder() {
        return new ArrayList<SHARE_MEDIA>(platformOrder);
    }
}
