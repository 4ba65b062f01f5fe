/*
 * Holds one product offered for a group buy: id, name, image, brief text, two prices and a count.
 * It has getters only and no setter or constructor, so the shown code never assigns its fields.
 */
package com.garritia.youchi.vo.model.group;

/**
 * 可开团商品.
 */
public class GroupNewShopList {

    private int productId;
    private String productName;
    private String imagePath;
    private String brief;
    /**
     * Prices are doubles, so sums of them carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double shopPrice;
    private double marketPrice;
    private int sponsorCount;//开团人数

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getBrief() {
        return brief;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public int getSponsorCount() {
        return sponsorCount;
    }
}
