package com.garritia.youchi.activity.send.cheats.vo;

import java.io.Serializable;

/**
 * One material line of a recipe draft. id is null for a new line; index is its position.
 */
public class StaticRecipeMaterialVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private int index;
    private String materialName;
    private String quantity;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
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
