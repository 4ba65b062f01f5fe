/*
 * Pairs an order line id and quantity with the cart-side product and spec types,
 * ShopCarShopProduct and ShopCarShopSpec. ShopWuliuList lists these lines. ShopOrderProductsVo
 * holds the same id and quantity but uses the detail-side product and spec types.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

public class ShopOrderProductsList implements Serializable {
    private int orderProductId;
    private int qty;
    private ShopCarShopProduct shopProduct;
    private ShopCarShopSpec shopSpec;
    public int getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(int orderProductId) {
        this.orderProductId = orderProductId;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public ShopCarShopProduct getShopProduct() {
        return shopProduct;
    }

    public void setShopProduct(ShopCarShopProduct shopProduct) {
        this.shopProduct = shopProduct;
    }

    public ShopCarShopSpec getShopSpec() {
        return shopSpec;
    }

    public void setShopSpec(ShopCarShopSpec shopSpec) {
        this.shopSpec = shopSpec;
    }
}
