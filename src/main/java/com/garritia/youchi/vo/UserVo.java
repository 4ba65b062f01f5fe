package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.AppUser;

/**
 * Login result and stored login user: token plus the user.
 */
public class UserVo {
    private String token;
    private AppUser appUser;
    /** The user as the older screens read it. */
    private com.garritia.youchi.vo.serverobj.AppUser regedAppUser;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public AppUser getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUser appUser) {
        this.appUser = appUser;
    }

    public com.garritia.youchi.vo.serverobj.AppUser getRegedAppUser() {
        return regedAppUser;
    }

    public void setRegedAppUser(com.garritia.youchi.vo.serverobj.AppUser regedAppUser) {
        this.regedAppUser = regedAppUser;
    }
}
