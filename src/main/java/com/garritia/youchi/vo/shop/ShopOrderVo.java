package com.garritia.youchi.vo.shop;

/**
 * 确认订单: the order totals, cart rows and address under content.
 */
public class ShopOrderVo {

    private ShopOrderItemVo content;

    public ShopOrderItemVo getContent() {
        return content;
    }
}
