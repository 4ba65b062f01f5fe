package com.garritia.youchi.vo.shop;

/**
 * 订单详情: one order under content.
 */
public class ShopOrderDetailVo {

    private ShopMyOrderItemVo content;

    public ShopMyOrderItemVo getContent() {
        return content;
    }
}
