package com.garritia.youchi.vo.serverobj;

/**
 * Like of a recipe.
 */
public class RecipeLike {
    private String userImage;

    public String getUserImage() {
        return userImage;
    }
}
