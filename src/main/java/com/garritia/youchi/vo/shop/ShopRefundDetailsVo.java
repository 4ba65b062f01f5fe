package com.garritia.youchi.vo.shop;

/**
 * 退款详情: one refund under content.
 */
public class ShopRefundDetailsVo {

    private ShopRefundDetailsList content;

    public ShopRefundDetailsList getContent() {
        return content;
    }
}
