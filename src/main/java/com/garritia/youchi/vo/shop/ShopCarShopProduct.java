/*
 * Holds the product details for a cart row: a brief, the ID, category, image path, name, sales
 * count, price and a pay-with-money flag. Its toString prints all eight.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

public class ShopCarShopProduct implements Serializable {

    /**
     * The flag is an int, not a boolean, so callers compare it against numbers; nothing here
     * limits it to 0 or 1.
     */
    public int getIsMoneyPay() {
        return isMoneyPay;
    }

    public void setIsMoneyPay(int isMoneyPay) {
        this.isMoneyPay = isMoneyPay;
    }

    /**
     * Stored as a double, so sums such as 0.1 + 0.2 give 0.30000000000000004 rather than 0.3 and
     * need rounding before display.
     */
    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public int getActuallySalesQty() {
        return actuallySalesQty;
    }

    public void setActuallySalesQty(int actuallySalesQty) {
        this.actuallySalesQty = actuallySalesQty;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }


    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    private String brief;//简介
    private int productId;
    private String categoryName;//分类名称
    private String imagePath;
    private String productName;//产品名称
    private int actuallySalesQty;//实际销售数量

    private double shopPrice;
    private int isMoneyPay;//是否可以用RMB(元)支付

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }


    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Prints fields in declaration order. With productId 5, shopPrice 9.9 and the rest unset, it
     * gives ShopCarShopProduct{brief='null', productId=5, categoryName='null', ..., shopPrice=9.9,
     * isMoneyPay=0}.
     */
    @Override
    public String toString() {
        return "ShopCarShopProduct{" +
                "brief='" + brief + '\'' +
                ", productId=" + productId +
                ", categoryName='" + categoryName + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", productName='" + productName + '\'' +
                ", actuallySalesQty=" + actuallySalesQty +
                ", shopPrice=" + shopPrice +
                ", isMoneyPay=" + isMoneyPay +
                '}';
    }
}
