/*
 * Pairs a step's file string with its description text. Both start null, and the setters accept
 * any value without checks.
 */
package com.garritia.youchi.activity.share.vo;

/**
 * Step of a recipe being shared.
 */
public class RecipeStepVo {
    private String file;
    private String description;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
