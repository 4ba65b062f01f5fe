/*
 * Adds a content level around ShopP, whose own field holds the tier list.
 */
package com.garritia.youchi.vo.model.group;

public class ShopProduct {
    private ShopP content;

    public ShopP getContent() {
        return content;
    }

    public void setContent(ShopP content) {
        this.content = content;
    }
}
