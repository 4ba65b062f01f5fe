/*
 * Read-only profile summary of one user in a follow or fan list: id, name, sex, avatar, level and
 * signature. Sex and level are plain Strings, so this class does no mapping from codes.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * A followed user or fan.
 */
public class UserFollow {
    private Long userId;
    private String userName;
    private String userSex;
    private String userImage;
    private String userLevel;
    private String userSignature;

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUserSignature() {
        return userSignature;
    }
}
