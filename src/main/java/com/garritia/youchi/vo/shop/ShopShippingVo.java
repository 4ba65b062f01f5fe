/*
 * Combines a delivery flag with a list of province regions; ShopProductDetailsItemVo embeds one.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;
import java.util.List;

/**
 * 商品配送地区
 */
public class ShopShippingVo implements Serializable {
    /**
     * The flag and the list are set independently, so the flag can be true while the list is null
     * or empty.
     */
    private boolean isShipping;
    private List<ShopShippingAreasVo> shopShippingAreas;

    public List<ShopShippingAreasVo> getShopShippingAreas() {
        return shopShippingAreas;
    }

    public void setShopShippingAreas(List<ShopShippingAreasVo> shopShippingAreas) {
        this.shopShippingAreas = shopShippingAreas;
    }

    public boolean isShipping() {
        return isShipping;
    }

    /**
     * The setter is setIsShipping while the getter is isShipping, so accessor-based mapping names
     * the property isShipping for writing and shipping for reading.
     */
    public void setIsShipping(boolean isShipping) {
        this.isShipping = isShipping;
    }
}
