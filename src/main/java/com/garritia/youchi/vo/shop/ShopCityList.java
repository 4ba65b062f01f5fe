/*
 * City with a String id, its name and the ShopProvinceList it belongs to; unlike ShopAddressList,
 * the ids here are Strings, not ints.
 */
package com.garritia.youchi.vo.shop;

/**
 * 城市 with its province.
 */
public class ShopCityList {

    private String id;
    private String name;
    private ShopProvinceList shopProvince;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ShopProvinceList getShopProvince() {
        return shopProvince;
    }
}
