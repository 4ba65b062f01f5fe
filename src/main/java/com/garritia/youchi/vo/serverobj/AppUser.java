/*
 * Holds a user profile with account and contact details. Only id, nickName, imagePath, sex and
 * isFollow have setters. The other fields have getters alone, and no shown code assigns them.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * Older user entity (server object); UserVo.regedAppUser holds the logged-in one.
 */
public class AppUser {
    /**
     * Numbers are boxed Longs, so id, followerCount, fansCount and antCoin can be null. Unboxing a
     * null one, as in long n = getFansCount(), throws NullPointerException.
     */
    private Long id;
    private String nickName;
    private String imagePath;
    private String sex;
    private String levelName;
    /**
     * A String here, unlike the int follow flags in the model classes, so compare it as text.
     */
    private String isFollow;
    /**
     * createdDate and birthDay are Strings, with no parsing or format check in this class.
     */
    private String createdDate;
    private String signature;
    private Long followerCount;
    private Long fansCount;
    private String email;
    private String phone;
    private String loginId;
    private Long antCoin;
    private String qrcodePath;
    private String birthDay;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getSignature() {
        return signature;
    }

    public Long getFollowerCount() {
        return followerCount;
    }

    public Long getFansCount() {
        return fansCount;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getLoginId() {
        return loginId;
    }

    public Long getAntCoin() {
        return antCoin;
    }

    public String getQrcodePath() {
        return qrcodePath;
    }

    public String getBirthDay() {
        return birthDay;
    }
}
