/*
 * Bean for a followed user's row: that user's id, name, picture path and signature, plus a follow
 * flag, each with a plain getter and setter.
 */
package com.garritia.youchi.vo.model;

/**
 * A followed user in a follow list. isFollow is 1 or 0.
 */
public class FollowUser {
    /**
     * Id of the followed user; as an int it reads 0 until set.
     */
    private int followUserId;
    private String followUserName;
    private String followUserImage;
    private String followUserSignature;
    /**
     * Int flag, not boolean, so check it with == 1; any other int is stored exactly as given.
     */
    private int isFollow;

    public int getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(int followUserId) {
        this.followUserId = followUserId;
    }

    public String getFollowUserName() {
        return followUserName;
    }

    public void setFollowUserName(String followUserName) {
        this.followUserName = followUserName;
    }

    public String getFollowUserImage() {
        return followUserImage;
    }

    public void setFollowUserImage(String followUserImage) {
        this.followUserImage = followUserImage;
    }

    public String getFollowUserSignature() {
        return followUserSignature;
    }

    public void setFollowUserSignature(String followUserSignature) {
        this.followUserSignature = followUserSignature;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
