/*
 * Wraps a list of ShopCategoryList items under content; the list stays null until setContent is
 * called.
 */
package com.garritia.youchi.vo.shop;

import java.util.List;

public class ShopCategoryVo {

    private List<ShopCategoryList> content;

    public List<ShopCategoryList> getContent() {
        return content;
    }

    public void setContent(List<ShopCategoryList> content) {
        this.content = content;
    }
}
