/*
 * Holds one feed entry as plain mutable fields, each with a getter and setter and no logic of its
 * own. It nests three kinds of lists: pictures (RandomPhotoPhoto), recipes (FoodieHomeRecipe) and
 * recommended users (RecommendUser), so one type can carry any kind of entry. Every field starts
 * at its Java default (0, 0f or null) until a setter runs. Nothing checks that the fields that are
 * filled match youchiType.
 */
package com.garritia.youchi.vo.model;

import java.util.List;

/**
 * One entry of the foodie home feed: a random photo, a banner or a row of recommended users (youchiType tells which).
 * pictureIndex is the photo shown in the list.
 */
public class FoodieHome {
    private int id;
    /**
     * Kept as a plain int. The class never compares it with the other fields, so readers must
     * branch on it themselves.
     */
    private int youchiType;
    private String title;
    private String originalAction;
    private String imagePath;
    private float imageWidth;
    private float imageHeight;
    private int userId;
    private String userName;
    private String userImage;
    private String signature;
    private String city;
    private String materialName;
    private String description;
    /**
     * Null until set. The getter hands out the stored list itself, not a copy, so changes made
     * through it show up in this object.
     */
    private List<RandomPhotoPhoto> youchiPhotoList;
    /**
     * Index into youchiPhotoList that defaults to 0, the first picture. It is never range-checked,
     * so a value at or past the list size fails only when a caller uses it to fetch an element.
     */
    private int pictureIndex;
    private List<FoodieHomeRecipe> recipeList;
    /**
     * Stored apart from recipeList, so it can differ from recipeList.size(). Nothing keeps the two
     * in step, and likeCount and commentCount are likewise plain stored numbers.
     */
    private int recipeCount;
    private int likeCount;
    private int commentCount;
    /**
     * Flags are held as int rather than boolean, and both read 0 until set.
     */
    private int isLike;
    private int isFavorite;
    /**
     * Null until set, and returned as the stored list rather than a copy.
     */
    private List<RecommendUser> userList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getYouchiType() {
        return youchiType;
    }

    public void setYouchiType(int youchiType) {
        this.youchiType = youchiType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginalAction() {
        return originalAction;
    }

    public void setOriginalAction(String originalAction) {
        this.originalAction = originalAction;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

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

    public List<RandomPhotoPhoto> getYouchiPhotoList() {
        return youchiPhotoList;
    }

    public void setYouchiPhotoList(List<RandomPhotoPhoto> youchiPhotoList) {
        this.youchiPhotoList = youchiPhotoList;
    }

    public int getPictureIndex() {
        return pictureIndex;
    }

    public void setPictureIndex(int pictureIndex) {
        this.pictureIndex = pictureIndex;
    }

    public List<FoodieHomeRecipe> getRecipeList() {
        return recipeList;
    }

    public void setRecipeList(List<FoodieHomeRecipe> recipeList) {
        this.recipeList = recipeList;
    }

    public int getRecipeCount() {
        return recipeCount;
    }

    public void setRecipeCount(int recipeCount) {
        this.recipeCount = recipeCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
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

    public List<RecommendUser> getUserList() {
        return userList;
    }

    public void setUserList(List<RecommendUser> userList) {
        this.userList = userList;
    }
}
