/*
 * Holds an image string, an int type code and an action string as a serializable bean, with plain
 * getters and setters and a toString that quotes both strings and prints the type bare.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and stops earlier serialized instances from being read.
 */
@SuppressWarnings("serial")
public class CMPImgItemVo implements Serializable{

    private String cpmImage;
    /**
     * Primitive int, so it reads as 0 until set, never null.
     */
    private int originalType;
    private String originalAction;

    public String getCpmImage() {
        return cpmImage;
    }

    public void setCpmImage(String cpmImage) {
        this.cpmImage = cpmImage;
    }

    public int getOriginalType() {
        return originalType;
    }

    public void setOriginalType(int originalType) {
        this.originalType = originalType;
    }

    public String getOriginalAction() {
        return originalAction;
    }

    public void setOriginalAction(String originalAction) {
        this.originalAction = originalAction;
    }

    @Override
    public String toString() {
        return "CMPImgItemVo{" +
                "cpmImage='" + cpmImage + '\'' +
                ", originalType=" + originalType +
                ", originalAction='" + originalAction + '\'' +
                '}';
    }
}
