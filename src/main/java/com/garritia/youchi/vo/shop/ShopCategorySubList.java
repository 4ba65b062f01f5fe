/*
 * Read-only product sub-category with an id, a name, a picture path and the picture's pixel size.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

/**
 * 商品子分类 with its picture and the picture's size in pixels.
 */
public class ShopCategorySubList implements Serializable {

    private int categorySubId;
    private String categoryName;
    private String imagePath;
    /**
     * Width and height are primitive ints that read 0 when never filled, so an aspect ratio needs
     * a zero check on height; for example, 600 by 300 gives 2.0.
     */
    private int width;
    private int height;

    public int getCategorySubId() {
        return categorySubId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
