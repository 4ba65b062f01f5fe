// Stand-in for the Umeng social SDK's Sina Weibo SSO handler (no registry serves it): authorizes nothing.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {

    @Override
    public int getRequestCode() {
        return 5650;
    }
}
