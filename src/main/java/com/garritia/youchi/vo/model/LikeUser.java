/*
 * Holds who liked an item: an id, a display name, an avatar path and a time, each with a getter
 * and setter and no logic.
 */
package com.garritia.youchi.vo.model;

/**
 * A user who liked a recipe or video.
 */
public class LikeUser {
    private int userId;
    private String userName;
    private String userImage;
    /**
     * Kept as text, not as a date type, so the class neither parses nor checks its format.
     * Ordering by it is left to callers.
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

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
