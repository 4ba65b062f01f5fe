/*
 * Holds one picture's path and its size as two floats, each with a getter and setter and no logic.
 */
package com.garritia.youchi.vo.model;

/**
 * One picture of a random photo.
 */
public class RandomPhotoPhoto {
    private String imagePath;
    /**
     * Both sizes stay 0f until set, so a ratio taken from them gives NaN (0f/0f) instead of
     * throwing.
     */
    private float imageWidth;
    private float imageHeight;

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
}
