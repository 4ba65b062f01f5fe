/*
 * Holds one product spec in a cart: its name, stock count, an int antPrice, a spec ID, a boxed
 * money price and a description.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

public class ShopCarShopSpec implements Serializable {


    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public int getSpecQty() {
        return specQty;
    }

    public void setSpecQty(int specQty) {
        this.specQty = specQty;
    }

    private  String specName;
    private  int specQty;//库存数量

    private  int antPrice;
    private  int specId;//规格ID

    /**
     * A boxed Double, so it may be null. Unboxing a null getSpecMoneyPrice() result into a double
     * throws NullPointerException, unlike antPrice, which defaults to 0.
     */
    private Double specMoneyPrice;

    public String getSpecDesc() {
        return specDesc;
    }

    public void setSpecDesc(String specDesc) {
        this.specDesc = specDesc;
    }

    private String specDesc;//规格描述

    public int getAntPrice() {
        return antPrice;
    }

    public void setAntPrice(int antPrice) {
        this.antPrice = antPrice;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public Double getSpecMoneyPrice() {
        return specMoneyPrice;
    }

    public void setSpecMoneyPrice(Double specMoneyPrice) {
        this.specMoneyPrice = specMoneyPrice;
    }
}
