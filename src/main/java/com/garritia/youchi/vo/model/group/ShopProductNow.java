/*
 * Puts the tier list directly under content, one level shallower than the path from ShopProduct
 * through ShopP.
 */
package com.garritia.youchi.vo.model.group;

import java.util.List;

public class ShopProductNow {

    private List<ShopProductStrategy> content;

    public List<ShopProductStrategy> getContent() {
        return content;
    }

    public void setContent(List<ShopProductStrategy> content) {
        this.content = content;
    }
}
