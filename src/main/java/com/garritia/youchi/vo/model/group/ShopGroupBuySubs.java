/*
 * Holds one member's line in a group buy: the user id and TAppUser, the chosen spec, quantity,
 * price and two flags, with getters only. Because it is Serializable, serializing it with non-null
 * appUser and shopSpec also requires those objects to be serializable, which TAppUser is.
 */
package com.garritia.youchi.vo.model.group;

import com.garritia.youchi.vo.model.TAppUser;
import com.garritia.youchi.vo.shop.ShopSpecsVo;

import java.io.Serializable;

/**
 * 团拼子记录: one member of a group buy. Travels inside Serializable order and group VOs.
 */
public class ShopGroupBuySubs implements Serializable {

    private int userId;
    /**
     * userId is kept beside appUser as a separate int, and nothing checks it against appUser's id.
     */
    private TAppUser appUser;
    private ShopSpecsVo shopSpec;
    private int qty;
    /**
     * A double held as given. The class computes no total from qty and price.
     */
    private double price;
    private boolean me;//是否当前用户
    private boolean pay;//是否已付款

    public int getUserId() {
        return userId;
    }

    public TAppUser getAppUser() {
        return appUser;
    }

    public ShopSpecsVo getShopSpec() {
        return shopSpec;
    }

    public int getQty() {
        return qty;
    }

    public double getPrice() {
        return price;
    }

    public boolean isMe() {
        return me;
    }

    public boolean isPay() {
        return pay;
    }
}
