package com.garritia.youchi.vo;

/**
 * Food name picked when sharing a recipe.
 */
public class FoodVo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
