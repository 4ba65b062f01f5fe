/*
 * Pairs a liking user's numeric id with the path of that user's picture, both readable and
 * writable through plain accessors.
 */
package com.garritia.youchi.vo.model;

/**
 * A user who liked a recipe.
 */
public class CheatsLike {
    private int userId;
    private String userImage;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
