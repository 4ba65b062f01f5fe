package com.garritia.youchi.vo.serverobj;

/**
 * Header image of the older recipe-category section.
 */
public class RecipeCategoryHeader {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
