/*
 * Stores a material name and a quantity as plain strings, both null until set. Quantity is free
 * text, so no number or unit format is checked.
 */
package com.garritia.youchi.activity.share.vo;

/**
 * Material line of a recipe being shared.
 */
public class RecipeMaterialVo {
    private String materialName;
    private String quantity;

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
