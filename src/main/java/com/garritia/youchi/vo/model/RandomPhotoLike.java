/*
 * Holds a liker's id and avatar path only, without a name or time, as two mutable fields with
 * plain accessors.
 */
package com.garritia.youchi.vo.model;

/**
 * A user who liked a random photo.
 */
public class RandomPhotoLike {
    private int userId;
    private String userImagePath;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserImagePath() {
        return userImagePath;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }
}
