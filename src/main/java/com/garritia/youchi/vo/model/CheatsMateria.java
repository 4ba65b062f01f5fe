/*
 * Holds one material line as an id, a name and a quantity, all through plain getters and setters.
 */
package com.garritia.youchi.vo.model;

/**
 * One material line of a recipe.
 */
public class CheatsMateria {
    /**
     * Boxed Long, so it is null when unset, and unboxing it then throws NullPointerException.
     */
    private Long materialId;
    private String materialName;
    private String quantity;

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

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
