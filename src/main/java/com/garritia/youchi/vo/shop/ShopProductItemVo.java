/*
 * Read-only product list item: id, name, picture, brief and desc texts, a market price and a shop
 * price, and an optional tag in the nested ShopKeyword.
 */
package com.garritia.youchi.vo.shop;

/**
 * 商品列表项. shopKeyword is null when the product has no tag.
 */
public class ShopProductItemVo {

    private int productId;
    private String productName;
    private String imagePath;
    private String brief;//简介
    private String desc;
    /**
     * Both prices are doubles that read 0.0 when never filled; binary floating point can print 0.1
     * + 0.2 as 0.30000000000000004, so format prices before showing them.
     */
    private double marketPrice;//原价
    private double shopPrice;//商城价
    private ShopKeyword shopKeyword;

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

    public String getDesc() {
        return desc;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public ShopKeyword getShopKeyword() {
        return shopKeyword;
    }

    /**
     * 商品标签.
     */
    public static class ShopKeyword {

        /**
         * ShopKeyword is a static nested class, so an instance exists without any enclosing
         * product item; its single keyword is read-only.
         */
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
