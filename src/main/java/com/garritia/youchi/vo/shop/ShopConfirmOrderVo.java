/*
 * Wraps a ShopConfirmOrderItemVo under content, so the payment payloads sit one level down, at
 * content.alipayVo or content.weixinMap.
 */
package com.garritia.youchi.vo.shop;

public class ShopConfirmOrderVo {

    private ShopConfirmOrderItemVo content;

    public ShopConfirmOrderItemVo getContent() {
        return content;
    }

    public void setContent(ShopConfirmOrderItemVo content) {
        this.content = content;
    }
}
