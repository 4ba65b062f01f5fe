package com.garritia.youchi.vo.shop;

/**
 * 立即购买 (order/buyItNow.json): content is the id of the cart row made for the product.
 */
public class ShopBuyNow {

    private int content;//购物车ID

    public int getContent() {
        return content;
    }
}
