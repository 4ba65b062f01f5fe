/*
 * Province with a String id and a name, both read-only; it is Serializable because the
 * Serializable ShopPostagePolicySub holds one, and Java serialization fails on a field that is not
 * Serializable.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

/**
 * 省份.
 */
public class ShopProvinceList implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
