/*
 * One ingredient line with a material name, a quantity and a material image. The quantity is a
 * String, so it is shown as given and never computed on.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * Material line of a recipe.
 */
public class RecipeMaterial {
    private String materialName;
    private String quantity;
    private String materialImage;

    public String getMaterialName() {
        return materialName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getMaterialImage() {
        return materialImage;
    }
}
