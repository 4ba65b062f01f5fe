/*
 * Carries one credit-exchange product row: its ID, category and product names, image path, an int
 * antPrice and its spec list. All of these are read and written only through plain accessors.
 */
package com.garritia.youchi.vo.model;

import com.garritia.youchi.vo.shop.ShopSpecsVo;

import java.io.Serializable;
import java.util.List;

public class ShopCreditExchangeList implements Serializable {
    private int productId;
    private String categorySubName;
    private String productName;
    /**
     * Java serialization of this object also writes this list, so the list class and every
     * ShopSpecsVo in it must be serializable, or writeObject throws NotSerializableException.
     */
    private List<ShopSpecsVo> shopSpecs;
    private int antPrice;
    private String imagePath;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCategorySubName() {
        return categorySubName;
    }

    public void setCategorySubName(String categorySubName) {
        this.categorySubName = categorySubName;
    }

    public List<ShopSpecsVo> getShopSpecs() {
        return shopSpecs;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * the list show through getShopSpecs.
     */
    public void setShopSpecs(List<ShopSpecsVo> shopSpecs) {
        this.shopSpecs = shopSpecs;
    }

    public int getAntPrice() {
        return antPrice;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setAntPrice(int antPrice) {
        this.antPrice = antPrice;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
