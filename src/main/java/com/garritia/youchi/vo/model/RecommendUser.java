/*
 * Holds one recommended user: id, nickname, avatar path, signature and follow flag, each with a
 * getter and setter. FoodieHome carries a list of these in userList.
 */
package com.garritia.youchi.vo.model;

/**
 * A recommended user. isFollow is 1 or 0.
 */
public class RecommendUser {
    private int id;
    private String nickName;
    private String imagePath;
    private String signature;
    /**
     * Defaults to 0 until set. The class does not restrict it to 1 or 0, so any int is stored as
     * given.
     */
    private int isFollow;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
