/*
 * Pairs a recipe id with its image path as two mutable fields, which stay 0 and null until their
 * setters run.
 */
package com.garritia.youchi.vo.model;

/**
 * A recipe linked to a random photo.
 */
public class FoodieHomeRecipe {
    private int id;
    private String imagePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
