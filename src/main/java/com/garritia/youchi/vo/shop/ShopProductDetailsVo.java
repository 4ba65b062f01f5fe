package com.garritia.youchi.vo.shop;

/**
 * 商品详情: one product under content.
 */
public class ShopProductDetailsVo {

    private ShopProductDetailsItemVo content;

    public ShopProductDetailsItemVo getContent() {
        return content;
    }
}
