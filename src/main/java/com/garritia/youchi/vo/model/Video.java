/*
 * Carries one video: title and description, a cover image with a float size, a file path, playTime
 * and totalFraction as text, counters, the viewer's like and favorite flags, and a list of
 * VideoLike likers. VideoList groups these into a page together with a PageInfo. Every field has a
 * plain getter and setter, and no field is computed.
 */
package com.garritia.youchi.vo.model;

import java.util.List;

/**
 * One video. isLike/isFavorite are 1 or 0.
 */
public class Video {
    private int id;
    private String title;
    private String description;
    private String imagePath;
    /**
     * Floats that default to 0f. A width-to-height ratio taken before both are set gives NaN.
     */
    private float imageWidth;
    private float imageHeight;
    private String filePath;
    /**
     * playTime and totalFraction are Strings, so any arithmetic on them needs parsing first. The
     * class stores them as given.
     */
    private String playTime;
    private String totalFraction;
    private int pv;
    /**
     * Held as text, with no date parsing or format check here.
     */
    private String createdDate;
    /**
     * Stored apart from videoLikeList. Nothing stops it being 30 while the list holds 3 likers,
     * and nothing updates it when isLike changes.
     */
    private int likeCount;
    private int isLike;
    private int isFavorite;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<VideoLike> videoLikeList;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getTotalFraction() {
        return totalFraction;
    }

    public void setTotalFraction(String totalFraction) {
        this.totalFraction = totalFraction;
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

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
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

    public List<VideoLike> getVideoLikeList() {
        return videoLikeList;
    }

    public void setVideoLikeList(List<VideoLike> videoLikeList) {
        this.videoLikeList = videoLikeList;
    }
}
