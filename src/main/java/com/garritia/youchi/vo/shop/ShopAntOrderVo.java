package com.garritia.youchi.vo.shop;

/**
 * 确认友米兑换订单 (order/getAntOrder.json): one order under content.
 */
public class ShopAntOrderVo {

    private ShopAntOrderItemVo content;

    public ShopAntOrderItemVo getContent() {
        return content;
    }
}
