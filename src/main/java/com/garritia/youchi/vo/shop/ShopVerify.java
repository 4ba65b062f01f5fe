/*
 * Holds one verification entry as a verifyName and an image path, both plain strings;
 * ShopProductVerify wraps it for the product detail list.
 */
package com.garritia.youchi.vo.shop;

import java.io.Serializable;

/**
 * 用户认证信息
 */
public class ShopVerify  implements Serializable{

    private String verifyName;
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getVerifyName() {
        return verifyName;
    }

    public void setVerifyName(String verifyName) {
        this.verifyName = verifyName;
    }
}
