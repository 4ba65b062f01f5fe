/*
 * Bean for one recipe's detail: author, text, cover image and its size, difficulty, time range,
 * the viewer's like and favourite flags, a like count, and child lists of materials, steps and
 * liking users. Every field is a plain property; none is derived from another.
 */
package com.garritia.youchi.vo.model;

import java.util.List;

/**
 * Recipe ("cheats") details with its materials, steps and the users who liked it. isLike/isFavorite are 1 or 0.
 */
public class Cheats {
    private int id;
    /**
     * Id of a related Youchi entry, kept next to the recipe's own id.
     */
    private int youchiId;
    /**
     * Author's user id; userName and userImage below hold that author's display name and picture
     * path.
     */
    private int userId;
    private String userName;
    private String userImage;
    private String name;
    private String description;
    private String imagePath;
    /**
     * Integer pixel size of the cover; dividing the two as ints truncates, e.g. 800 / 600 gives 1,
     * so cast one side to float to get 1.33.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Difficulty as free text; no set of allowed values is enforced here.
     */
    private String difficulty;
    /**
     * minSpendTime and maxSpendTime bound the preparation time as a range, e.g. 10 and 30; this
     * class does not fix the unit.
     */
    private int minSpendTime;
    private int maxSpendTime;
    /**
     * isLike and isFavorite are int flags, so test them with == 1 rather than as booleans.
     */
    private int isLike;
    private int isFavorite;
    /**
     * Total likes stored as its own number, independent of how many entries recipeLikeList holds.
     */
    private int likeCount;
    /**
     * Materials, each a CheatsMateria with an id, a name and quantity text.
     */
    private List<CheatsMateria> recipeMaterialList;
    /**
     * Steps as CheatsStep items; each carries a seqNo, and this class does not sort the list by
     * it.
     */
    private List<CheatsStep> recipeStepList;
    /**
     * Users who liked the recipe, each given as a user id and a picture path.
     */
    private List<CheatsLike> recipeLikeList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getYouchiId() {
        return youchiId;
    }

    public void setYouchiId(int youchiId) {
        this.youchiId = youchiId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public int getMinSpendTime() {
        return minSpendTime;
    }

    public void setMinSpendTime(int minSpendTime) {
        this.minSpendTime = minSpendTime;
    }

    public int getMaxSpendTime() {
        return maxSpendTime;
    }

    public void setMaxSpendTime(int maxSpendTime) {
        this.maxSpendTime = maxSpendTime;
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

    public List<CheatsMateria> getRecipeMaterialList() {
        return recipeMaterialList;
    }

    public void setRecipeMaterialList(List<CheatsMateria> recipeMaterialList) {
        this.recipeMaterialList = recipeMaterialList;
    }

    public List<CheatsStep> getRecipeStepList() {
        return recipeStepList;
    }

    public void setRecipeStepList(List<CheatsStep> recipeStepList) {
        this.recipeStepList = recipeStepList;
    }

    public List<CheatsLike> getRecipeLikeList() {
        return recipeLikeList;
    }

    public void setRecipeLikeList(List<CheatsLike> recipeLikeList) {
        this.recipeLikeList = recipeLikeList;
    }
}
