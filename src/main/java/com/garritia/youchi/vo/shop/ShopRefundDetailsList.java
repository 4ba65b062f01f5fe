/*
 * Describes one refunded product entry: the units refunded, a refund description, a handling note,
 * an int status code, the refund id and the cart-side product. Despite the List name, it holds a
 * single entry. Unlike ShopOrderProductsVo, it is not Serializable.
 */
package com.garritia.youchi.vo.shop;

/**
 * 退款订单列表
 */
public class ShopRefundDetailsList {

    /******** 退款产品列表 ********/
    private int refundQty; //商品退款数量
    private String refundDesc; //退款描述
    private String refundProcessDesc; //退款处理说明
    /**
     * An unchecked int code, separate from the order-level refundStatus in ShopMyOrderItemVo;
     * nothing here keeps the two in step. refundQty above is likewise not bounded by any bought
     * quantity.
     */
    private int refundStatus; //退款处理状态
    private int refundId;
    private ShopCarShopProduct shopProduct;

    public String getRefundDesc() {
        return refundDesc;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public String getRefundProcessDesc() {
        return refundProcessDesc;
    }

    public void setRefundProcessDesc(String refundProcessDesc) {
        this.refundProcessDesc = refundProcessDesc;
    }

    public int getRefundQty() {
        return refundQty;
    }

    public void setRefundQty(int refundQty) {
        this.refundQty = refundQty;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public ShopCarShopProduct getShopProduct() {
        return shopProduct;
    }

    public void setShopProduct(ShopCarShopProduct shopProduct) {
        this.shopProduct = shopProduct;
    }
}
