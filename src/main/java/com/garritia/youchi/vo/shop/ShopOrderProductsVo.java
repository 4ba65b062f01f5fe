/*
 * Describes one bought line inside ShopMyOrderItemVo: the full product details, the chosen spec,
 * the quantity, a refund flag, the line id and the amount paid for the line.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

public class ShopOrderProductsVo implements Serializable{
    private ShopProductDetailsItemVo shopProduct;//商品
    private ShopSpecsVo shopSpec;//商品规格
    private int qty;//购买数量
    private boolean isRefund;//是否退款
    private int orderProductId;
    /**
     * An int, so the amount stored here holds no fraction, while the order amounts in
     * ShopMyOrderItemVo are doubles. Setting 12.5 through a cast keeps 12.
     */
    private int realPayMoney;

    public int getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(int realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public int getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(int orderProductId) {
        this.orderProductId = orderProductId;
    }

    public boolean isRefund() {
        return isRefund;
    }

    /**
     * The refund flag is read through isRefund but written through setIsRefund. Accessor-based
     * mapping therefore sees the property refund for reading and isRefund for writing, while
     * field-based mapping uses isRefund for both.
     */
    public void setIsRefund(boolean isRefund) {
        this.isRefund = isRefund;
    }

    public ShopProductDetailsItemVo getShopProduct() {
        return shopProduct;
    }

    public void setShopProduct(ShopProductDetailsItemVo shopProduct) {
        this.shopProduct = shopProduct;
    }

    public ShopSpecsVo getShopSpec() {
        return shopSpec;
    }

    public void setShopSpec(ShopSpecsVo shopSpec) {
        this.shopSpec = shopSpec;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
