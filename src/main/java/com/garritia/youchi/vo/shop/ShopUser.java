/*
 * A reviewer's nickname and avatar image path, both read-only.
 */
package com.garritia.youchi.vo.shop;

/**
 * 评价人.
 */
public class ShopUser {

    private String nickName;
    private String imagePath;

    public String getNickName() {
        return nickName;
    }

    public String getImagePath() {
        return imagePath;
    }
}
