/*
 * Lighter recipe entry for list rows: id, name, cover image with its size, the author's picture
 * and the viewer's like and favourite flags, each a plain property.
 */
package com.garritia.youchi.vo.model;

/**
 * One recipe in a recipe list. isLike/isFavorite are 1 or 0.
 */
public class CheatsList {
    private int id;
    private String name;
    private String imagePath;
    /**
     * Width and height are floats here, so their ratio keeps fractions without a cast, e.g. 800f /
     * 600f gives about 1.33; Cheats stores the same pair as ints.
     */
    private float imageWidth;
    private float imageHeight;
    private String userImage;
    /**
     * Int flags rather than booleans; compare with 1 to test whether the viewer liked or
     * favourited the recipe.
     */
    private int isLike;
    private int isFavorite;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public float getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(float imageWidth) {
        this.imageWidth = imageWidth;
    }

    public float getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(float imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }
}
