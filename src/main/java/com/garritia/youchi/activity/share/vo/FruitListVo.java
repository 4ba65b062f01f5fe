/*
 * Holds one recipe's data as plain mutable properties, each with a getter and setter, plus a
 * public static field that can hold one shared instance for code that fills it in steps. The
 * setters store what they are given with no checks or copying, so lists passed in stay shared with
 * the caller. The int index fields are stored apart from the Long and String fields with similar
 * names, and nothing here keeps them consistent with each other.
 */
package com.garritia.youchi.activity.share.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * Recipe being shared, filled screen by screen.
 */
public class FruitListVo {
    /** The recipe being shared, kept across the share screens. */
    public static FruitListVo fruitListVo;

    /**
     * All object fields start as null and the int indexes start at 0, so a reader cannot tell an
     * unset index from a chosen first entry.
     */
    private String recipeFile;
    private ArrayList<RecipeStepVo> recipeStepVoList;
    private ArrayList<RecipeMaterialVo> recipeMaterialVoList;
    private String name;
    private int spendTimeIndex;
    private int categoryIndex;
    private int difficultyIndex;
    private String categoryId;
    private String categoryName;
    /**
     * minSpendTime and maxSpendTime are boxed Long, so they can be null, and unboxing either one
     * while it is unset throws NullPointerException.
     */
    private Long minSpendTime;
    private Long maxSpendTime;
    private String difficulty;
    private String suitableFor;
    private String description;
    private String userToken;
    private String effect;

    public String getRecipeFile() {
        return recipeFile;
    }

    public void setRecipeFile(String recipeFile) {
        this.recipeFile = recipeFile;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * holder of this object.
     */
    public ArrayList<RecipeStepVo> getRecipeStepVoList() {
        return recipeStepVoList;
    }

    /**
     * Keeps the caller's list reference, and a null argument sets the field back to null.
     */
    public void setRecipeStepVoList(ArrayList<RecipeStepVo> recipeStepVoList) {
        this.recipeStepVoList = recipeStepVoList;
    }

    public ArrayList<RecipeMaterialVo> getRecipeMaterialVoList() {
        return recipeMaterialVoList;
    }

    public void setRecipeMaterialVoList(ArrayList<RecipeMaterialVo> recipeMaterialVoList) {
        this.recipeMaterialVoList = recipeMaterialVoList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSpendTimeIndex() {
        return spendTimeIndex;
    }

    public void setSpendTimeIndex(int spendTimeIndex) {
        this.spendTimeIndex = spendTimeIndex;
    }

    public int getCategoryIndex() {
        return categoryIndex;
    }

    public void setCategoryIndex(int categoryIndex) {
        this.categoryIndex = categoryIndex;
    }

    public int getDifficultyIndex() {
        return difficultyIndex;
    }

    public void setDifficultyIndex(int difficultyIndex) {
        this.difficultyIndex = difficultyIndex;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getMinSpendTime() {
        return minSpendTime;
    }

    public void setMinSpendTime(Long minSpendTime) {
        this.minSpendTime = minSpendTime;
    }

    public Long getMaxSpendTime() {
        return maxSpendTime;
    }

    public void setMaxSpendTime(Long maxSpendTime) {
        this.maxSpendTime = maxSpendTime;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getSuitableFor() {
        return suitableFor;
    }

    public void setSuitableFor(String suitableFor) {
        this.suitableFor = suitableFor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }
}
