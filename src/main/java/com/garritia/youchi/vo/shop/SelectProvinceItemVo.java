package com.garritia.youchi.vo.shop;

import java.io.Serializable;

/**
 * One province, city or district in the address picker. Only the id of its own level is set.
 * Passed between the picker screens as a Serializable extra.
 */
public class SelectProvinceItemVo implements Serializable {

    private String name;
    private int provinceId;
    private int cityId;
    private int townId;

    public String getName() {
        return name;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getTownId() {
        return townId;
    }
}
