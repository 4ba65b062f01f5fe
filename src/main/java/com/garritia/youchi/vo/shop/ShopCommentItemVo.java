/*
 * Holds a comment summary's date, text, ID and image path, with no accessors.
 */
package com.garritia.youchi.vo.shop;

public class ShopCommentItemVo {

    private String createdDate;
    private String description;
    private int productShowoffId;
    private String imagePath;
}
