/*
 * Bean for the signed-in user's profile: identity, contact data, level name, ant-coin balance and
 * social counts, each kept in its own field with a plain getter and setter. Numeric fields read 0
 * and text fields read null until set.
 */
package com.garritia.youchi.vo.model;

/**
 * The logged-in user as held in UserVo.appUser and returned by "my/info/getCurrentUserInfo.json".
 * sex is "1" for male, "0" for female.
 */
public class AppUser {
    /**
     * Numeric user id, separate from the text loginId.
     */
    private int id;
    private String loginId;
    private String nickName;
    private String imagePath;
    /**
     * Kept as text rather than a number, so compare it with string equality, e.g. "1".equals(sex),
     * not ==.
     */
    private String sex;
    private String phone;
    private String email;
    /**
     * Birth date held as a plain String; no format is parsed or checked here.
     */
    private String birthDay;
    private String signature;
    private String levelName;
    /**
     * Ant-coin balance as an int; any int value is accepted, including negative ones.
     */
    private int antCoin;
    /**
     * followerCount, fansCount and shareCount are plain ints set from outside; this class does not
     * keep them in step with any list.
     */
    private int followerCount;
    private int fansCount;
    private int shareCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getAntCoin() {
        return antCoin;
    }

    public void setAntCoin(int antCoin) {
        this.antCoin = antCoin;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }
}
