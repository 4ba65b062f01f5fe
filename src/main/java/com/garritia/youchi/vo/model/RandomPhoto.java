/*
 * Carries the detail view of a random photo: the poster's name and avatar, text, counters, the
 * viewer's like and favorite flags, and three lists of pictures, linked recipes and liking users.
 * It reuses RandomPhotoPhoto and FoodieHomeRecipe, the same element types FoodieHome holds, so
 * pictures and recipes have the same shape in feed and detail. Unlike FoodieHome it holds no id,
 * and no getter or setter has logic behind it.
 */
package com.garritia.youchi.vo.model;

import java.util.List;

/**
 * Random photo details. isApprovaled is 1 when the photo may be shared.
 */
public class RandomPhoto {
    private String materialName;
    private String description;
    private String userName;
    private String userImage;
    /**
     * Held as a String; no date parsing or format check happens here.
     */
    private String createdDate;
    private int pv;
    /**
     * An int, not a boolean, and 0 by default. An unset instance therefore reads as not approved
     * for sharing.
     */
    private int isApprovaled;
    private int isLike;
    private int isFavorite;
    /**
     * likeCount and recipeCount are stored apart from youchiLikeList and recipeList. Nothing stops
     * likeCount being 12 while youchiLikeList holds 5 entries, and nothing keeps the counts in
     * step with the lists.
     */
    private int likeCount;
    private int recipeCount;
    /**
     * All three lists are null until set and are handed out as the stored objects, not copies.
     */
    private List<RandomPhotoPhoto> youchiPhotoList;
    private List<FoodieHomeRecipe> recipeList;
    private List<RandomPhotoLike> youchiLikeList;

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public int getIsApprovaled() {
        return isApprovaled;
    }

    public void setIsApprovaled(int isApprovaled) {
        this.isApprovaled = isApprovaled;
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

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getRecipeCount() {
        return recipeCount;
    }

    public void setRecipeCount(int recipeCount) {
        this.recipeCount = recipeCount;
    }

    public List<RandomPhotoPhoto> getYouchiPhotoList() {
        return youchiPhotoList;
    }

    public void setYouchiPhotoList(List<RandomPhotoPhoto> youchiPhotoList) {
        this.youchiPhotoList = youchiPhotoList;
    }

    public List<FoodieHomeRecipe> getRecipeList() {
        return recipeList;
    }

    public void setRecipeList(List<FoodieHomeRecipe> recipeList) {
        this.recipeList = recipeList;
    }

    public List<RandomPhotoLike> getYouchiLikeList() {
        return youchiLikeList;
    }

    public void setYouchiLikeList(List<RandomPhotoLike> youchiLikeList) {
        this.youchiLikeList = youchiLikeList;
    }
}
