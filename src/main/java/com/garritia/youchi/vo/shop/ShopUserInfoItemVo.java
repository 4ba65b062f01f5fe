/*
 * A shop user's nickname and avatar, an int count of 友米 and a double balance, all read-only.
 */
package com.garritia.youchi.vo.shop;

/**
 * 商城用户信息: 友米 and balance.
 */
public class ShopUserInfoItemVo {

    private String nickName;
    private String imagePath;
    private int antCoin;//友米
    /**
     * The balance is a double, so it reads 0.0 when never filled and should be formatted before
     * display.
     */
    private double balance;//余额

    public String getNickName() {
        return nickName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getAntCoin() {
        return antCoin;
    }

    public double getBalance() {
        return balance;
    }
}
