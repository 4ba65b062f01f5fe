package com.garritia.youchi.vo.shop;

import java.io.Serializable;

/**
 * 商品图片. seqNo orders the pictures; width and height are its size in pixels.
 */
public class ShopProductImage implements Serializable {

    private Integer seqNo;
    private String imagePath;
    private int width;
    private int height;

    public Integer getSeqNo() {
        return seqNo;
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
