/*
 * Holds another user's public profile: id, nickname, avatar path, signature and level name, two
 * counters and the viewer's follow flag. Each field has a getter and setter and no logic.
 */
package com.garritia.youchi.vo.model;

/**
 * Another user's profile. isFollow is 1 or 0.
 */
public class OtherUser {
    private int id;
    private String nickName;
    private String imagePath;
    private String signature;
    /**
     * The level is held only by name, as text. The class keeps no number from which levels could
     * be ranked.
     */
    private String levelName;
    /**
     * followerCount and fansCount are two separate ints. The class neither derives one from the
     * other nor changes either when isFollow is set.
     */
    private int followerCount;
    private int fansCount;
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

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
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

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
