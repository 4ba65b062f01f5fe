package com.garritia.youchi.vo.shop;

/**
 * 立即付款: the order to pay, with its Alipay or WeChat payload, under content.
 */
public class ShopNowItPayVo {

    private ShopMyOrderItemVo content;

    public ShopMyOrderItemVo getContent() {
        return content;
    }
}
