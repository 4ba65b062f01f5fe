/*
 * Holds one liker for the longer like list: id, name, avatar path and a creation time as text.
 * Compared with RandomPhotoLike, it adds the name and the time.
 */
package com.garritia.youchi.vo.model;

/**
 * A user who liked a random photo, in the "like more" list.
 */
public class RandomPhotoUserLike {
    private int userId;
    private String userName;
    private String userImagePath;
    /**
     * Held as a String, so this class does no date parsing or format check.
     */
    private String createdDate;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImagePath() {
        return userImagePath;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
