/*
 * Carries one news item for a list: title and summary, a cover image with its size, a page path,
 * counters and the viewer's favorite flag. Each field has a plain getter and setter. Nothing is
 * computed or checked, and unset fields stay 0, 0f or null.
 */
package com.garritia.youchi.vo.model;

/**
 * One news item. isFavorite is 1 or 0.
 */
public class NewsList {
    private int id;
    private String title;
    private String summary;
    private String imagePath;
    /**
     * Width and height are floats that stay 0f until set, so a width-to-height ratio taken before
     * then gives NaN (0f/0f) rather than an error.
     */
    private float imageWidth;
    private float imageHeight;
    private String htmlPath;
    /**
     * A stored int counter; nothing here increments it.
     */
    private int pv;
    /**
     * Held as a String, so no date parsing or format check happens here.
     */
    private String createdDate;
    private int isFavorite;
    /**
     * Total favorite count, kept apart from the isFavorite flag. Setting one does not update the
     * other.
     */
    private int favoriteCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    public String getHtmlPath() {
        return htmlPath;
    }

    public void setHtmlPath(String htmlPath) {
        this.htmlPath = htmlPath;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }
}
