/*
 * Pairs a postage amount with the ShopProvinceList it applies to.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

/**
 * 运费策略: the postage to one province.
 */
public class ShopPostagePolicySub implements Serializable {

    /**
     * This is a boxed Double, so it may be null and must be checked before unboxing.
     */
    private Double postage;//运费
    private ShopProvinceList shopProvince;

    public Double getPostage() {
        return postage;
    }

    public ShopProvinceList getShopProvince() {
        return shopProvince;
    }
}
