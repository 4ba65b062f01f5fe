/*
 * Mutable holder for what a web page needs about the current user: an int headerNavBar mode, a
 * token, a loginId and a clientId. Every field has a getter and a setter, so the object is built
 * field by field and then serialized as a whole.
 */
package com.garritia.youchi.vo.webmodel;

/**
 * User info handed to web pages as JSON. headerNavBar is the web page's header mode.
 */
public class UserInfoForWeb {
    /**
     * This is a primitive int, so it stays 0 unless set.
     */
    private int headerNavBar;
    private String token;
    private String loginId;
    private String clientId;

    public int getHeaderNavBar() {
        return headerNavBar;
    }

    public void setHeaderNavBar(int headerNavBar) {
        this.headerNavBar = headerNavBar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
