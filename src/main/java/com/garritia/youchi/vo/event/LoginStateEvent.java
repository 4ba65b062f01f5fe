package com.garritia.youchi.vo.event;

/**
 * Posted on login (true) and on logout or an expired token (false).
 */
public class LoginStateEvent {
    private boolean login;

    public LoginStateEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
