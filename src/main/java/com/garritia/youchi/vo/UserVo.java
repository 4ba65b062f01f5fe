package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.AppUser;

/**
 * Login result and stored login user: token plus the user.
 */
public class UserVo {
    private String token;
    private AppUser appUser;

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
}
