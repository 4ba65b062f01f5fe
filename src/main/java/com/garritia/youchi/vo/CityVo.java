/*
 * Wraps the list of CityList entries in one field with a getter and setter.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.CityList;

import java.util.List;

/**
 * The city list.
 */
public class CityVo {
    private List<CityList> cityList;

    public List<CityList> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityList> cityList) {
        this.cityList = cityList;
    }
}
