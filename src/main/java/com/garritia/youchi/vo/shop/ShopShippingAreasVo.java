/*
 * Holds one delivery region by its province name only, with no id; ShopShippingVo keeps a list of
 * these.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

/**
 * 商品配送地区
 */
public class ShopShippingAreasVo implements Serializable{
    private String shippingProvinceName;

    public String getShippingProvinceName() {
        return shippingProvinceName;
    }

    public void setShippingProvinceName(String shippingProvinceName) {
        this.shippingProvinceName = shippingProvinceName;
    }
}
