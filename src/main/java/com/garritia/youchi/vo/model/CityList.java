package com.garritia.youchi.vo.model;

/**
 * One city of the city list.
 */
public class CityList {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
