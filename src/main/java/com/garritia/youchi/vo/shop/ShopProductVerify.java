/*
 * Wraps a single ShopVerify; ShopProductDetailsItemVo holds a list of these wrappers rather than
 * ShopVerify directly.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

public class ShopProductVerify implements Serializable{
    private ShopVerify shopVerify;

    public ShopVerify getShopVerify() {
        return shopVerify;
    }

    public void setShopVerify(ShopVerify shopVerify) {
        this.shopVerify = shopVerify;
    }
}
