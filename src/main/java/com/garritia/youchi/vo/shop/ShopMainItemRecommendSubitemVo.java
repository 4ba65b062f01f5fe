package com.garritia.youchi.vo.shop;

/**
 * 商城首页推荐图. originalType picks the target of a tap (0 url, 1 product, ...), and
 * originalAction is its url or id. width and height are the picture's size in pixels.
 */
public class ShopMainItemRecommendSubitemVo {

    private String recommendSubitemImagePath;
    private int width;
    private int height;
    private int originalType;
    private String originalAction;

    public String getRecommendSubitemImagePath() {
        return recommendSubitemImagePath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOriginalType() {
        return originalType;
    }

    public String getOriginalAction() {
        return originalAction;
    }
}
