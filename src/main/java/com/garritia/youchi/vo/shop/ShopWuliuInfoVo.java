package com.garritia.youchi.vo.shop;

/**
 * 物流详情: one shipment under content.
 */
public class ShopWuliuInfoVo {

    private ShopWuliuList content;

    public ShopWuliuList getContent() {
        return content;
    }
}
