/*
 * Holds only the path of one review photo, read-only.
 */
package com.garritia.youchi.vo.shop;

/**
 * 晒单图片.
 */
public class ShopCommentShowPhoto {

    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
