/*
 * Wraps the list of pricing tiers. ShopProduct nests it under content, so the list is reached by
 * the path content.shopProductStrategys.
 */
package com.garritia.youchi.vo.model.group;

import java.util.List;

public class ShopP {
    private List<ShopProductStrategy> shopProductStrategys;

    public List<ShopProductStrategy> getShopProductStrategys() {
        return shopProductStrategys;
    }

    public void setShopProductStrategys(List<ShopProductStrategy> shopProductStrategys) {
        this.shopProductStrategys = shopProductStrategys;
    }
}
