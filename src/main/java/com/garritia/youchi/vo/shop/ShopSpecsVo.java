/*
 * Describes one purchasable spec of a product: its id, name, rebate, price and stock. A product
 * lists all its specs, and an order line holds the one chosen.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

public class ShopSpecsVo implements Serializable{
    private int specId;
    private String specName;//规格名称
    /**
     * A double here, while the product-level antPrice is an int.
     */
    private double antPrice;//返点
    private double specMoneyPrice;//规格价格
    /**
     * Stock for this spec alone. Nothing here sums spec stock into the product's showQty or
     * actuallyQty.
     */
    private int specQty;//规格库存量

    public int getSpecQty() {
        return specQty;
    }

    public void setSpecQty(int specQty) {
        this.specQty = specQty;
    }

    public double getAntPrice() {
        return antPrice;
    }

    public void setAntPrice(double antPrice) {
        this.antPrice = antPrice;
    }

    public double getSpecMoneyPrice() {
        return specMoneyPrice;
    }

    public void setSpecMoneyPrice(double specMoneyPrice) {
        this.specMoneyPrice = specMoneyPrice;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }
}
